// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class EditBox extends AbstractWidget {
    private String value = "";
    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(message);
        m_264152_(x, y);
    }
    /**
     * Ignores maxLength, which Minecraft's edit box enforces.
     */
    public void m_94199_(int maxLength) {}
    public void m_94144_(String value) { this.value = value; }
    public String m_94155_() { return value; }
}
