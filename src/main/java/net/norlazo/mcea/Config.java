/*
 * Builds the mod's common Forge config spec in one static initializer, grouping options into named
 * sections. Each option is defined through defineDouble or defineBoolean, which registers it on
 * the shared builder and also records it in ENTRIES with its category and translation key; numeric
 * entries also carry their bounds. ENTRIES therefore lists options in definition order, and
 * entries() hands out a read-only view of it. BUILDER and ENTRIES are declared above the static
 * block, so Java's textual initialization order makes them ready before the first define call
 * runs.
 */
package net.norlazo.mcea;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = MinecraftComesEpiclyAlive.MOD_ID)
public class Config {
    /**
     * Shared by every define helper; each comment and translation call applies to the option
     * defined in the same chain, and push/pop set which section it lands in.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /// One defined option: either a bounded numeric value or an on/off switch, together with its
    /// category and translation key.
    public sealed interface Entry permits DoubleEntry, BooleanEntry {
        String category();
        String translationKey();
    }

    /**
     * Keeps the same min and max that were passed to defineInRange, so code enumerating entries
     * can read the allowed range from the entry itself.
     */
    public record DoubleEntry(String category, String translationKey, ForgeConfigSpec.DoubleValue value, double min, double max) implements Entry {}
    public record BooleanEntry(String category, String translationKey, ForgeConfigSpec.BooleanValue value) implements Entry {}

    /**
     * Filled only during static initialization, in the same order the options are defined below;
     * callers get it through entries() and cannot modify it.
     */
    private static final List<Entry> ENTRIES = new ArrayList<>();

    /**
     * Each handle is assigned exactly once in the static block and read by the rest of the mod
     * through get().
     */
    public static final ForgeConfigSpec.DoubleValue VILLAGER_ATTACK_DAMAGE_BONUS;
    public static final ForgeConfigSpec.DoubleValue GUARD_ATTACK_DAMAGE_BONUS;
    public static final ForgeConfigSpec.DoubleValue VILLAGER_ATTACK_SPEED_BONUS;
    public static final ForgeConfigSpec.DoubleValue GUARD_ATTACK_SPEED_BONUS;
    public static final ForgeConfigSpec.BooleanValue ALLOW_MOUNTED_COMBAT;
    public static final ForgeConfigSpec.DoubleValue VILLAGER_MOVEMENT_SPEED_BONUS;
    public static final ForgeConfigSpec.DoubleValue GUARD_MOVEMENT_SPEED_BONUS;
    public static final ForgeConfigSpec.DoubleValue GUARD_FOLLOW_RANGE_BONUS;
    public static final ForgeConfigSpec.DoubleValue GUARD_DETECTION_RANGE_BONUS;
    public static final ForgeConfigSpec.DoubleValue GUARD_CHASE_DISTANCE_BONUS;
    public static final ForgeConfigSpec.DoubleValue VILLAGER_MAX_HEALTH_BONUS;
    public static final ForgeConfigSpec.DoubleValue GUARD_MAX_HEALTH_BONUS;
    public static final ForgeConfigSpec.DoubleValue ARMOR_TOUGHNESS_BONUS;

    public static final ForgeConfigSpec.BooleanValue FRIENDLY_FIRE;
    public static final ForgeConfigSpec.BooleanValue GUARDS_PROTECT_FAMILY_MEMBERS;
    public static final ForgeConfigSpec.BooleanValue GUARDS_PROTECT_BABIES;

    public static final ForgeConfigSpec.BooleanValue GUARDS_SPAWN_WITH_SHIELDS;
    public static final ForgeConfigSpec.DoubleValue WEAPON_DURABILITY_LOSS_MULTIPLIER;

    public static final ForgeConfigSpec.BooleanValue SCALE_VILLAGER_STATS_WITH_HEARTS;
    public static final ForgeConfigSpec.BooleanValue SCALE_GUARD_STATS_WITH_POPULATION;
    public static final ForgeConfigSpec.BooleanValue ENABLE_DEBUG_LOGGING;

    public static final ForgeConfigSpec SPEC;

    static {
        // Every numeric option defaults to 0.0 through defineDouble. The booleans use their
        // explicit defaults, all false except allowMountedCombat.
        BUILDER.comment("EFMCA - tweakable options. Every value defaults to no change from vanilla MCA/Epic Fight behaviour.");

        // The section name passed to push and the category argument of each define call are
        // separate strings. ENTRIES stores only the argument, so renaming a section means updating
        // both.
        BUILDER.push("combat");
        VILLAGER_ATTACK_DAMAGE_BONUS = defineDouble("combat", "villagerAttackDamageBonus", "Flat bonus added to non-guard villagers' attack damage.", -1024, 1024);
        GUARD_ATTACK_DAMAGE_BONUS = defineDouble("combat", "guardAttackDamageBonus", "Flat bonus added to guard villagers' attack damage.", -1024, 1024);
        // Attack speed uses a much narrower range (-4 to 4) than attack damage (-1024 to 1024).
        VILLAGER_ATTACK_SPEED_BONUS = defineDouble("combat", "villagerAttackSpeedBonus", "Flat bonus added to non-guard villagers' attack speed attribute. Epic Fight paces mainhand attacks by animation length, not this attribute, so the practical effect under Epic Fight combat is minimal.", -4, 4);
        GUARD_ATTACK_SPEED_BONUS = defineDouble("combat", "guardAttackSpeedBonus", "Flat bonus added to guard villagers' attack speed attribute. Same caveat as villagerAttackSpeedBonus.", -4, 4);
        ALLOW_MOUNTED_COMBAT = defineBoolean("combat", "allowMountedCombat", "Whether unarmed or ranged MCA villagers can fight while mounted. If disabled, only sword/axe/trident-armed villagers will fight from horseback (Epic Fight's stock behaviour).", true);
        BUILDER.pop();

        BUILDER.push("movement");
        // Movement speed bonuses are limited to -1..1, far tighter than the range bonuses below.
        VILLAGER_MOVEMENT_SPEED_BONUS = defineDouble("movement", "villagerMovementSpeedBonus", "Flat bonus added to non-guard villagers' movement speed attribute.", -1, 1);
        GUARD_MOVEMENT_SPEED_BONUS = defineDouble("movement", "guardMovementSpeedBonus", "Flat bonus added to guard villagers' movement speed attribute.", -1, 1);
        // The three guard range options share the same -128..128 bounds.
        GUARD_FOLLOW_RANGE_BONUS = defineDouble("movement", "guardFollowRangeBonus", "Flat bonus added to guard villagers' follow range attribute.", -128, 128);
        GUARD_DETECTION_RANGE_BONUS = defineDouble("movement", "guardDetectionRangeBonus", "Flat bonus added to guard villagers' follow range attribute (MCA has no separate detection-range mechanism; this stacks additively with guardFollowRangeBonus on the same attribute).", -128, 128);
        GUARD_CHASE_DISTANCE_BONUS = defineDouble("movement", "guardChaseDistanceBonus", "Flat bonus added to guard villagers' follow range attribute (MCA/Epic Fight have no separate chase-distance mechanism; this also stacks with the other two follow-range bonuses above).", -128, 128);
        BUILDER.pop();

        BUILDER.push("health");
        VILLAGER_MAX_HEALTH_BONUS = defineDouble("health", "villagerMaxHealthBonus", "Flat bonus added to non-guard villagers' max health.", -1024, 1024);
        GUARD_MAX_HEALTH_BONUS = defineDouble("health", "guardMaxHealthBonus", "Flat bonus added to guard villagers' max health.", -1024, 1024);
        // A single value, not split by guard and non-guard like the other stat bonuses.
        ARMOR_TOUGHNESS_BONUS = defineDouble("health", "armorToughnessBonus", "Flat bonus added to all MCA villagers' armor toughness attribute (not split by guard/non-guard).", -32, 32);
        BUILDER.pop();

        BUILDER.push("ai");
        // Unlike most switches, this one's description explains its behaviour when disabled, and
        // disabled is the default.
        FRIENDLY_FIRE = defineBoolean("ai", "friendlyFire", "If disabled (default), players cannot damage MCA villagers (EFMCA's existing protection). If enabled, players can damage them normally.", false);
        GUARDS_PROTECT_FAMILY_MEMBERS = defineBoolean("ai", "guardsProtectFamilyMembers", "If enabled, nearby guards will target whoever attacks one of their MCA family members (via VillagerLike's own family-tree API).", false);
        GUARDS_PROTECT_BABIES = defineBoolean("ai", "guardsProtectBabies", "If enabled, nearby guards will target whoever attacks a baby or toddler villager, regardless of family relation.", false);
        BUILDER.pop();

        BUILDER.push("equipment");
        GUARDS_SPAWN_WITH_SHIELDS = defineBoolean("equipment", "guardsSpawnWithShields", "If enabled, on-duty guards are given a vanilla shield in their off hand, overriding whatever MCA would otherwise put there.", false);
        // The only numeric option whose range is not symmetric around zero: 0.0 to 10.0. Its 0.0
        // default sits on the lower bound.
        WEAPON_DURABILITY_LOSS_MULTIPLIER = defineDouble("equipment", "weaponDurabilityLossMultiplier", "Durability points lost by a villager's weapon per successful hit, scaled by this value. 0 (default) = no durability loss, matching current/vanilla behaviour under Epic Fight - this is a new mechanic EFMCA adds, not an existing one being scaled.", 0.0, 10.0);
        BUILDER.pop();

        BUILDER.push("progression");
        SCALE_VILLAGER_STATS_WITH_HEARTS = defineBoolean("progression", "scaleVillagerStatsWithHearts", "If enabled, villagers get a small attack damage and max health bonus scaling with their MCA relationship hearts toward the nearest player (via VillagerBrain#getMemoriesForPlayer).", false);
        SCALE_GUARD_STATS_WITH_POPULATION = defineBoolean("progression", "scaleGuardStatsWithPopulation", "If enabled, guards get a small attack damage and max health bonus scaling with their home village's population (via Residency#getHomeVillage -> Village#getPopulation).", false);
        BUILDER.pop();

        BUILDER.push("debug");
        ENABLE_DEBUG_LOGGING = defineBoolean("debug", "enableDebugLogging", "If enabled, EFMCA logs the config-driven decisions it makes (mounted combat gate, friendly fire, family/baby protection triggers, durability loss, progression scaling) at INFO level.", false);
        BUILDER.pop();

        // Built only after every push has been matched by a pop, so the spec contains all sections
        // defined above.
        SPEC = BUILDER.build();
    }

    /**
     * Produces the translation key shared by the spec entry and the ENTRIES record. For example,
     * "friendlyFire" becomes "config.efmca.friendlyFire".
     */
    private static String key(String name) {
        return "config." + MinecraftComesEpiclyAlive.MOD_ID + "." + name;
    }

    /**
     * Always defines the value with a 0.0 default inside [min, max], so each numeric option starts
     * out as no change. Calls key(name) twice; both calls yield the same string, so the spec
     * translation and the recorded entry stay consistent.
     */
    private static ForgeConfigSpec.DoubleValue defineDouble(String category, String name, String comment, double min, double max) {
        ForgeConfigSpec.DoubleValue value = BUILDER.comment(comment).translation(key(name)).defineInRange(name, 0.0, min, max);
        ENTRIES.add(new DoubleEntry(category, key(name), value, min, max));
        return value;
    }

    /**
     * Same flow as defineDouble, except the caller supplies the default and no bounds are
     * recorded.
     */
    private static ForgeConfigSpec.BooleanValue defineBoolean(String category, String name, String comment, boolean defaultValue) {
        ForgeConfigSpec.BooleanValue value = BUILDER.comment(comment).translation(key(name)).define(name, defaultValue);
        ENTRIES.add(new BooleanEntry(category, key(name), value));
        return value;
    }

    /**
     * Wraps the live list instead of copying it. Because the list is fully populated during class
     * initialization, the view's contents are fixed once Config is loaded.
     */
    public static List<Entry> entries() {
        return Collections.unmodifiableList(ENTRIES);
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
    }
}
