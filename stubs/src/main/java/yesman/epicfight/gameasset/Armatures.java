// Stand-in for Epic Fight's Armatures.
package yesman.epicfight.gameasset;

import java.util.*;
import net.minecraft.world.entity.*;
import yesman.epicfight.api.model.*;
import yesman.epicfight.world.capabilities.entitypatch.*;

public class Armatures {
    public static final Armature BIPED = new Armature("biped");
    private static final Map<EntityType<?>, Armature> ENTITY_TYPE_ARMATURE = new HashMap<>();
    public static void registerEntityTypeArmature(EntityType<?> entityType, Armature armature) { ENTITY_TYPE_ARMATURE.put(entityType, armature); }
    public static Armature getArmatureFor(LivingEntityPatch<?> patch) { return ENTITY_TYPE_ARMATURE.get(patch.getOriginal().m_6095_()); }
}
