// Stand-in for MCA's VillagerBrain.
package forge.net.conczin.mca.entity.ai;

import java.util.*;
import net.minecraft.world.entity.player.*;

public class VillagerBrain {
    private final Map<UUID, Memories> memories = new HashMap<>();
    public Memories getMemoriesForPlayer(Player player) { return memories.computeIfAbsent(player.m_20148_(), id -> new Memories()); }
}
