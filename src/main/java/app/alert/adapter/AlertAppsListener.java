package app.alert.adapter;

/** The owner of an AlertAppsAdapter (SetalertActivity). */
public interface AlertAppsListener {
}
