// Stand-in for Epic Fight's PatchedLayer.
package yesman.epicfight.client.renderer.patched.layer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;
import yesman.epicfight.api.utils.math.*;
import yesman.epicfight.world.capabilities.entitypatch.*;

public abstract class PatchedLayer<E extends LivingEntity, T extends LivingEntityPatch<E>, M, AM> {
    protected abstract void renderLayer(T entitypatch, E entityliving, AM vanillaLayer, PoseStack poseStack, MultiBufferSource buffer, int packedLight, OpenMatrix4f[] poses, float bob, float yRot, float xRot, float partialTicks);
}
