/*
 * Tracks a current and a next snackbar as SnackbarRecord entries and posts messages keyed by each
 * callback's key to BaseSnackbar's main handler: what 0 from showNextSnackbar and what 1 from
 * dismiss. Its own main-looper handler carries timeout messages, with what 0 and the record as
 * obj, to a MessageCallback built over this manager. Records whose callback has been
 * garbage-collected are cleared or produce no message.
 */
package app.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.handler.MessageCallback;

public final class SnackbarManager {
    /**
     * Created lazily by getInstance and reused afterwards.
     */
    public static SnackbarManager instance;

    public final Handler handler;
    public SnackbarRecord nextSnackbar;
    public SnackbarRecord currentSnackbar = null;
    public final Object lock = new Object();

    public SnackbarManager() {
        MessageCallback callback = new MessageCallback(this, 1);
        this.handler = new Handler(Looper.getMainLooper(), callback);
    }

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /**
     * Returns false and posts nothing if the callback has been collected. Otherwise it cancels the
     * record's pending timeout and posts message 1 with event as arg1.
     */
    public final boolean dismiss(SnackbarRecord record, int event) {
        SnackbarCallback callback = (SnackbarCallback) record.callbackRef.get();
        if (callback != null) {
            this.handler.removeCallbacksAndMessages(record);
            Handler mainHandler = BaseSnackbar.mainHandler;
            mainHandler.sendMessage(mainHandler.obtainMessage(1, event, 0, callback.key));
            return true;
        }
        return false;
    }

    public final boolean isCurrent(SnackbarCallback callback) {
        SnackbarRecord snackbarRecord = this.currentSnackbar;
        // Matches by identity against the weakly held callback; a null callback or no current
        // record gives false.
        return (snackbarRecord == null || callback == null || snackbarRecord.callbackRef.get() != callback) ? false : true;
    }

    public final void scheduleTimeoutLocked(SnackbarRecord record) {
        int duration = record.duration;
        // Indefinite snackbars get no timeout at all.
        if (duration == BaseTransientBottomBar.LENGTH_INDEFINITE) {
            return;
        }
        // Positive durations are used as milliseconds unchanged. LENGTH_SHORT maps to 1500 and any
        // other non-positive value, such as LENGTH_LONG, maps to 2750.
        if (duration <= 0) {
            duration = duration == BaseTransientBottomBar.LENGTH_SHORT ? 1500 : 2750;
        }
        Handler handler = this.handler;
        // Removing first means rescheduling restarts the countdown instead of queuing a second
        // timeout for the same record.
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration);
    }

    public final void showNextSnackbar() {
        SnackbarRecord snackbarRecord = this.nextSnackbar;
        if (snackbarRecord != null) {
            // The next record is promoted before its callback is checked. If the callback is gone,
            // the current slot ends up empty and nothing is posted.
            this.currentSnackbar = snackbarRecord;
            this.nextSnackbar = null;
            SnackbarCallback callback = (SnackbarCallback) this.currentSnackbar.callbackRef.get();
            if (callback != null) {
                Handler mainHandler = BaseSnackbar.mainHandler;
                mainHandler.sendMessage(mainHandler.obtainMessage(0, callback.key));
            } else {
                this.currentSnackbar = null;
            }
        }
    }
}
