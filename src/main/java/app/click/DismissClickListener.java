/*
 * Closes whatever dialog owns the clicked button, whatever the button index, so one listener fits
 * any dialog button.
 */
package app.click;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    static void dismiss(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dismiss(dialogInterface);
    }

}
