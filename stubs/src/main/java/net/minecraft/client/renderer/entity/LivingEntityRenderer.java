// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.world.entity.*;

public class LivingEntityRenderer<T extends LivingEntity, M> {
    public final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();
    /**
     * Ignores entity, whose hurt state Minecraft uses.
     */
    public static int m_115338_(LivingEntity entity, float whiteOverlayProgress) { return (int) (whiteOverlayProgress * 15.0F) | 10 << 16; }
}
