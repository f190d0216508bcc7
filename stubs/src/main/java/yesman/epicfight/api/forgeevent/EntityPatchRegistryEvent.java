// Stand-in for Epic Fight's EntityPatchRegistryEvent.
package yesman.epicfight.api.forgeevent;

import java.util.Map;
import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.Event;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

public class EntityPatchRegistryEvent extends Event {
    private final Map<EntityType<?>, Function<Entity, Supplier<EntityPatch<?>>>> typeEntry;
    public EntityPatchRegistryEvent(Map<EntityType<?>, Function<Entity, Supplier<EntityPatch<?>>>> typeEntry) { this.typeEntry = typeEntry; }
    public Map<EntityType<?>, Function<Entity, Supplier<EntityPatch<?>>>> getTypeEntry() { return typeEntry; }
}
