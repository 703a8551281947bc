/*
 * A Handler.Callback that keeps an owner and a kind but handles nothing. Returning false makes the
 * Handler pass every message on to its own handleMessage.
 */
package app.handler;

import android.os.Handler;
import android.os.Message;

/**
 * The Handler.Callback that app.snackbar.SnackbarManager gives its handler. It handles no message.
 */
public final class MessageCallback implements Handler.Callback {
    public final Object owner;
    public final int kind;

    public MessageCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
