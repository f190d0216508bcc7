// Stand-in for Epic Fight's HumanoidMobPatch.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public abstract class HumanoidMobPatch<T extends LivingEntity> extends LivingEntityPatch<T> {
    public boolean mountedCombatAI;
    public void setAIAsMounted(Entity ridingEntity) {
        if (this.isArmed()) { mountedCombatAI = true; }
    }
    public boolean isArmed() { return original.m_21205_().m_41720_() instanceof SwordItem; }
}
