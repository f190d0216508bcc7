/*
 * Epic Fight renderer for MCA villagers that supplies the biped mesh through getDefaultMesh and
 * overrides renderLayer to walk the wrapped MCA renderer's layer list. Only VillagerLayer entries
 * are drawn, each through a new MCAPatchedLayer given the current poses, buffer, light and partial
 * ticks; any other layer on that list is passed over.
 */
package net.norlazo.mcea.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import forge.net.conczin.mca.client.model.VillagerEntityModelMCA;
import forge.net.conczin.mca.client.render.layer.VillagerLayer;
import forge.net.conczin.mca.entity.VillagerEntityMCA;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.EntityType;

import yesman.epicfight.api.client.model.MeshProvider;
import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.mesh.HumanoidMesh;
import yesman.epicfight.client.renderer.patched.entity.PatchedLivingEntityRenderer;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

/**
 * Draws every villager layer of MCA's original renderer through an MCAPatchedLayer.
 */
public class PMCAVillagerRenderer extends PatchedLivingEntityRenderer<VillagerEntityMCA, HumanoidMobPatch<VillagerEntityMCA>, VillagerEntityModelMCA<VillagerEntityMCA>,
        LivingEntityRenderer<VillagerEntityMCA, VillagerEntityModelMCA<VillagerEntityMCA>>, HumanoidMesh>
{
    public PMCAVillagerRenderer(EntityRendererProvider.Context context, EntityType<?> entityType)
    {
        super(context, entityType);
    }

    @Override
    protected void renderLayer(LivingEntityRenderer<VillagerEntityMCA, VillagerEntityModelMCA<VillagerEntityMCA>> renderer, HumanoidMobPatch<VillagerEntityMCA> entitypatch, VillagerEntityMCA entity, OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks)
    {
        // Layers are visited in f_115291_ list order.
        for (RenderLayer<VillagerEntityMCA, VillagerEntityModelMCA<VillagerEntityMCA>> layer : renderer.f_115291_)
        {
            // The pattern both filters and casts; layers of any other type are not drawn.
            if (layer instanceof VillagerLayer<VillagerEntityMCA, VillagerEntityModelMCA<VillagerEntityMCA>> villagerLayer)
            {
                // A wrapper is built for each layer on every call and never kept; the three 0.0F
                // arguments are fixed rather than taken from the entity.
                new MCAPatchedLayer(this, villagerLayer).renderLayer(entitypatch, entity, villagerLayer, poseStack, buffer, packedLight, poses, 0.0F, 0.0F, 0.0F, partialTicks);
            }
        }
    }

    @Override
    public MeshProvider<HumanoidMesh> getDefaultMesh()
    {
        // Returns a provider that yields Meshes.BIPED whenever asked.
        return () -> Meshes.BIPED;
    }
}
