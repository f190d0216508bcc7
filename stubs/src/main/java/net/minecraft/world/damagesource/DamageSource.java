// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

/**
 * Holds one entity, where Minecraft keeps separate direct and causing entities.
 */
public record DamageSource(ResourceLocation type, Entity m_7639_) {
    public boolean m_276093_(ResourceLocation damageType) { return type.equals(damageType); }
}
