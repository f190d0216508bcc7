// Stand-in for Epic Fight's PatchedRenderersEvent.
package yesman.epicfight.api.client.forgeevent;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;
import yesman.epicfight.client.renderer.patched.entity.*;

public class PatchedRenderersEvent extends Event {
    public static class Add extends PatchedRenderersEvent {
        public final Map<EntityType<?>, Function<EntityType<?>, PatchedLivingEntityRenderer<?, ?, ?, ?, ?>>> renderers = new HashMap<>();
        private final EntityRendererProvider.Context context;
        public Add(EntityRendererProvider.Context context) { this.context = context; }
        public void addPatchedEntityRenderer(EntityType<?> entityType, Function<EntityType<?>, PatchedLivingEntityRenderer<?, ?, ?, ?, ?>> provider) { renderers.put(entityType, provider); }
        public EntityRendererProvider.Context getContext() { return context; }
    }
}
