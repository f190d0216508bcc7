// Stand-in for MCA's villager model.
package forge.net.conczin.mca.client.model;

public class VillagerEntityModelMCA<T> {
}
