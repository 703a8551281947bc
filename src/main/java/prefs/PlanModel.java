/*
 * An immutable flag holder: whether the plan is subscribed is fixed at construction and read back
 * through isSubscribed.
 */
package prefs;

/** A purchase plan's state, as SharedPrefHelper reads it. */
public class PlanModel {
    private final boolean subscribed;

    public PlanModel(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
