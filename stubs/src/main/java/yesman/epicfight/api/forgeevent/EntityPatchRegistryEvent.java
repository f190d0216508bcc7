// Stand-in for Epic Fight's EntityPatchRegistryEvent.
package yesman.epicfight.api.forgeevent;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;
import yesman.epicfight.world.capabilities.*;
import yesman.epicfight.world.capabilities.entitypatch.*;

public class EntityPatchRegistryEvent extends Event {
    public Map<EntityType<?>, Function<Entity, Supplier<EntityPatch<?>>>> getTypeEntry() { return EpicFightCapabilities.PROVIDERS; }
}
