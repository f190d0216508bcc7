// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.function.*;
import net.minecraft.world.entity.*;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(new Item(0));
    private final Item item;
    private int damage;
    public ItemStack(Item item) { this.item = item; }
    public Item m_41720_() { return item; }
    public boolean m_41763_() { return item.maxDamage > 0; }
    public int m_41773_() { return damage; }
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // No unbreaking or creative-mode check, and the stack is not shrunk after it breaks,
        // unlike Minecraft.
        if (m_41763_() && (damage += amount) >= item.maxDamage) { onBroken.accept(entity); }
    }
}
