// Stand-in for Forge's ModLoadingContext.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.*;
import net.minecraftforge.common.*;
import net.minecraftforge.fml.config.*;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();
    final Map<String, ForgeConfigSpec> configs = new LinkedHashMap<>();
    String activeModId;
    /**
     * One shared instance here, where Forge keeps a per-thread context.
     */
    public static ModLoadingContext get() { return INSTANCE; }
    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) { extensionPoints.put(point, extension); }
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(activeModId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml", spec); }
}
