// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

/**
 * Unlike Minecraft, this stub accepts any namespace and path without checking the characters.
 */
public record ResourceLocation(String f_135804_, String f_135805_) {
    @Override public String toString() { return f_135804_ + ":" + f_135805_; }
}
