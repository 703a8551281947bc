package app.click;

import android.content.DialogInterface;

import com.calderio.activity.tracker.activity.EditActivity;

/**
 * Dismisses the dialog whatever button was pressed, ignoring which.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    static void onPreExecute(DialogInterface dialogInterface) {
        int flag = EditActivity.FLAG;
        dialogInterface.dismiss();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        onPreExecute(dialogInterface);
    }

}
