// Stand-in for MCA's villager.
package forge.net.conczin.mca.entity;

import forge.net.conczin.mca.entity.ai.*;
import forge.net.conczin.mca.entity.ai.relationship.*;
import forge.net.conczin.mca.resources.data.skin.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.*;
import net.minecraft.world.level.*;

public class VillagerEntityMCA extends LivingEntity implements VillagerLike {
    public AgeState ageState = AgeState.ADULT;
    public boolean guard;
    public ResourceLocation clothes;
    public ResourceLocation hair;
    public float[] hairColor = {1.0F, 1.0F, 1.0F};
    public final Map<LayeredHair.Category, String> layeredHair = new EnumMap<>(LayeredHair.Category.class);
    private final Relationship relationships = new Relationship();
    private final Brain<VillagerEntityMCA> brain = new Brain<>();
    private final VillagerBrain villagerBrain = new VillagerBrain();
    private final Residency residency = new Residency();
    public VillagerEntityMCA(EntityType<?> type, Level level) { super(type, level); }
    public AgeState getAgeState() { return ageState; }
    public boolean isGuard() { return guard; }
    public String getLayeredHair(LayeredHair.Category category) { return layeredHair.getOrDefault(category, ""); }
    public Relationship getRelationships() { return relationships; }
    public Brain<VillagerEntityMCA> getMCABrain() { return brain; }
    public VillagerBrain getVillagerBrain() { return villagerBrain; }
    public Residency getResidency() { return residency; }
}
