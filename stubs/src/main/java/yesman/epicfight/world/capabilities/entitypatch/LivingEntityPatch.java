// Stand-in for Epic Fight's LivingEntityPatch.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.*;
import yesman.epicfight.api.model.*;
import yesman.epicfight.gameasset.*;

public abstract class LivingEntityPatch<T extends LivingEntity> extends EntityPatch<T> {
    public Armature getArmature() { return Armatures.getArmatureFor(this); }
}
