/*
 * onJoinWorld reads isGuard once, asks progressionSteps for a whole-number step count, and passes
 * each of six attributes to applyBonus with the guard or the villager config value; the step count
 * raises only the f_22281_ and f_22276_ amounts. applyBonus names its modifier with a UUID derived
 * from the attribute, so each join removes the earlier modifier before adding the new amount.
 * setAIAsMounted raises mountedCombatAllowed just around the parent's call. While that call runs,
 * isArmed answers true if the option is on; otherwise it gives the parent's answer.
 */
package net.norlazo.mcea.entity_patch;

import com.mojang.logging.LogUtils;

import forge.net.conczin.mca.entity.VillagerEntityMCA;
import forge.net.conczin.mca.server.world.data.Village;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.norlazo.mcea.Config;
import net.norlazo.mcea.MinecraftComesEpiclyAlive;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

import org.slf4j.Logger;

import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

/**
 * Epic Fight's humanoid mob patch for one MCA villager, which takes the configured stat bonuses and
 * gear each time it joins a level.
 */
public class MCAVillagerEntityPatch extends HumanoidMobPatch<VillagerEntityMCA> {
    private static final Logger LOGGER = LogUtils.getLogger();

    /** With allowMountedCombat on, unarmed and ranged villagers count as armed for the mounted AI. */
    private boolean mountedCombatAllowed;

    /**
     * original is the parent patch's field for the villager; setAIAsMounted also reads it for its
     * debug line.
     */
    public MCAVillagerEntityPatch(VillagerEntityMCA villager) {
        this.original = villager;
    }

    @Override
    public void onJoinWorld(VillagerEntityMCA villager, EntityJoinLevelEvent event) {
        super.onJoinWorld(villager, event);
        boolean guard = villager.isGuard();
        // Computed once so the damage and health lines below scale by the same count.
        int steps = progressionSteps(villager, guard);
        // The amount is the config bonus plus 0.1 per step: with a zero bonus and 12 hearts, steps
        // is 2 and the modifier adds 0.2.
        applyBonus(villager, Attributes.f_22281_, (guard ? Config.GUARD_ATTACK_DAMAGE_BONUS : Config.VILLAGER_ATTACK_DAMAGE_BONUS).get() + steps * 0.1D);
        applyBonus(villager, Attributes.f_22283_, (guard ? Config.GUARD_ATTACK_SPEED_BONUS : Config.VILLAGER_ATTACK_SPEED_BONUS).get());
        applyBonus(villager, Attributes.f_22279_, (guard ? Config.GUARD_MOVEMENT_SPEED_BONUS : Config.VILLAGER_MOVEMENT_SPEED_BONUS).get());
        // Health gains 0.5 per step: a guard whose village has 3 residents gets 1.5 on top of its
        // config bonus.
        applyBonus(villager, Attributes.f_22276_, (guard ? Config.GUARD_MAX_HEALTH_BONUS : Config.VILLAGER_MAX_HEALTH_BONUS).get() + steps * 0.5D);
        // Guards sum three range options into the single f_22277_ modifier; other villagers pass
        // 0.0, which only clears a modifier left from an earlier join.
        applyBonus(villager, Attributes.f_22277_, guard ? Config.GUARD_FOLLOW_RANGE_BONUS.get() + Config.GUARD_DETECTION_RANGE_BONUS.get() + Config.GUARD_CHASE_DISTANCE_BONUS.get() : 0.0D);
        // One option applies to guards and villagers alike.
        applyBonus(villager, Attributes.f_22285_, Config.ARMOR_TOUGHNESS_BONUS.get());
        // While the option is on, each join passes a new f_42740_ stack with OFF_HAND to m_21008_;
        // with it off the off hand is left untouched.
        if (guard && Config.GUARDS_SPAWN_WITH_SHIELDS.get()) {
            villager.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42740_));
        }
    }

    /** One step per 5 hearts toward the nearest player, or per resident of a guard's home village. */
    private static int progressionSteps(VillagerEntityMCA villager, boolean guard) {
        int steps = 0;
        // The branches split on guard, so a guard never scales by hearts and a villager never by
        // population; with the matching option off, steps stays 0.
        if (guard && Config.SCALE_GUARD_STATS_WITH_POPULATION.get()) {
            // A guard with no home village gets 0 steps.
            steps = villager.getResidency().getHomeVillage().map(Village::getPopulation).orElse(0);
        } else if (!guard && Config.SCALE_VILLAGER_STATS_WITH_HEARTS.get()) {
            // When no player is found, the step count stays 0.
            Player player = villager.m_9236_().m_45930_(villager, -1.0D);
            // Negative hearts are floored at 0 before the integer division by 5: 12 hearts give 2
            // steps, 4 give 0, and -8 give 0.
            steps = player == null ? 0 : Math.max(0, villager.getVillagerBrain().getMemoriesForPlayer(player).getHearts()) / 5;
        }
        // Logs only when scaling actually applies.
        if (steps > 0 && Config.ENABLE_DEBUG_LOGGING.get())
            LOGGER.info("[EFMCA] Villager {} scaled by {} progression steps", villager.m_20148_(), steps);
        return steps;
    }

    /** The id is fixed per attribute, so a second join replaces the modifier instead of stacking it. */
    private static void applyBonus(VillagerEntityMCA villager, Attribute attribute, double amount) {
        // nameUUIDFromBytes maps the same text (mod id, a colon and the attribute's m_22087_
        // value) to the same UUID on every run, so later joins find the earlier modifier.
        UUID id = UUID.nameUUIDFromBytes((MinecraftComesEpiclyAlive.MOD_ID + ":" + attribute.m_22087_()).getBytes(StandardCharsets.UTF_8));
        AttributeInstance instance = villager.m_21051_(attribute);
        // Removal comes first, so the add below never meets a modifier with this id; it also
        // clears an old bonus when the new amount is zero.
        instance.m_22120_(id);
        // A zero amount adds nothing and leaves the attribute at its base value.
        if (amount != 0.0D) {
            // ADDITION adds the amount to the base: a 2.0 base with a 0.2 amount gives 2.2.
            instance.m_22125_(new AttributeModifier(id, "EFMCA config bonus", amount, AttributeModifier.Operation.ADDITION));
        }
    }

    @Override
    public void setAIAsMounted(Entity ridingEntity) {
        boolean allowed = Config.ALLOW_MOUNTED_COMBAT.get();
        // isArmed is called before the flag is raised, so the log shows the parent's own verdict.
        if (Config.ENABLE_DEBUG_LOGGING.get())
            LOGGER.info("[EFMCA] Mounted combat gate for {}: allowMountedCombat={}, armed={}", this.original.m_20148_(), allowed, this.isArmed());
        // The flag is up only for the parent's call and is lowered right after it returns.
        this.mountedCombatAllowed = allowed;
        super.setAIAsMounted(ridingEntity);
        this.mountedCombatAllowed = false;
    }

    @Override
    public boolean isArmed() {
        // True while the flag is up, otherwise the parent's answer, so an unarmed villager reads
        // false again after setAIAsMounted.
        return this.mountedCombatAllowed || super.isArmed();
    }
}
