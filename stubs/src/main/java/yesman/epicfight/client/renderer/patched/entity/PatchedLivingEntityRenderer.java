// Stand-in for Epic Fight's PatchedLivingEntityRenderer.
package yesman.epicfight.client.renderer.patched.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import yesman.epicfight.api.client.model.*;
import yesman.epicfight.api.utils.math.*;
import yesman.epicfight.world.capabilities.entitypatch.*;

public abstract class PatchedLivingEntityRenderer<E extends LivingEntity, T extends LivingEntityPatch<E>, M, R extends LivingEntityRenderer<E, M>, AM> {
    public PatchedLivingEntityRenderer(EntityRendererProvider.Context context, EntityType<?> entityType) {}
    /**
     * Draws no mesh and passes empty poses, so only renderLayer runs.
     */
    public void render(E entity, T entitypatch, R renderer, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) { renderLayer(renderer, entitypatch, entity, new OpenMatrix4f[0], buffer, poseStack, packedLight, partialTicks); }
    /**
     * Empty body, so no layers are drawn.
     */
    protected void renderLayer(LivingEntityRenderer<E, M> renderer, T entitypatch, E entity, OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {}
    public abstract MeshProvider<AM> getDefaultMesh();
}
