// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;

public class Level {
    private final List<Entity> entities = new ArrayList<>();
    /**
     * Always returns true and ignores cancellation of the join event, which Minecraft honours.
     */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity));
        return true;
    }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.m_82381_(entity.m_20191_()) && filter.test(entity)).toList();
    }
    public Player m_45930_(Entity entity, double distance) {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).filter(player -> distance < 0.0D || entity.m_20280_(player) <= distance * distance)
                .min(Comparator.comparingDouble(entity::m_20280_)).orElse(null);
    }
}
