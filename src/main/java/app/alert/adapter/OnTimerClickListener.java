/*
 * Receives the AppModel of a row whose timer icon was tapped.
 */
package app.alert.adapter;

import com.calderio.activity.tracker.model.AppModel;

public interface OnTimerClickListener {
    void onTimerClick(AppModel appModel);
}
