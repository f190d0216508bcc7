// Stand-in for MCA's AgeState.
package forge.net.conczin.mca.entity.ai.relationship;

public enum AgeState {
    BABY, TODDLER, ADULT
}
