package net.norlazo.mcea;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import forge.net.conczin.mca.client.render.VillagerEntityMCARenderer;
import forge.net.conczin.mca.entity.VillagerEntityMCA;
import forge.net.conczin.mca.entity.ai.relationship.AgeState;
import forge.net.conczin.mca.resources.data.skin.LayeredHair;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.norlazo.mcea.client.EFMCAConfigScreen;
import net.norlazo.mcea.entity_patch.MCAVillagerEntityPatch;
import net.norlazo.mcea.renderer.PMCAVillagerRenderer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

/** Each job of the mod, loaded through the stand-in host as the game loads it. */
class EfmcaTest {
    private static final ResourceLocation MOB_ATTACK = new ResourceLocation("minecraft", "mob_attack");
    private final Level level = new Level();

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    private static List<EntityType<?>> types() {
        return List.of(MCARegistryBridge.maleVillager(), MCARegistryBridge.femaleVillager());
    }

    private VillagerEntityMCA villager(EntityType<?> type, boolean guard) {
        VillagerEntityMCA villager = (VillagerEntityMCA) type.m_20615_(level);
        villager.guard = guard;
        level.m_7967_(villager);
        return villager;
    }

    private VillagerEntityMCA villager(boolean guard) {
        return villager(MCARegistryBridge.maleVillager(), guard);
    }

    private static MCAVillagerEntityPatch patch(Entity villager) {
        return EpicFightCapabilities.getEntityPatch(villager, MCAVillagerEntityPatch.class);
    }

    private static Optional<LivingEntity> target(VillagerEntityMCA guard) {
        return guard.getMCABrain().m_21952_(MemoryModuleType.f_26372_);
    }

    @Test
    void loadWritesTheConfigFileAndRegistersTheConfigScreen() throws Exception {
        assertTrue(ModLoader.CONFIGS.get(0).endsWith("config/efmca-common.toml"));
        assertEquals(21, Files.readAllLines(ModLoader.CONFIGS.get(0)).stream().filter(line -> line.contains(" = ")).count());
        ConfigScreenFactory factory = (ConfigScreenFactory) ModLoadingContext.get().extensionPoints.get(ConfigScreenFactory.class).get();
        assertInstanceOf(EFMCAConfigScreen.class, factory.screenFunction().apply(new Minecraft(), null));
    }

    @Test
    void bothVillagerTypesGainTheElevenEpicFightAttributesAndAMissingTypeStopsLoading() {
        for (EntityType<?> type : types()) {
            assertEquals(11, Set.copyOf(ModLoader.ATTRIBUTES.added.get(type)).size());
            assertTrue(ModLoader.ATTRIBUTES.added.get(type).contains(EpicFightAttributes.STAMINA_REGEN.get()));
        }
        ResourceLocation female = new ResourceLocation("mca", "female_villager");
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.remove(female);
        try {
            assertThrows(IllegalStateException.class, () -> FMLJavaModLoadingContext.get().getModEventBus().post(new EntityAttributeModificationEvent()));
        } finally {
            ForgeRegistries.ENTITY_TYPES.put(female, type);
        }
    }

    @Test
    void joiningVillagersOfBothTypesGetTheirPatchWithTheBipedArmature() {
        for (EntityType<?> type : types()) {
            assertSame(Armatures.BIPED, patch(villager(type, false)).getArmature());
        }
    }

    @Test
    void patchedRendererDrawsEachLayeredHairElseTheSkinAndNothingUnusable() {
        List<String> drawn = new ArrayList<>();
        MultiBufferSource buffer = type -> (red, green, blue, alpha) -> {
            drawn.add(type.texture() + " " + List.of(red, green, blue, alpha));
            return null;
        };
        EntityType<?> type = MCARegistryBridge.maleVillager();
        PMCAVillagerRenderer renderer = (PMCAVillagerRenderer) ModLoader.RENDERERS.renderers.get(type).apply(type);
        VillagerEntityMCARenderer original = new VillagerEntityMCARenderer(ModLoader.RENDERERS.getContext());
        VillagerEntityMCA villager = villager(false);
        villager.hair = new ResourceLocation("mca", "skins/hair/braid.png");
        villager.hairColor = new float[] {0.5F, 0.25F, 1.0F};
        villager.layeredHair.put(LayeredHair.Category.BASE, "braid");
        villager.layeredHair.put(LayeredHair.Category.FRONT, "bangs");
        renderer.render(villager, patch(villager), original, buffer, new PoseStack(), 0, 0.0F);
        assertEquals(Stream.of("braid", "braid_overlay", "bangs", "bangs_overlay").map(name -> "mca:skins/hair/" + name + ".png [0.5, 0.25, 1.0, 1.0]").toList(), drawn);
        drawn.clear();
        villager.layeredHair.clear();
        renderer.render(villager, patch(villager), original, buffer, new PoseStack(), 0, 0.0F);
        assertEquals(List.of("mca:skins/hair/braid.png [0.5, 0.25, 1.0, 1.0]"), drawn);
        drawn.clear();
        villager.layeredHair.put(LayeredHair.Category.BASE, "missing");
        renderer.render(villager, patch(villager), original, buffer, new PoseStack(), 0, 0.0F);
        assertEquals(List.of(), drawn);
    }

    @Test
    void configScreenListsParsesClampsTogglesSavesCancelsAndScrolls() throws Exception {
        Config.VILLAGER_ATTACK_DAMAGE_BONUS.set(0.0D);
        Config.GUARD_ATTACK_DAMAGE_BONUS.set(3.0D);
        Config.ALLOW_MOUNTED_COMBAT.set(true);
        Minecraft minecraft = new Minecraft();
        EFMCAConfigScreen parent = new EFMCAConfigScreen(null);
        EFMCAConfigScreen screen = new EFMCAConfigScreen(parent);
        screen.m_6575_(minecraft, 400, 700);
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0.0F);
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/efmca/lang/en_us.json"))).getAsJsonObject();
        assertEquals(1 + 7 + 21, graphics.drawn.stream().map(Component::key).filter(lang::has).distinct().count());
        List<AbstractWidget> widgets = screen.m_6702_();
        ((EditBox) widgets.get(0)).m_94144_("5000");
        ((EditBox) widgets.get(1)).m_94144_("three");
        Button mounted = (Button) widgets.get(4);
        mounted.m_5691_();
        assertEquals("options.off", mounted.m_6035_().key());
        ((Button) widgets.get(21)).m_5691_();
        assertEquals(1024.0D, Config.VILLAGER_ATTACK_DAMAGE_BONUS.get());
        assertEquals(3.0D, Config.GUARD_ATTACK_DAMAGE_BONUS.get());
        assertFalse(Config.ALLOW_MOUNTED_COMBAT.get());
        assertTrue(Files.readString(ModLoader.CONFIGS.get(0)).contains("villagerAttackDamageBonus = 1024.0"));
        assertSame(parent, minecraft.f_91080_);
        minecraft.m_91152_(screen);
        ((EditBox) screen.m_6702_().get(0)).m_94144_("7");
        ((Button) screen.m_6702_().get(22)).m_5691_();
        assertEquals(1024.0D, Config.VILLAGER_ATTACK_DAMAGE_BONUS.get());
        AbstractWidget first = screen.m_6702_().get(0);
        int y = first.m_252907_();
        assertTrue(screen.m_6050_(0.0D, 0.0D, -1.0D));
        assertEquals(y - 16, first.m_252907_());
    }

    @Test
    void playerAttackOnAVillagerIsCancelledUnlessFriendlyFireIsOn() {
        DamageSource attack = new DamageSource(DamageTypes.f_268464_, new Player(level));
        Config.FRIENDLY_FIRE.set(false);
        assertFalse(villager(false).m_6469_(attack, 1.0F));
        Config.FRIENDLY_FIRE.set(true);
        assertTrue(villager(false).m_6469_(attack, 1.0F));
    }

    @Test
    void nearbyGuardsTargetTheAttackerOfTheirFamilyOrOfABaby() {
        LivingEntity attacker = new LivingEntity(null, level);
        VillagerEntityMCA victim = villager(false), guard = villager(true), farGuard = villager(true);
        farGuard.m_6034_(40.0D, 0.0D, 0.0D);
        guard.getRelationships().family.add(victim);
        farGuard.getRelationships().family.add(victim);
        Config.GUARDS_PROTECT_FAMILY_MEMBERS.set(false);
        Config.GUARDS_PROTECT_BABIES.set(false);
        victim.ageState = AgeState.BABY;
        victim.m_6469_(new DamageSource(MOB_ATTACK, attacker), 1.0F);
        assertEquals(Optional.empty(), target(guard));
        Config.GUARDS_PROTECT_FAMILY_MEMBERS.set(true);
        victim.m_6469_(new DamageSource(MOB_ATTACK, attacker), 1.0F);
        assertEquals(Optional.of(attacker), target(guard));
        assertEquals(Optional.empty(), target(farGuard));
        Config.GUARDS_PROTECT_FAMILY_MEMBERS.set(false);
        Config.GUARDS_PROTECT_BABIES.set(true);
        LivingEntity babyAttacker = new LivingEntity(null, level);
        villager(false).m_6469_(new DamageSource(MOB_ATTACK, babyAttacker), 1.0F);
        assertEquals(Optional.of(attacker), target(guard));
        victim.m_6469_(new DamageSource(MOB_ATTACK, babyAttacker), 1.0F);
        assertEquals(Optional.of(babyAttacker), target(guard));
    }

    @Test
    void debugLoggingReportsTheDecisions() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            Config.ENABLE_DEBUG_LOGGING.set(true);
            Config.FRIENDLY_FIRE.set(false);
            villager(false).m_6469_(new DamageSource(DamageTypes.f_268464_, new Player(level)), 1.0F);
        } finally {
            System.setErr(err);
            Config.ENABLE_DEBUG_LOGGING.set(false);
        }
        assertTrue(log.toString().contains("INFO net.norlazo.mcea.events.GameEvents - [EFMCA] Blocked player attack"), log::toString);
    }
}
