// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(ResourceLocation id, BiFunction<EntityType<T>, Level, T> factory) {
    public T m_20615_(Level level) { return factory.apply(this, level); }
    @Override public String toString() { return id.toString(); }
}
