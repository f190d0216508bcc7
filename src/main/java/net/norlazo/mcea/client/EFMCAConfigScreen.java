/*
 * Builds a scrollable settings screen from Config.entries(), giving each double entry an EditBox
 * and each boolean entry a toggle button, and writes edited values back only when the done button
 * runs saveAndClose. m_7856_ lays out the rows, recording each row's unscrolled y in entryBaseY
 * and categoryHeaderBaseY. m_6050_ changes scrollAmount, repositionContent shifts the widgets from
 * those base positions, and m_88315_ draws the labels from the same maps. Boolean edits live in
 * booleanState and text edits in the EditBoxes until saving, so the cancel path through m_7379_
 * leaves Config untouched.
 */
package net.norlazo.mcea.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.norlazo.mcea.Config;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Minimal yet functional config GUI that modifies the values held by {@link Config}. Double-typed
 * entries get a text field whose input is parsed and clamped to the entry's range on save;
 * boolean-typed entries get a click-to-toggle button. The GUI is populated from {@link Config#entries()}.
 */
public class EFMCAConfigScreen extends Screen {
    private static final int ROW_HEIGHT = 22;
    private static final int FIELD_WIDTH = 80;
    private static final int FIELD_HEIGHT = 16;
    private static final int LABEL_X = 24;
    private static final int FIELD_MARGIN_FROM_RIGHT = 24;
    private static final int CONTENT_TOP = 32;
    private static final int CONTENT_BOTTOM_MARGIN = 40;
    private static final int SCROLL_PER_NOTCH = 16;

    private final Screen parent;
    private final Map<Config.DoubleEntry, EditBox> doubleFields = new LinkedHashMap<>();
    /**
     * Pending boolean values, flipped by toggleBoolean and copied into Config only by
     * saveAndClose.
     */
    private final Map<Config.BooleanEntry, Boolean> booleanState = new LinkedHashMap<>();
    private final Map<Config.BooleanEntry, Button> booleanButtons = new LinkedHashMap<>();
    /**
     * Unscrolled y of each entry row; both repositionContent and m_88315_ subtract (int)
     * scrollAmount from it.
     */
    private final Map<Config.Entry, Integer> entryBaseY = new LinkedHashMap<>();
    /**
     * Unscrolled y of each category header row, keyed by the category string that also builds the
     * header's translation key.
     */
    private final Map<String, Integer> categoryHeaderBaseY = new LinkedHashMap<>();

    /**
     * Lower edge of the visible content band, CONTENT_BOTTOM_MARGIN (40) above f_96544_; set in
     * m_7856_.
     */
    private int contentBottom;
    private int totalContentHeight;
    /**
     * Kept as a double because delta * SCROLL_PER_NOTCH may be fractional; m_7856_ resets it to 0
     * and m_6050_ clamps it to 0..maxScroll().
     */
    private double scrollAmount;

    public EFMCAConfigScreen(Screen parent) {
        super(Component.m_237115_("config.efmca.title"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // Clearing every map and the scroll offset first means a repeat call rebuilds the layout
        // from scratch rather than keeping stale rows and offsets.
        doubleFields.clear();
        booleanState.clear();
        booleanButtons.clear();
        entryBaseY.clear();
        categoryHeaderBaseY.clear();
        scrollAmount = 0;
        contentBottom = this.f_96544_ - CONTENT_BOTTOM_MARGIN;
        int y = CONTENT_TOP;
        String currentCategory = null;
        for (Config.Entry entry : Config.entries()) {
            // A header row is added only when an entry's category differs from the previous
            // entry's, so each run of same-category entries gets one header. Example with
            // categories A, A, B: header A at 32, rows at 54 and 76, header B at 98, row at 120,
            // ending with y at 142.
            if (!entry.category().equals(currentCategory)) {
                currentCategory = entry.category();
                categoryHeaderBaseY.put(currentCategory, y);
                y += ROW_HEIGHT;
            }
            entryBaseY.put(entry, y);
            if (entry instanceof Config.DoubleEntry doubleEntry) {
                // Widgets start at 0,0; repositionContent places them once every row's base y is
                // known.
                EditBox field = new EditBox(this.f_96547_, 0, 0, FIELD_WIDTH, FIELD_HEIGHT, Component.m_237115_(entry.translationKey()));
                field.m_94199_(16);
                field.m_94144_(String.valueOf(doubleEntry.value().get()));
                doubleFields.put(doubleEntry, field);
                this.m_142416_(field);
            } else if (entry instanceof Config.BooleanEntry booleanEntry) {
                boolean current = booleanEntry.value().get();
                booleanState.put(booleanEntry, current);
                Button button = Button.m_253074_(booleanLabel(current), b -> toggleBoolean(booleanEntry))
                        .m_252987_(0, 0, FIELD_WIDTH, FIELD_HEIGHT)
                        .m_253136_();
                booleanButtons.put(booleanEntry, button);
                this.m_142416_(button);
            }
            y += ROW_HEIGHT;
        }
        // For the example above this is 142 - 32 = 110 pixels of content, which maxScroll compares
        // with the band height.
        totalContentHeight = y - CONTENT_TOP;
        repositionContent();

        int buttonY = this.f_96544_ - 28;
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> saveAndClose())
                .m_252987_(this.f_96543_ / 2 - 104, buttonY, 100, 20)
                .m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.cancel"), b -> m_7379_())
                .m_252987_(this.f_96543_ / 2 + 4, buttonY, 100, 20)
                .m_253136_());
    }

    private static Component booleanLabel(boolean value) {
        return Component.m_237115_(value ? "options.on" : "options.off");
    }

    private void toggleBoolean(Config.BooleanEntry entry) {
        // Only the pending state and the button label flip here; Config itself changes in
        // saveAndClose.
        boolean next = !booleanState.get(entry);
        booleanState.put(entry, next);
        booleanButtons.get(entry).m_93666_(booleanLabel(next));
    }

    private int maxScroll() {
        // Excess of content height over band height, never negative. Example: a band from 32 to
        // 200 (168 px) with 300 px of content gives 132; content that fits gives 0, which turns
        // scrolling off in m_6050_.
        return Math.max(0, totalContentHeight - (contentBottom - CONTENT_TOP));
    }

    /** Places every entry widget at its base y minus the scroll offset, hiding them while off-screen. */
    private void repositionContent() {
        int fieldX = this.f_96543_ - FIELD_MARGIN_FROM_RIGHT - FIELD_WIDTH;
        for (Map.Entry<Config.DoubleEntry, EditBox> row : doubleFields.entrySet()) {
            // Truncating scrollAmount keeps widgets on whole pixels, and the same truncation in
            // m_88315_ keeps labels aligned with them.
            int y = entryBaseY.get(row.getKey()) - (int) scrollAmount;
            row.getValue().m_264152_(fieldX, y);
            // f_93624_ is set to whether any part of the widget overlaps
            // CONTENT_TOP..contentBottom. Example: base y 54 with scrollAmount 40 gives y 14, and
            // 14 + 16 = 30 lies above 32, so the flag is false.
            row.getValue().f_93624_ = y + FIELD_HEIGHT >= CONTENT_TOP && y <= contentBottom;
        }
        for (Map.Entry<Config.BooleanEntry, Button> row : booleanButtons.entrySet()) {
            int y = entryBaseY.get(row.getKey()) - (int) scrollAmount;
            row.getValue().m_264152_(fieldX, y);
            row.getValue().f_93624_ = y + FIELD_HEIGHT >= CONTENT_TOP && y <= contentBottom;
        }
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // With nothing to scroll the call goes to the superclass; otherwise it is consumed. A
        // delta of 1 lowers scrollAmount by 16, clamped to 0..maxScroll(), and the widgets move at
        // once.
        if (maxScroll() > 0) {
            scrollAmount = Math.min(maxScroll(), Math.max(0, scrollAmount - delta * SCROLL_PER_NOTCH));
            repositionContent();
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    private void saveAndClose() {
        for (Map.Entry<Config.DoubleEntry, EditBox> row : doubleFields.entrySet()) {
            Config.DoubleEntry entry = row.getKey();
            String text = row.getValue().m_94155_();
            try {
                // Example: text "5.5" for an entry ranged 0 to 2 stores 2.0.
                double parsed = Double.parseDouble(text);
                double clamped = Math.min(entry.max(), Math.max(entry.min(), parsed));
                entry.value().set(clamped);
            } catch (NumberFormatException ignored) {
                // Unparseable input keeps the previously stored value.
            }
        }
        for (Map.Entry<Config.BooleanEntry, Boolean> row : booleanState.entrySet()) {
            row.getKey().value().set(row.getValue());
        }
        // Saving runs after every entry is set, so the written config holds the new values;
        // m_7379_ then hands parent to f_96541_.m_91152_.
        Config.SPEC.save();
        m_7379_();
    }

    @Override
    public void m_7379_() {
        // Shared by the cancel button and saveAndClose; it writes nothing, so cancelling drops
        // pending edits.
        this.f_96541_.m_91152_(parent);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        // m_280588_ and m_280618_ bracket only the label drawing, using the same band bounds as
        // repositionContent; widgets and title are drawn after m_280618_.
        guiGraphics.m_280588_(0, CONTENT_TOP, this.f_96543_, contentBottom);
        for (Map.Entry<String, Integer> header : categoryHeaderBaseY.entrySet()) {
            int y = header.getValue() - (int) scrollAmount;
            // Rows are skipped by ROW_HEIGHT rather than FIELD_HEIGHT, so a label is still drawn
            // while any part of its 22-pixel row touches the band.
            if (y + ROW_HEIGHT < CONTENT_TOP || y > contentBottom) {
                continue;
            }
            Component label = Component.m_237115_("config.efmca.category." + header.getKey());
            // Text sits 4 pixels below the row's top.
            guiGraphics.m_280614_(this.f_96547_, label, LABEL_X, y + 4, 0xFFD700, false);
        }
        for (Map.Entry<Config.Entry, Integer> row : entryBaseY.entrySet()) {
            int y = row.getValue() - (int) scrollAmount;
            if (y + ROW_HEIGHT < CONTENT_TOP || y > contentBottom) {
                continue;
            }
            Component label = Component.m_237115_(row.getKey().translationKey());
            guiGraphics.m_280614_(this.f_96547_, label, LABEL_X, y + 4, 0xE0E0E0, false);
        }
        guiGraphics.m_280618_();
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 12, 0xFFFFFF);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
