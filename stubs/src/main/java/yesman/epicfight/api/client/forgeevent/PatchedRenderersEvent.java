// Stand-in for Epic Fight's PatchedRenderersEvent.
package yesman.epicfight.api.client.forgeevent;

import java.util.*;
import java.util.function.Function;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;
import yesman.epicfight.client.renderer.patched.entity.PatchedLivingEntityRenderer;

public class PatchedRenderersEvent extends Event {
    public static class Add extends PatchedRenderersEvent {
        public final Map<EntityType<?>, Function<EntityType<?>, PatchedLivingEntityRenderer<?, ?, ?, ?, ?>>> renderers = new HashMap<>();
        private final EntityRendererProvider.Context context;
        public Add(EntityRendererProvider.Context context) { this.context = context; }
        public void addPatchedEntityRenderer(EntityType<?> entityType, Function<EntityType<?>, PatchedLivingEntityRenderer<?, ?, ?, ?, ?>> provider) { renderers.put(entityType, provider); }
        public EntityRendererProvider.Context getContext() { return context; }
    }
}
