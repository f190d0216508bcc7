/*
 * JUnit 5 tests that load the mod once with ModLoader.load and then drive it through its entry
 * points: config file and screen, attribute and patch registration, villager rendering, damage and
 * guard events, join bonuses and mounted combat. Small helpers spawn villagers into the instance's
 * Level, fetch their patches, deal one point of named damage and read six attribute values. The
 * Config options are static and shared across tests, so tests set the options they rely on before
 * acting.
 */
package net.norlazo.mcea;

import static net.minecraft.world.InteractionHand.*;
import static net.norlazo.mcea.Config.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;
import forge.net.conczin.mca.client.render.*;
import forge.net.conczin.mca.entity.*;
import forge.net.conczin.mca.entity.ai.relationship.*;
import forge.net.conczin.mca.resources.data.skin.LayeredHair.Category;
import forge.net.conczin.mca.server.world.data.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.memory.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import net.norlazo.mcea.client.*;
import net.norlazo.mcea.entity_patch.*;
import net.norlazo.mcea.renderer.*;
import org.junit.jupiter.api.*;
import yesman.epicfight.gameasset.*;
import yesman.epicfight.world.capabilities.*;

class EfmcaTest {
    /**
     * JUnit makes a new instance per test method, so each test starts with its own Level.
     */
    private final Level level = new Level();

    @BeforeAll
    static void load() throws Exception {
        // Runs once for the class, so registries, the config file and renderers are shared by all
        // tests.
        ModLoader.load();
    }

    private VillagerEntityMCA villager(boolean guard) {
        VillagerEntityMCA villager = (VillagerEntityMCA) MCARegistryBridge.maleVillager().m_20615_(level);
        // guard is set before m_7967_ because the tests rely on that call to run the join bonuses,
        // which read isGuard.
        villager.guard = guard;
        level.m_7967_(villager);
        return villager;
    }

    private static MCAVillagerEntityPatch patch(Entity villager) {
        return EpicFightCapabilities.getEntityPatch(villager, MCAVillagerEntityPatch.class);
    }

    private static boolean hurt(LivingEntity target, Entity attacker, String type) {
        // Deals 1.0F from a source named minecraft:<type> with the given attacker; the
        // friendly-fire test reads a false result as a cancelled hit.
        return target.m_6469_(new DamageSource(new ResourceLocation("minecraft", type), attacker), 1.0F);
    }

    private static Optional<LivingEntity> target(VillagerEntityMCA guard) {
        // The guard's f_26372_ brain memory is what the protection test compares with the
        // attackers.
        return guard.getMCABrain().m_21952_(MemoryModuleType.f_26372_);
    }

    private static double[] stats(VillagerEntityMCA villager) {
        // Attribute order matches the applyBonus calls in MCAVillagerEntityPatch, so index 0 holds
        // the damage bonus and index 3 the health bonus.
        return Stream.of(Attributes.f_22281_, Attributes.f_22283_, Attributes.f_22279_, Attributes.f_22276_, Attributes.f_22277_, Attributes.f_22285_)
                .mapToDouble(attribute -> villager.m_21051_(attribute).m_22135_()).toArray();
    }

    private static void setBonuses(double... values) {
        // Values go to DoubleEntry options in entries() order; once they run out the rest get 0.0,
        // so setBonuses() zeroes every double option, and other entries neither change nor use up
        // a value.
        Iterator<Double> bonuses = Arrays.stream(values).boxed().iterator();
        entries().forEach(entry -> {
            if (entry instanceof DoubleEntry option) option.value().set(bonuses.hasNext() ? bonuses.next() : 0.0D);
        });
    }

    @Test
    void loadWritesTheConfigFileAndRegistersTheConfigScreen() throws Exception {
        assertTrue(ModLoader.CONFIGS.get(0).endsWith("config/efmca-common.toml"));
        // Counts lines containing " = " in the written file; 21 are expected.
        assertEquals(21, Files.readAllLines(ModLoader.CONFIGS.get(0)).stream().filter(line -> line.contains(" = ")).count());
        var factory = (ConfigScreenFactory) ModLoadingContext.get().extensionPoints.get(ConfigScreenFactory.class).get();
        // The registered factory must build an EFMCAConfigScreen even with a null parent.
        assertInstanceOf(EFMCAConfigScreen.class, factory.screenFunction().apply(new Minecraft(), null));
    }

    @Test
    void bothVillagerTypesGetTheAttributesArmatureAndPatchAndAMissingTypeStopsLoading() {
        for (EntityType<?> type : List.of(MCARegistryBridge.maleVillager(), MCARegistryBridge.femaleVillager())) {
            // Set.copyOf counts distinct attributes, so 11 different ones must be added for each
            // type.
            assertEquals(11, Set.copyOf(ModLoader.ATTRIBUTES.added.get(type)).size());
            Entity villager = type.m_20615_(level);
            level.m_7967_(villager);
            assertSame(Armatures.BIPED, patch(villager).getArmature());
        }
        // Without the female type the attribute event must throw IllegalStateException; the type
        // is put back so later tests still find it.
        EntityType<?> female = ForgeRegistries.ENTITY_TYPES.remove(new ResourceLocation("mca", "female_villager"));
        assertThrows(IllegalStateException.class, () -> FMLJavaModLoadingContext.get().getModEventBus().post(new EntityAttributeModificationEvent()));
        ForgeRegistries.ENTITY_TYPES.put(female.id(), female);
    }

    @Test
    void patchedRendererDrawsEachLayeredHairElseTheSkinAndNothingUnusable() {
        EntityType<?> type = MCARegistryBridge.maleVillager();
        var renderer = (PMCAVillagerRenderer) ModLoader.RENDERERS.renderers.get(type).apply(type);
        VillagerEntityMCA villager = villager(false);
        villager.hair = new ResourceLocation("mca", "skins/hair/braid.png");
        villager.hairColor = new float[] {0.5F, 0.25F, 1.0F};
        // BASE is set only for the first pass and removed at its end.
        villager.layeredHair.put(Category.BASE, "braid");
        List<String> drawn = new ArrayList<>();
        // Three FRONT values: a real style, an empty string, and a name whose texture does not
        // exist.
        for (String front : new String[] {"bangs", "", "missing"}) {
            villager.layeredHair.put(Category.FRONT, front);
            // The buffer source records, for each render type, its texture path plus the four
            // color values the consumer receives, then returns null.
            renderer.render(villager, patch(villager), new VillagerEntityMCARenderer(null), renderType -> (red, green, blue, alpha) -> {
                drawn.add(renderType.texture().f_135805_() + List.of(red, green, blue, alpha));
                return null;
            }, new PoseStack(), 0, 0.0F);
            // Marks the end of one pass in the recorded list.
            drawn.add("|");
            villager.layeredHair.remove(Category.BASE);
        }
        // hairColor 0.5, 0.25, 1.0 with an alpha of 1.0 appended.
        String tint = ".png[0.5, 0.25, 1.0, 1.0]";
        // Pass one draws braid and bangs, each followed by its _overlay; pass two, with FRONT
        // empty and BASE gone, draws only the hair skin without overlay; pass three draws nothing,
        // as the missing texture is skipped without falling back to the skin; the clothes layer,
        // with null clothes, adds nothing.
        assertEquals(List.of("skins/hair/braid" + tint, "skins/hair/braid_overlay" + tint, "skins/hair/bangs" + tint, "skins/hair/bangs_overlay" + tint, "|",
                "skins/hair/braid" + tint, "|", "|"), drawn);
    }

    @Test
    void configScreenListsParsesClampsTogglesSavesCancelsAndScrolls() throws Exception {
        // Widget 0 edits VILLAGER_ATTACK_DAMAGE_BONUS, as the saved file shows, and widget 4
        // toggles ALLOW_MOUNTED_COMBAT, which starts true here.
        VILLAGER_ATTACK_DAMAGE_BONUS.set(0.0D);
        GUARD_ATTACK_DAMAGE_BONUS.set(3.0D);
        ALLOW_MOUNTED_COMBAT.set(true);
        Minecraft minecraft = new Minecraft();
        EFMCAConfigScreen parent = new EFMCAConfigScreen(null), screen = new EFMCAConfigScreen(parent);
        screen.m_6575_(minecraft, 400, 700);
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0.0F);
        // Distinct text drawn is one plus seven plus 21, the 21 matching the count in the
        // config-file test.
        assertEquals(1 + 7 + 21, Set.copyOf(graphics.drawn).size());
        List<AbstractWidget> widgets = screen.m_6702_();
        ((EditBox) widgets.get(0)).m_94144_("5000");
        ((EditBox) widgets.get(1)).m_94144_("three");
        ((Button) widgets.get(4)).m_5691_();
        // Pressing the toggle flips true to false and relabels it options.off.
        assertEquals("options.off", widgets.get(4).m_6035_().key());
        ((Button) widgets.get(21)).m_5691_();
        // After widget 21 is pressed, 5000 is saved clamped to 1024.0, the unparseable "three"
        // leaves 3.0 as it was, and the toggle is saved as false.
        assertEquals(List.of(1024.0D, 3.0D, false), List.of(VILLAGER_ATTACK_DAMAGE_BONUS.get(), GUARD_ATTACK_DAMAGE_BONUS.get(), ALLOW_MOUNTED_COMBAT.get()));
        assertTrue(Files.readString(ModLoader.CONFIGS.get(0)).contains("villagerAttackDamageBonus = 1024.0"));
        // Saving also returns the client to the parent screen.
        assertSame(parent, minecraft.f_91080_);
        // Reopening rebuilds the widget list, so it is fetched anew below.
        minecraft.m_91152_(screen);
        ((EditBox) screen.m_6702_().get(0)).m_94144_("7");
        ((Button) screen.m_6702_().get(22)).m_5691_();
        // Widget 22 discards the typed 7, so the saved 1024.0 stands.
        assertEquals(1024.0D, VILLAGER_ATTACK_DAMAGE_BONUS.get());
        int y = screen.m_6702_().get(0).m_252907_();
        // A negative delta is handled and shifts the widgets up by 16.
        assertTrue(screen.m_6050_(0.0D, 0.0D, -1.0D));
        assertEquals(y - 16, screen.m_6702_().get(0).m_252907_());
    }

    @Test
    void playerAttackOnAVillagerIsCancelledUnlessFriendlyFireIsOn() {
        FRIENDLY_FIRE.set(false);
        // With friendly fire off the player's hit is cancelled, so hurt returns false.
        assertFalse(hurt(villager(false), new Player(level), "player_attack"));
        FRIENDLY_FIRE.set(true);
        assertTrue(hurt(villager(false), new Player(level), "player_attack"));
    }

    @Test
    void nearbyGuardsTargetTheAttackerOfTheirFamilyOrOfABaby() {
        LivingEntity attacker = new LivingEntity(null, level), babyAttacker = new LivingEntity(null, level);
        VillagerEntityMCA victim = villager(false), guard = villager(true), farGuard = villager(true);
        // At x = 40 this guard, though also family, is too far away to respond.
        farGuard.m_6034_(40.0D, 0.0D, 0.0D);
        guard.getRelationships().family.add(victim);
        farGuard.getRelationships().family.add(victim);
        // The victim is also a baby, so either option can bring a guard in.
        victim.ageState = AgeState.BABY;
        GUARDS_PROTECT_FAMILY_MEMBERS.set(false);
        GUARDS_PROTECT_BABIES.set(false);
        hurt(victim, attacker, "mob_attack");
        // With both options off the family guard remembers no target.
        assertTrue(target(guard).isEmpty());
        GUARDS_PROTECT_FAMILY_MEMBERS.set(true);
        hurt(victim, attacker, "mob_attack");
        // With family protection on, the near guard targets the attacker and the far one stays
        // idle.
        assertEquals(List.of(Optional.of(attacker), Optional.empty()), List.of(target(guard), target(farGuard)));
        GUARDS_PROTECT_FAMILY_MEMBERS.set(false);
        GUARDS_PROTECT_BABIES.set(true);
        hurt(villager(false), babyAttacker, "mob_attack");
        // With only baby protection on, hurting a fresh adult outside the family leaves the
        // earlier target in place.
        assertEquals(Optional.of(attacker), target(guard));
        hurt(victim, babyAttacker, "mob_attack");
        // Hurting the baby victim switches the guard to the new attacker.
        assertEquals(Optional.of(babyAttacker), target(guard));
    }

    @Test
    void joiningVillagersTakeTheirStatBonusesOnceAndGuardsAShield() {
        // Twelve values fill the double options in entries() order; any beyond them are zeroed.
        setBonuses(1.0D, 3.0D, 0.5D, 1.0D, 0.1D, 0.2D, 1.0D, 2.0D, 4.0D, 5.0D, 10.0D, 2.0D);
        GUARDS_SPAWN_WITH_SHIELDS.set(true);
        SCALE_VILLAGER_STATS_WITH_HEARTS.set(false);
        SCALE_GUARD_STATS_WITH_POPULATION.set(false);
        VillagerEntityMCA villager = villager(false), guard = villager(true);
        // A second join must not stack the guard's modifiers; its stats below equal a single
        // application.
        level.m_7967_(guard);
        assertArrayEquals(new double[] {3.0D, 4.5D, 0.8D, 25.0D, 32.0D, 2.0D}, stats(villager), 1.0E-9D);
        assertArrayEquals(new double[] {5.0D, 5.0D, 0.9D, 30.0D, 39.0D, 2.0D}, stats(guard), 1.0E-9D);
        // Only the guard holds f_42740_ in the off hand; the villager's off hand holds the empty
        // stack's item.
        assertEquals(List.of(Items.f_42740_, ItemStack.f_41583_.m_41720_()), List.of(guard.m_21120_(OFF_HAND).m_41720_(), villager.m_21120_(OFF_HAND).m_41720_()));
    }

    @Test
    void progressionAddsAStepPerFiveHeartsTowardTheNearestPlayerOrPerVillageResident() {
        // All double options are zeroed so only the progression steps move the stats.
        setBonuses();
        GUARDS_SPAWN_WITH_SHIELDS.set(false);
        SCALE_VILLAGER_STATS_WITH_HEARTS.set(true);
        SCALE_GUARD_STATS_WITH_POPULATION.set(true);
        VillagerEntityMCA villager = villager(false), guard = villager(true);
        // Before any player or village exists, both have zero steps and identical stats.
        assertArrayEquals(stats(villager), stats(guard));
        Player player = new Player(level);
        level.m_7967_(player);
        // 12 hearts toward the only player give 12 / 5 = 2 steps.
        villager.getVillagerBrain().getMemoriesForPlayer(player).hearts = 12;
        guard.getResidency().homeVillage = new Village();
        // Three residents give the guard 3 steps.
        guard.getResidency().homeVillage.residents.addAll(List.of(UUID.randomUUID(), UUID.randomUUID(), UUID.randomUUID()));
        // Joining again recomputes the bonuses with the new step counts.
        level.m_7967_(villager);
        level.m_7967_(guard);
        // Villager damage 2.0 + 2 × 0.1 = 2.2 and health 20.0 + 2 × 0.5 = 21.0; guard 2.0 + 0.3 =
        // 2.3 and 20.0 + 1.5 = 21.5.
        assertArrayEquals(new double[] {2.2D, 21.0D, 2.3D, 21.5D}, new double[] {stats(villager)[0], stats(villager)[3], stats(guard)[0], stats(guard)[3]}, 1.0E-9D);
        // With shields off, the off hand keeps the shared empty stack itself, as assertSame
        // checks.
        assertSame(ItemStack.f_41583_, guard.m_21120_(OFF_HAND));
    }

    @Test
    void mountedCombatIsForArmedVillagersUnlessAllowMountedCombatIsOn() {
        // Index 0 holds nothing, 1 an f_42383_ and 2 an f_42411_ in the main hand.
        List<VillagerEntityMCA> villagers = List.of(villager(false), villager(false), villager(false));
        villagers.get(1).m_21008_(MAIN_HAND, new ItemStack(Items.f_42383_));
        villagers.get(2).m_21008_(MAIN_HAND, new ItemStack(Items.f_42411_));
        for (boolean allowed : new boolean[] {false, true}) {
            ALLOW_MOUNTED_COMBAT.set(allowed);
            villagers.forEach(villager -> patch(villager).setAIAsMounted(null));
            // The f_42383_ holder gets mountedCombatAI either way; the other two only when
            // ALLOW_MOUNTED_COMBAT is on.
            assertEquals(List.of(allowed, true, allowed), villagers.stream().map(villager -> patch(villager).mountedCombatAI).toList());
        }
        // The flag drops after setAIAsMounted, so the unarmed villager is not armed afterward.
        assertFalse(patch(villagers.get(0)).isArmed());
    }

    @Test
    void villagerHitsWearTheMainHandWeaponByTheMultiplier() {
        VillagerEntityMCA villager = villager(false);
        ItemStack sword = new ItemStack(Items.f_42383_);
        villager.m_21008_(MAIN_HAND, sword);
        List<Integer> losses = new ArrayList<>();
        for (int hit = 0; hit < 50; hit++) {
            // Multiplier 0 for hit 0, 2.0 for hit 1, then 1.5 for the remaining 48.
            WEAPON_DURABILITY_LOSS_MULTIPLIER.set(hit < 2 ? hit * 2.0D : 1.5D);
            int before = sword.m_41773_();
            hurt(new LivingEntity(null, level), villager, "mob_attack");
            losses.add(sword.m_41773_() - before);
        }
        // A 0 multiplier loses nothing and 2.0 loses 2.
        assertEquals(List.of(0, 2), losses.subList(0, 2));
        // At 1.5 each hit loses 1 or 2, and across 48 hits both must occur.
        assertEquals(Set.of(1, 2), Set.copyOf(losses.subList(2, 50)));
    }

    @Test
    void debugLoggingReportsTheDecisions() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Logger output is expected on System.err, so it is captured into an autoflushing buffer.
        System.setErr(new PrintStream(log, true));
        ENABLE_DEBUG_LOGGING.set(true);
        FRIENDLY_FIRE.set(false);
        VillagerEntityMCA villager = villager(false);
        hurt(villager, new Player(level), "player_attack");
        patch(villager).setAIAsMounted(null);
        // System.err is restored before the asserts so later output shows again.
        System.setErr(err);
        ENABLE_DEBUG_LOGGING.set(false);
        for (String decision : new String[] {"[EFMCA] Blocked player attack", "[EFMCA] Mounted combat gate"}) {
            // The supplier prints the captured log when a decision is missing.
            assertTrue(log.toString().contains(decision), log::toString);
        }
    }
}
