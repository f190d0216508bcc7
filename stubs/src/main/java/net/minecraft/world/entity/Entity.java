// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final RandomSource random = new Random()::nextDouble;
    private double x, y, z;
    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }
    public EntityType<?> m_6095_() { return type; }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public RandomSource m_217043_() { return random; }
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public double m_20280_(Entity other) { return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z); }
    /**
     * A fixed 0.6 by 1.8 box here, where Minecraft sizes it from the entity type's dimensions.
     */
    public AABB m_20191_() { return new AABB(x - 0.3D, y, z - 0.3D, x + 0.3D, y + 1.8D, z + 0.3D); }
}
