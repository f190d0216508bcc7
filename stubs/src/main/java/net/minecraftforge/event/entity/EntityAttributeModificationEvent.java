// Stand-in for Forge's EntityAttributeModificationEvent.
package net.minecraftforge.event.entity;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.eventbus.api.*;

public class EntityAttributeModificationEvent extends Event {
    public final Map<EntityType<?>, List<Attribute>> added = new LinkedHashMap<>();
    /**
     * Only records the pair, and nothing is applied to entities, unlike Forge.
     */
    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute) { added.computeIfAbsent(entityType, type -> new ArrayList<>()).add(attribute); }
}
