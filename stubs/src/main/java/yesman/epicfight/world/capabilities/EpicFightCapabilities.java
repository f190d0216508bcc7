// Stand-in for Epic Fight's entity patch capability.
package yesman.epicfight.world.capabilities;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.event.entity.*;
import yesman.epicfight.world.capabilities.entitypatch.*;

public class EpicFightCapabilities {
    public static final Map<EntityType<?>, Function<Entity, Supplier<EntityPatch<?>>>> PROVIDERS = new HashMap<>();
    private static final Map<Entity, EntityPatch<?>> PATCHES = new WeakHashMap<>();
    public static void onJoin(EntityJoinLevelEvent event) {
        Function<Entity, Supplier<EntityPatch<?>>> provider = PROVIDERS.get(event.getEntity().m_6095_());
        if (provider != null) {
            EntityPatch patch = PATCHES.computeIfAbsent(event.getEntity(), entity -> provider.apply(entity).get());
            patch.onJoinWorld(event.getEntity(), event);
        }
    }
    /**
     * A patch of another class throws ClassCastException here, where Epic Fight returns null.
     */
    public static <T extends EntityPatch<?>> T getEntityPatch(Entity entity, Class<T> type) { return type.cast(PATCHES.get(entity)); }
}
