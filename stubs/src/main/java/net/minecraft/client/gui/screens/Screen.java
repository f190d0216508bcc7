// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    private final List<AbstractWidget> children = new ArrayList<>();
    protected Screen(Component title) { this.f_96539_ = title; }
    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        m_7856_();
    }
    protected void m_7856_() {}
    protected <T extends AbstractWidget> T m_142416_(T widget) {
        children.add(widget);
        return widget;
    }
    public List<AbstractWidget> m_6702_() { return children; }
    public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }
    /**
     * Empty in this stub, so no widget is drawn, unlike Minecraft, which renders each added
     * widget.
     */
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {}
    public void m_280273_(GuiGraphics guiGraphics) {}
    public void m_7379_() {}
    public boolean m_7043_() { return true; }
}
