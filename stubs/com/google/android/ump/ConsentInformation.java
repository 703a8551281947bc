// Stand-in for Google UMP's com.google.android.ump.ConsentInformation: the consent state that
// UserMessagingPlatform.getConsentInformation returns.
package com.google.android.ump;

import android.app.Activity;

/**
 * Holds only two of the UMP interface's methods; getConsentStatus and reset are absent here.
 */
public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
            OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener);

    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
