// Stand-in for MCA's VillagerLike.
package forge.net.conczin.mca.entity;

public interface VillagerLike {
}
