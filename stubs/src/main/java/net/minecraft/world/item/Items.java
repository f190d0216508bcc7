// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42740_ = new Item(336), f_42411_ = new Item(384), f_42383_ = new SwordItem(250);
}
