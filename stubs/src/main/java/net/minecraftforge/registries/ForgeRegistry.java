// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;

public class ForgeRegistry<V> extends LinkedHashMap<ResourceLocation, V> {
    /**
     * A missing key gives null here; Forge returns the default value of a defaulted registry.
     */
    public V getValue(ResourceLocation key) { return get(key); }
}
