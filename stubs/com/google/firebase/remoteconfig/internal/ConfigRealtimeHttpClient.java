// Stand-in for Firebase Remote Config's internal ConfigRealtimeHttpClient: only the static
// continuation helper that app.consent.SwitchCallback calls (its default kind). The app never runs
// it; it throws.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigRealtimeHttpClient {
    public static Task a(ConfigRealtimeHttpClient client, Task first, Task second) {
        throw new UnsupportedOperationException("not used by the app");
    }
}
