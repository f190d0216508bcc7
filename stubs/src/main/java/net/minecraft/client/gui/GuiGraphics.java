// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.*;

public class GuiGraphics {
    /**
     * Records text only; Minecraft draws it instead.
     */
    public final List<Component> drawn = new ArrayList<>();
    public void m_280588_(int minX, int minY, int maxX, int maxY) {}
    public void m_280618_() {}
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawn.add(text);
        return x;
    }
    public void m_280653_(Font font, Component text, int x, int y, int color) { drawn.add(text); }
}
