/*
 * Saves switch changes from the settings screen into the fragment's shared preferences, with the
 * switch chosen by a kind code fixed at construction. Kind 0 stores the grid flag under
 * "listgrid"; any other kind applies the night mode app-wide and stores the dark-mode flag.
 * Preferences are reached through the fragment's getPrefs, so onCreateView must already have
 * assigned them.
 */
package app.screentime.listener;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import prefs.SharedPrefHelper;
import androidx.appcompat.app.AppCompatDelegate;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 means the grid switch; every other value is treated as the dark switch.
     */
    public final int kind;
    public final SettingsFragment settings;

    public SwitchCheckListener(SettingsFragment settingsFragment, int kind) {
        this.kind = kind;
        this.settings = settingsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        boolean darkMode;
        switch (this.kind) {
            case 0:
                SettingsFragment settingsFragment = this.settings;
                SharedPrefHelper prefs = settingsFragment.getPrefs();
                SharedPreferences.Editor gridEditor = prefs.editor;
                gridEditor.putBoolean("listgrid", checked);
                // apply and commit are both called on the same editor; commit blocks until the
                // write finishes, so the value is on disk when the callback returns.
                gridEditor.apply();
                gridEditor.commit();
                return;
            default:
                SettingsFragment settingsFragment2 = this.settings;
                // Applies the night mode first, on when checked and off when unchecked, then
                // stores the same state under "darkmode".
                if (checked) {
                    // setDefaultNightMode recreates started activities, so the theme changes
                    // immediately.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    SharedPrefHelper prefs2 = settingsFragment2.getPrefs();
                    darkMode = true;
                    SharedPreferences.Editor darkEditor = prefs2.editor;
                    darkEditor.putBoolean("darkmode", darkMode);
                    darkEditor.apply();
                    darkEditor.commit();
                    return;
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                SharedPrefHelper prefs3 = settingsFragment2.getPrefs();
                darkMode = false;
                SharedPreferences.Editor darkEditor = prefs3.editor;
                darkEditor.putBoolean("darkmode", darkMode);
                darkEditor.apply();
                darkEditor.commit();
                return;
        }
    }
}
