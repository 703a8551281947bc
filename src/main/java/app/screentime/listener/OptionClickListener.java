/*
 * Sends clicks on settings rows to other screens or outside apps, with the target chosen by an
 * action code fixed at construction. Each click reads the fragment's context, builds an Intent and
 * starts it through the fragment, so the fragment must still be attached. Codes 0 to 2 open in-app
 * screens, 3 shares a store link, 4 opens the store listing, and any other code opens the privacy
 * page.
 */
package app.screentime.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calderio.activity.tracker.activity.InstalledAppsActivity;
import com.calderio.activity.tracker.activity.LanguageActivity;
import com.calderio.activity.tracker.activity.SetalertActivity;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 4 falls to the privacy page.
     */
    public final int action;
    public final SettingsFragment settings;

    public OptionClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.settings = settingsFragment;
    }

    @Override
    public void onClick(View view) {
        // Every branch calls getAppContext, which throws if onAttach has not yet stored a context.
        switch (this.action) {
            case 0:
                SettingsFragment settingsFragment = this.settings;
                Intent intent = new Intent(settingsFragment.getAppContext(), LanguageActivity.class);
                settingsFragment.startActivity(intent);
                return;
            case 1:
                SettingsFragment settingsFragment2 = this.settings;
                Intent intent2 = new Intent(settingsFragment2.getAppContext(), InstalledAppsActivity.class);
                settingsFragment2.startActivity(intent2);
                return;
            case 2:
                SettingsFragment settingsFragment3 = this.settings;
                Intent intent3 = new Intent(settingsFragment3.getAppContext(), SetalertActivity.class);
                settingsFragment3.startActivity(intent3);
                return;
            case 3:
                SettingsFragment settingsFragment4 = this.settings;
                // The link is built from the running package name, so it follows whatever package
                // the app is installed under.
                String storeLink = "https://play.google.com/store/apps/details?id=" + settingsFragment4.getAppContext().getPackageName();
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", "Check out this awesome app: " + storeLink);
                // Wrapping the send intent in a chooser lets the user pick the target app on each
                // share.
                settingsFragment4.startActivity(Intent.createChooser(shareIntent, "Share via"));
                return;
            case 4:
                SettingsFragment settingsFragment5 = this.settings;
                String packageName = settingsFragment5.getAppContext().getPackageName();
                // The market scheme needs a store app to handle it; if none exists,
                // ActivityNotFoundException sends the same package to the web listing instead.
                try {
                    settingsFragment5.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return;
                } catch (ActivityNotFoundException unused) {
                    settingsFragment5.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
            default:
                SettingsFragment settingsFragment6 = this.settings;
                settingsFragment6.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/policy")));
                return;
        }
    }
}
