/*
 * Draws one wrapped villager layer onto the parent renderer's default mesh, posed by the entity
 * patch's armature and the given poses. renderLayer computes the overlay and color once. For hair
 * layers it then draws the base and overlay texture of each non-blank layered hair category
 * through the HairLayerInvoker mixin, and falls back to the layer's skin when no category is set.
 * Every draw goes through drawIfUsable, which skips textures that are null or rejected by the
 * layer.
 */
package net.norlazo.mcea.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import forge.net.conczin.mca.MCA;
import forge.net.conczin.mca.client.model.VillagerEntityModelMCA;
import forge.net.conczin.mca.client.render.layer.HairLayer;
import forge.net.conczin.mca.client.render.layer.VillagerLayer;
import forge.net.conczin.mca.entity.VillagerEntityMCA;
import forge.net.conczin.mca.resources.data.skin.LayeredHair;

import net.norlazo.mcea.mixin.client.HairLayerInvoker;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.renderer.patched.layer.PatchedLayer;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

public class MCAPatchedLayer extends PatchedLayer<VillagerEntityMCA, HumanoidMobPatch<VillagerEntityMCA>, VillagerEntityModelMCA<VillagerEntityMCA>,
        VillagerLayer<VillagerEntityMCA, VillagerEntityModelMCA<VillagerEntityMCA>>>
{

    /**
     * Supplies the default mesh that every texture is drawn on.
     */
    final PMCAVillagerRenderer parent;
    /**
     * The layer read for color, skin, texture checks and, for hair, the layered textures;
     * renderLayer uses this field rather than its nullable parameter.
     */
    final VillagerLayer<VillagerEntityMCA, VillagerEntityModelMCA<VillagerEntityMCA>> vanillaLayer;
    MCAPatchedLayer(PMCAVillagerRenderer parent, VillagerLayer<VillagerEntityMCA, VillagerEntityModelMCA<VillagerEntityMCA>> vanillaLayer)
    {
        this.parent = parent;
        this.vanillaLayer = vanillaLayer;
    }

    /**
     * Draws the wrapped villager layer on the patched mesh. For hair layers, every non-blank layered hair
     * category is drawn (base and overlay textures); if none is set, the layer's regular skin is drawn instead.
     */
    @Override
    protected void renderLayer(HumanoidMobPatch<VillagerEntityMCA> entitypatch, VillagerEntityMCA villager, @Nullable VillagerLayer<VillagerEntityMCA, VillagerEntityModelMCA<VillagerEntityMCA>> vanillaLayer, PoseStack poseStack, MultiBufferSource buffer, int packedLight, OpenMatrix4f[] poses, float bob, float yRot, float xRot, float partialTicks)
    {
        int packedOverlay = LivingEntityRenderer.m_115338_(villager, 0);
        float[] color = this.vanillaLayer.getColor(villager, partialTicks);
        // Missing color components default to 1.0; for example, a three-element array draws with
        // alpha 1.0, and an empty array draws opaque white.
        float red = color.length > 0 ? color[0] : 1.0F;
        float green = color.length > 1 ? color[1] : 1.0F;
        float blue = color.length > 2 ? color[2] : 1.0F;
        float alpha = color.length > 3 ? color[3] : 1.0F;
        if (this.vanillaLayer instanceof HairLayer)
        {
            // The cast holds because the mixin applies HairLayerInvoker to HairLayer and the
            // instanceof check comes first.
            HairLayerInvoker hairLayer = (HairLayerInvoker)this.vanillaLayer;
            boolean renderedAnyLayeredHair = false;
            // Categories are drawn in RENDER_ORDER, so later ones are drawn after earlier ones.
            for (LayeredHair.Category category : LayeredHair.Category.RENDER_ORDER)
            {
                String hair = villager.getLayeredHair(category);
                if (MCA.isBlankString(hair))
                {
                    continue;
                }
                // Set before the textures are checked, so the skin fallback is skipped even if
                // every texture later fails canUse.
                renderedAnyLayeredHair = true;
                ResourceLocation base = hairLayer.mcea$invokeGetTexture(hair);
                this.drawIfUsable(base, entitypatch, poseStack, buffer, packedLight, packedOverlay, poses, red, green, blue, alpha);
                ResourceLocation overlay = hairLayer.mcea$invokeGetOverlayTexture(hair);
                this.drawIfUsable(overlay, entitypatch, poseStack, buffer, packedLight, packedOverlay, poses, red, green, blue, alpha);
            }
            // Returning here keeps the regular skin from also being drawn for a villager with
            // layered hair.
            if (renderedAnyLayeredHair)
            {
                return;
            }
        }
        // Reached for non-hair layers, or for hair layers whose categories are all blank.
        ResourceLocation skin = this.vanillaLayer.getSkin(villager);
        this.drawIfUsable(skin, entitypatch, poseStack, buffer, packedLight, packedOverlay, poses, red, green, blue, alpha);
    }

    private void drawIfUsable(@Nullable ResourceLocation texture, HumanoidMobPatch<VillagerEntityMCA> entitypatch, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay, OpenMatrix4f[] poses, float red, float green, float blue, float alpha)
    {
        // A null or unusable texture is skipped without drawing anything.
        if (texture != null && this.vanillaLayer.canUse(texture))
        {
            RenderType renderType = RenderType.m_110458_(texture);
            // Each draw uses the same light, overlay and color, with the patch's armature and the
            // precomputed poses.
            this.parent.getDefaultMesh().get().draw(poseStack, buffer, renderType, packedLight, red, green, blue, alpha, packedOverlay, entitypatch.getArmature(), poses);
        }
    }
}
