// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public record EntityType<T extends Entity>(ResourceLocation id, BiFunction<EntityType<T>, Level, T> factory) {
    public T m_20615_(Level level) { return factory.apply(this, level); }
}
