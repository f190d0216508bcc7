/*
 * Mod entry point that hooks MCA's male and female villager types into Epic Fight through the mod
 * event bus. The listeners add Epic Fight attributes to both types, map each type to a biped
 * armature during common setup, and register an entity patch factory. On the client they also add
 * a patched renderer and a config screen. The constructor also registers Config.SPEC as the common
 * config. Every listener resolves the villager types through MCARegistryBridge when its event
 * fires, so a missing MCA type fails with an exception at that point.
 */
package net.norlazo.mcea;

import forge.net.conczin.mca.entity.VillagerEntityMCA;

import net.norlazo.mcea.client.EFMCAConfigScreen;
import net.norlazo.mcea.entity_patch.MCAVillagerEntityPatch;
import net.norlazo.mcea.renderer.PMCAVillagerRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

@Mod(MinecraftComesEpiclyAlive.MOD_ID)
public class MinecraftComesEpiclyAlive {
    public static final String MOD_ID = "efmca";

    public MinecraftComesEpiclyAlive() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::commonSetup);
        // The bridge returns EntityType<?>, so each type is cast unchecked to a LivingEntity type
        // before attributes are added.
        modEventBus.addListener((EntityAttributeModificationEvent event) -> {
            mcaVillager((EntityType<? extends LivingEntity>) MCARegistryBridge.maleVillager(), event);
            mcaVillager((EntityType<? extends LivingEntity>) MCARegistryBridge.femaleVillager(), event);
        });
        modEventBus.addListener(this::registerEntityPatches);
        // Renderer and config-screen registration involve client classes, so they run only on a
        // client distribution.
        if (FMLEnvironment.dist.isClient()) {
            modEventBus.addListener(this::registerPatchedRenderers);
            registerConfigScreen();
        }
        // Registered as COMMON, so the same option values apply on both the client and server
        // sides.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void registerConfigScreen() {
        // The factory ignores the Minecraft instance argument and passes only the parent screen,
        // which the config screen can return to.
        ModLoadingContext.get().registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new EFMCAConfigScreen(parent))
        );
    }

    /**
     * Base Epic Fight attribute set. Because add is called without a value, each attribute starts
     * at its own default.
     */
    private static void common(EntityType<? extends LivingEntity> entityType, EntityAttributeModificationEvent event) {
        event.add(entityType, EpicFightAttributes.WEIGHT.get());
        event.add(entityType, EpicFightAttributes.ARMOR_NEGATION.get());
        event.add(entityType, EpicFightAttributes.IMPACT.get());
        event.add(entityType, EpicFightAttributes.MAX_STRIKES.get());
        event.add(entityType, EpicFightAttributes.STUN_ARMOR.get());
    }

    /**
     * Applies the common set first, then the off-hand and stamina attributes that only these
     * villager types receive here.
     */
    private static void mcaVillager(EntityType<? extends LivingEntity> entityType, EntityAttributeModificationEvent event) {
        common(entityType, event);
        event.add(entityType, EpicFightAttributes.OFFHAND_ATTACK_SPEED.get());
        event.add(entityType, EpicFightAttributes.OFFHAND_MAX_STRIKES.get());
        event.add(entityType, EpicFightAttributes.OFFHAND_ARMOR_NEGATION.get());
        event.add(entityType, EpicFightAttributes.OFFHAND_IMPACT.get());
        event.add(entityType, EpicFightAttributes.MAX_STAMINA.get());
        event.add(entityType, EpicFightAttributes.STAMINA_REGEN.get());
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Common setup runs in parallel across mods, so armature registration is deferred through
        // enqueueWork to run on the main thread.
        event.enqueueWork(() -> {
            Armatures.registerEntityTypeArmature(MCARegistryBridge.maleVillager(), Armatures.BIPED);
            Armatures.registerEntityTypeArmature(MCARegistryBridge.femaleVillager(), Armatures.BIPED);
        });
    }

    private void registerEntityPatches(EntityPatchRegistryEvent event) {
        // Nested factory: the outer lambda receives the entity and casts it to VillagerEntityMCA,
        // and the inner supplier builds the patch when Epic Fight asks for it.
        event.getTypeEntry().put(MCARegistryBridge.maleVillager(), entity -> () -> new MCAVillagerEntityPatch((VillagerEntityMCA) entity));
        event.getTypeEntry().put(MCARegistryBridge.femaleVillager(), entity -> () -> new MCAVillagerEntityPatch((VillagerEntityMCA) entity));
    }

    /**
     * Both types use the same renderer class; each renderer is created from the event's context
     * and the entity type it is registered for.
     */
    private void registerPatchedRenderers(PatchedRenderersEvent.Add event) {
        event.addPatchedEntityRenderer(MCARegistryBridge.maleVillager(),
                (entityType) -> new PMCAVillagerRenderer(event.getContext(), entityType));

        event.addPatchedEntityRenderer(MCARegistryBridge.femaleVillager(),
                (entityType) -> new PMCAVillagerRenderer(event.getContext(), entityType));
    }

}
