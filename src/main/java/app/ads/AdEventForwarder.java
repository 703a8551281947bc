/*
 * Adapts a ConsentCallback to the consent form's dismissal listener by passing each dismissal and
 * its FormError, null or not, straight to the delegate.
 */
package app.ads;

import app.callback.ConsentCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class AdEventForwarder implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentCallback delegate;

    public AdEventForwarder(ConsentCallback consentCallback) {
        this.delegate = consentCallback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        this.delegate.onConsentFormDismissed(formError);
    }
}
