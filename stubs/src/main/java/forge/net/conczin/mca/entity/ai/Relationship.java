// Stand-in for MCA's relationships.
package forge.net.conczin.mca.entity.ai;

import java.util.*;
import java.util.stream.*;
import net.minecraft.world.entity.*;

public class Relationship {
    public final List<Entity> family = new ArrayList<>();
    public Stream<Entity> getFamily(int parentDepth, int childrenDepth) { return family.stream(); }
}
