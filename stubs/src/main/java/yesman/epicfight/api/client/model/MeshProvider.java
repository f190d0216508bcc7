// Stand-in for Epic Fight's MeshProvider.
package yesman.epicfight.api.client.model;

public interface MeshProvider<M> {
    M get();
}
