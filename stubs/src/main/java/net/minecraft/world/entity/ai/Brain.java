// Stand-in for Minecraft's Brain.
package net.minecraft.world.entity.ai;

import java.util.*;
import net.minecraft.world.entity.ai.memory.*;

public class Brain<E> {
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
    public <U> void m_21879_(MemoryModuleType<U> type, U value) { memories.put(type, value); }
    /**
     * An unregistered type gives empty here, where Minecraft throws.
     */
    public <U> Optional<U> m_21952_(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }
}
