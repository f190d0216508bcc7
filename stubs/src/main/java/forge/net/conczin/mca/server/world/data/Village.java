// Stand-in for MCA's Village.
package forge.net.conczin.mca.server.world.data;

import java.util.*;

public class Village {
    public final Set<UUID> residents = new HashSet<>();
    public int getPopulation() { return residents.size(); }
}
