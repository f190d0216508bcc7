// Stand-in for MCA's VillagerLayer.
package forge.net.conczin.mca.client.render.layer;

import forge.net.conczin.mca.entity.*;
import java.util.function.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.resources.*;

public class VillagerLayer<T extends VillagerEntityMCA, M> extends RenderLayer<T, M> {
    private final Function<T, ResourceLocation> skin;
    public VillagerLayer(Function<T, ResourceLocation> skin) { this.skin = skin; }
    public ResourceLocation getSkin(T villager) { return skin.apply(villager); }
    public float[] getColor(T villager, float partialTicks) { return new float[] {1.0F, 1.0F, 1.0F}; }
    public boolean canUse(ResourceLocation texture) { return getClass().getClassLoader().getResource("assets/" + texture.f_135804_() + "/" + texture.f_135805_()) != null; }
}
