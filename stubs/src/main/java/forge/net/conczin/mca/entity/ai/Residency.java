// Stand-in for MCA's Residency.
package forge.net.conczin.mca.entity.ai;

import forge.net.conczin.mca.server.world.data.*;
import java.util.*;

public class Residency {
    public Village homeVillage;
    public Optional<Village> getHomeVillage() { return Optional.ofNullable(homeVillage); }
}
