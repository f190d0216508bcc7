// Stand-in for MCA's HairLayer.
package forge.net.conczin.mca.client.render.layer;

import forge.net.conczin.mca.entity.*;
import net.minecraft.resources.*;

public class HairLayer<T extends VillagerEntityMCA, M> extends VillagerLayer<T, M> {
    public HairLayer() { super(villager -> villager.hair); }
    @Override public float[] getColor(T villager, float partialTicks) { return villager.hairColor; }
    private ResourceLocation getTexture(String hair) { return new ResourceLocation("mca", "skins/hair/" + hair + ".png"); }
    private ResourceLocation getOverlayTexture(String hair) { return new ResourceLocation("mca", "skins/hair/" + hair + "_overlay.png"); }
}
