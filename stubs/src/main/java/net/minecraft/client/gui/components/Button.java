// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public class Button extends AbstractWidget {
    private final OnPress onPress;
    Button(Component message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }
    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }
    public void m_5691_() { onPress.m_93750_(this); }
    public interface OnPress { void m_93750_(Button button); }
    public record Builder(Button button) {
        /**
         * Width and height are ignored here; Minecraft's builder sets them.
         */
        public Builder m_252987_(int x, int y, int width, int height) {
            button.m_264152_(x, y);
            return this;
        }
        public Button m_253136_() { return button; }
    }
}
