// Stand-in for Firebase Remote Config's internal ConfigFetchHandler: only the two static
// continuation helpers that app.consent.SwitchCallback calls (its kinds 3 and 4). The app never
// runs them; each throws.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Map;

public class ConfigFetchHandler {
    public static Task d(ConfigFetchHandler handler, Date fetchTime, Task task) {
        throw new UnsupportedOperationException("not used by the app");
    }

    public static Task e(ConfigFetchHandler handler, Map<String, String> customHeaders, Task task) {
        throw new UnsupportedOperationException("not used by the app");
    }
}
