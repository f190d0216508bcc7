/*
 * Mixin accessor exposing HairLayer's getTexture and getOverlayTexture, so other code can resolve
 * a hair string's base and overlay textures.
 */
package net.norlazo.mcea.mixin.client;

import forge.net.conczin.mca.client.render.layer.HairLayer;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(value = HairLayer.class, remap = false)
public interface HairLayerInvoker
{
    @Invoker("getTexture")
    ResourceLocation mcea$invokeGetTexture(String hair);

    @Invoker("getOverlayTexture")
    ResourceLocation mcea$invokeGetOverlayTexture(String hair);
}
