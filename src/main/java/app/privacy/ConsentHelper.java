/*
 * Ties an activity to its UMP ConsentInformation, fetched once in the constructor through
 * UserMessagingPlatform.getConsentInformation.
 */
package app.privacy;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** The activity that asks for consent, with its UMP consent information. */
public final class ConsentHelper {
    public final Activity activity;
    public final ConsentInformation consentInformation;

    public ConsentHelper(Activity activity) {
        this.activity = activity;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }
}
