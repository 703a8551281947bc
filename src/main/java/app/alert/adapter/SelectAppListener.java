package app.alert.adapter;

/** The owner of a SelectAppsAdapter (SelectAppActivity). */
public interface SelectAppListener {
}
