// Stand-in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;

/**
 * Holds a plain id here, where Minecraft's damage types are registry keys.
 */
public class DamageTypes {
    public static final ResourceLocation f_268464_ = new ResourceLocation("minecraft", "player_attack");
}
