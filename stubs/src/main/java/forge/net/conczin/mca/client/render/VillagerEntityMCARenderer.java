// Stand-in for MCA's villager renderer.
package forge.net.conczin.mca.client.render;

import forge.net.conczin.mca.client.model.*;
import forge.net.conczin.mca.client.render.layer.*;
import forge.net.conczin.mca.entity.*;
import net.minecraft.client.renderer.entity.*;

public class VillagerEntityMCARenderer extends LivingEntityRenderer<VillagerEntityMCA, VillagerEntityModelMCA<VillagerEntityMCA>> {
    public VillagerEntityMCARenderer(EntityRendererProvider.Context context) {
        f_115291_.add(new VillagerLayer<>(villager -> villager.clothes));
        f_115291_.add(new HairLayer<>());
    }
}
