// Stand-in for FML's client mod loading, with MCA registering its villager types.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.file.*;
import forge.net.conczin.mca.entity.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import yesman.epicfight.api.client.forgeevent.*;
import yesman.epicfight.api.forgeevent.*;
import yesman.epicfight.world.capabilities.*;
import yesman.epicfight.world.capabilities.entitypatch.*;

public class ModLoader {
    public static final EntityAttributeModificationEvent ATTRIBUTES = new EntityAttributeModificationEvent();
    public static final PatchedRenderersEvent.Add RENDERERS = new PatchedRenderersEvent.Add(new EntityRendererProvider.Context());
    public static final List<Path> CONFIGS = new ArrayList<>();
    public static synchronized void load() throws Exception {
        if (!CONFIGS.isEmpty()) return;
        for (String name : new String[] {"male_villager", "female_villager"}) {
            ResourceLocation id = new ResourceLocation("mca", name);
            ForgeRegistries.ENTITY_TYPES.put(id, new EntityType<VillagerEntityMCA>(id, VillagerEntityMCA::new));
        }
        MinecraftForge.EVENT_BUS.addListener(EpicFightCapabilities::onJoin);
        ClassLoader loader = ModLoader.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }
        for (Class<?> mod : classes) {
            if (mod.isAnnotationPresent(Mod.class)) {
                ModLoadingContext.get().activeModId = mod.getAnnotation(Mod.class).value();
                mod.getConstructor().newInstance();
            }
        }
        // Every annotated class goes on the game bus, where Forge reads the annotation's bus and
        // side to choose.
        for (Class<?> subscriber : classes) {
            if (subscriber.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(subscriber);
        }
        for (Map.Entry<String, ForgeConfigSpec> config : ModLoadingContext.get().configs.entrySet()) {
            Path path = Files.createDirectories(Path.of("config")).resolve(config.getKey());
            CommentedFileConfig file = CommentedFileConfig.builder(path).sync().preserveInsertionOrder().build();
            file.load();
            config.getValue().setConfig(file);
            CONFIGS.add(path);
        }
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Posts each lifecycle event once, synchronously and in this order, where Forge dispatches
        // setup events to mods in parallel.
        modEventBus.post(ATTRIBUTES);
        modEventBus.post(new FMLCommonSetupEvent());
        modEventBus.post(new EntityPatchRegistryEvent());
        modEventBus.post(RENDERERS);
    }
    public static void main(String[] args) throws Exception {
        load();
        Level level = new Level();
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.values()) {
            Entity entity = type.m_20615_(level);
            level.m_7967_(entity);
            LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(entity, LivingEntityPatch.class);
            System.out.printf("%s%n  Epic Fight attributes: %s%n  armature: %s%n  entity patch: %s%n  patched renderer: %s%n", type.id(),
                    ATTRIBUTES.added.get(type).stream().map(Attribute::m_22087_).toList(), patch.getArmature().name(),
                    patch.getClass().getName(), RENDERERS.renderers.get(type).apply(type).getClass().getName());
        }
        System.out.println("config: " + CONFIGS.get(0).toAbsolutePath());
    }
}
