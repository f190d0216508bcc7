/*
 * Handles three Forge living-entity events for MCA villagers, each gated by values read from
 * Config on every call. onAttack cancels an attack of damage type DamageTypes.f_268464_ on any
 * VillagerLike when FRIENDLY_FIRE is off. onVillagerHurt makes nearby guards store a non-villager
 * attacker in their brain memory. onVillagerHit damages the weapon of an MCA villager that is the
 * source of damage. The two LivingHurtEvent handlers run independently on the same event and share
 * nothing but the logger.
 */
package net.norlazo.mcea.events;

import com.mojang.logging.LogUtils;

import forge.net.conczin.mca.entity.VillagerEntityMCA;
import forge.net.conczin.mca.entity.VillagerLike;
import forge.net.conczin.mca.entity.ai.relationship.AgeState;

import java.util.List;

import net.norlazo.mcea.Config;
import net.norlazo.mcea.MinecraftComesEpiclyAlive;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = MinecraftComesEpiclyAlive.MOD_ID)
public class GameEvents {
    private static final Logger LOGGER = LogUtils.getLogger();

    /** How far (in blocks) a protective attack searches for guards nearby. */
    private static final double PROTECTION_SEARCH_RADIUS = 16.0D;

    @SubscribeEvent
    public static void onAttack(LivingAttackEvent event) {
        // Only the cancel branch logs; with FRIENDLY_FIRE on, the attack goes ahead unchanged.
        if (event.getSource().m_276093_(DamageTypes.f_268464_) && event.getEntity() instanceof VillagerLike) {
            if (!Config.FRIENDLY_FIRE.get()) {
                event.setCanceled(true);
                if (Config.ENABLE_DEBUG_LOGGING.get())
                    LOGGER.info("[EFMCA] Blocked player attack against {} (friendly fire disabled)", event.getEntity().m_20148_());
            }
        }
    }

    /**
     * When an MCA villager is hurt by a living entity that is not itself an MCA villager, nearby guards
     * take the attacker as their attack target. A guard reacts if baby protection is enabled and the
     * victim is a baby or toddler, or if family protection is enabled and the victim is among the
     * guard's family.
     */
    @SubscribeEvent
    public static void onVillagerHurt(LivingHurtEvent event) {
        // Early exit before any entity checks when both protections are off.
        if (!Config.GUARDS_PROTECT_FAMILY_MEMBERS.get() && !Config.GUARDS_PROTECT_BABIES.get()) return;
        if (!(event.getEntity() instanceof VillagerEntityMCA victim)) return;
        Entity attackerEntity = event.getSource().m_7639_();
        if (!(attackerEntity instanceof LivingEntity attacker)) return;
        // Self-inflicted damage and damage from other MCA villagers never rouse guards.
        if (attacker == victim || attacker instanceof VillagerEntityMCA) return;

        boolean victimIsBaby = victim.getAgeState() == AgeState.BABY
                || victim.getAgeState() == AgeState.TODDLER;
        boolean protectAsBaby = Config.GUARDS_PROTECT_BABIES.get() && victimIsBaby;
        boolean protectAsFamily = Config.GUARDS_PROTECT_FAMILY_MEMBERS.get();
        // Reaching here with family protection off means baby protection is on, so a victim that
        // is not a baby or toddler ends the handler.
        if (!protectAsBaby && !protectAsFamily) return;

        // Guards are searched in the victim's m_20191_ box grown by m_82400_ with
        // PROTECTION_SEARCH_RADIUS; the victim is excluded even if it is a guard.
        List<VillagerEntityMCA> nearbyGuards = victim.m_9236_().m_6443_(
                VillagerEntityMCA.class,
                victim.m_20191_().m_82400_(PROTECTION_SEARCH_RADIUS),
                guard -> guard.isGuard() && guard != victim);

        for (VillagerEntityMCA guard : nearbyGuards) {
            // Family is matched by comparing the m_20148_ of each getFamily(-3, 3) member with the
            // victim's; the lookup is skipped when family protection is off.
            boolean isFamily = protectAsFamily
                    && guard.getRelationships().getFamily(-3, 3)
                    .anyMatch(member -> member.m_20148_().equals(victim.m_20148_()));
            // A baby or toddler victim under baby protection makes every found guard react, family
            // or not.
            if (!protectAsBaby && !isFamily) continue;
            // The attacker replaces whatever the guard's brain held under
            // MemoryModuleType.f_26372_.
            guard.getMCABrain().m_21879_(MemoryModuleType.f_26372_, attacker);
            if (Config.ENABLE_DEBUG_LOGGING.get())
                LOGGER.info("[EFMCA] Guard {} now targeting {} (protecting {})", guard.m_20148_(), attacker.m_20148_(), victim.m_20148_());
        }
    }

    /** The whole part of the multiplier is always lost, its fraction as a chance. */
    @SubscribeEvent
    public static void onVillagerHit(LivingHurtEvent event) {
        double multiplier = Config.WEAPON_DURABILITY_LOSS_MULTIPLIER.get();
        // Non-positive multipliers turn the handler off; the damage source is read with m_7639_,
        // the same call onVillagerHurt uses for attackers.
        if (multiplier <= 0.0D || !(event.getSource().m_7639_() instanceof VillagerEntityMCA villager)) return;
        ItemStack weapon = villager.m_21205_();
        if (!weapon.m_41763_()) return;
        // Example: multiplier 1.3 gives 1 point, plus 1 more when m_188500_() is below 0.3; 0.4
        // gives 0, raised to 1 only when the roll is below 0.4.
        int points = (int) multiplier;
        if (villager.m_217043_().m_188500_() < multiplier - points) points++;
        // A zero result leaves the weapon untouched.
        if (points == 0) return;
        // The break callback runs m_21190_ on the villager for the main hand.
        weapon.m_41622_(points, villager, broken -> broken.m_21190_(InteractionHand.MAIN_HAND));
        if (Config.ENABLE_DEBUG_LOGGING.get())
            LOGGER.info("[EFMCA] Villager {} weapon lost {} durability", villager.m_20148_(), points);
    }
}
