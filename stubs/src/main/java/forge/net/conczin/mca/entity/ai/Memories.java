// Stand-in for MCA's Memories.
package forge.net.conczin.mca.entity.ai;

public class Memories {
    public int hearts;
    public int getHearts() { return hearts; }
}
