/*
 * Receives row taps by list type, each with the app's package name and a time range.
 */
package app.alert.adapter;

public interface OnIntentClickListener {
    void onAppLaunchClick(String packageName, Long startTime, Long endTime);

    void onNotificationClick(String packageName, Long startTime, Long endTime);

    void onScreenTimeClick(String packageName, Long startTime, Long endTime);
}
