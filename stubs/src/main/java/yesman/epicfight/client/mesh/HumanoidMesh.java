// Stand-in for Epic Fight's HumanoidMesh.
package yesman.epicfight.client.mesh;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import yesman.epicfight.api.model.*;
import yesman.epicfight.api.utils.math.*;

public class HumanoidMesh {
    /**
     * Draws no vertices, and the armature and poses are ignored.
     */
    public void draw(PoseStack poseStack, MultiBufferSource buffer, RenderType renderType, int packedLight, float red, float green, float blue, float alpha, int overlay, Armature armature, OpenMatrix4f[] poses) { buffer.m_6299_(renderType).m_85950_(red, green, blue, alpha); }
}
