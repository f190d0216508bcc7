// Stand-in for Forge's LivingEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;

/**
 * Holds the damage source, which Forge keeps only in the subclasses.
 */
public class LivingEvent extends Event {
    private final LivingEntity entity;
    private final DamageSource source;
    LivingEvent(LivingEntity entity, DamageSource source) {
        this.entity = entity;
        this.source = source;
    }
    public LivingEntity getEntity() { return entity; }
    public DamageSource getSource() { return source; }
}
