/*
 * Lists the mower models; each label is identical to its constant's name, so getString and name()
 * return the same text for all twelve.
 */
package app.analytics4;

public enum MowerModel {
    RK1000("RK1000"),
    RK2000("RK2000"),
    RK3000("RK3000"),
    RK4000("RK4000"),
    RKS800("RKS800"),
    RKS1000("RKS1000"),
    RKS1200("RKS1200"),
    RKS1500("RKS1500"),
    RKS1700("RKS1700"),
    RT300("RT300"),
    RT500("RT500"),
    RT700("RT700"),
    ;
    private final String string;

    MowerModel(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }
}
