// Stand-in for MCA's LayeredHair categories.
package forge.net.conczin.mca.resources.data.skin;

import java.util.*;

public class LayeredHair {
    public enum Category {
        BASE, FRONT;
        public static final List<Category> RENDER_ORDER = List.of(BASE, FRONT);
    }
}
