// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public abstract class AbstractWidget {
    public boolean f_93624_ = true;
    private int y;
    private Component message;
    protected AbstractWidget(Component message) { this.message = message; }
    /**
     * Keeps only y; Minecraft's widgets also keep x.
     */
    public void m_264152_(int x, int y) { this.y = y; }
    public int m_252907_() { return y; }
    public void m_93666_(Component message) { this.message = message; }
    public Component m_6035_() { return message; }
}
