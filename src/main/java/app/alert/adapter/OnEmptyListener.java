/*
 * Callback with one method that receives whether a list is now empty.
 */
package app.alert.adapter;

public interface OnEmptyListener {
    void onEmptyChanged(boolean isEmpty);
}
