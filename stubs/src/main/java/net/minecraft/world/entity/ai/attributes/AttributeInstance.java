// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new HashMap<>();
    private final double baseValue;
    public AttributeInstance(Attribute attribute) { this.baseValue = attribute.m_22082_(); }
    public void m_22120_(UUID id) { modifiers.remove(id); }
    /**
     * Replaces a modifier with the same id, where Minecraft throws.
     */
    public void m_22125_(AttributeModifier modifier) { modifiers.put(modifier.m_22209_(), modifier); }
    public double m_22135_() { return baseValue + modifiers.values().stream().mapToDouble(AttributeModifier::m_22218_).sum(); }
}
