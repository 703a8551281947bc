package app.screentime.listener;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import prefs.SharedPrefHelper;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Saves a settings switch to preferences. Kind 0 is the grid switch; every other kind is the dark
 * mode switch.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final SettingsFragment settings;

    public SwitchCheckListener(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.settings = settingsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        boolean z2;
        int i = SettingsFragment.DEFAULT_CODE;
        switch (this.kind) {
            case 0:
                SettingsFragment settingsFragment = this.settings;
                SharedPrefHelper prefs = settingsFragment.getPrefs();
                SharedPreferences.Editor edit = prefs.editor;
                edit.putBoolean("listgrid", z);
                edit.apply();
                edit.commit();
                return;
            default:
                SettingsFragment settingsFragment2 = this.settings;
                // Applies the night mode first, passing 2 when checked and 1 when unchecked, then
                // stores the same state under "darkmode".
                if (z) {
                    AppCompatDelegate.setDefaultNightMode(2);
                    SharedPrefHelper prefs2 = settingsFragment2.getPrefs();
                    z2 = true;
                    SharedPreferences.Editor edit2 = prefs2.editor;
                    edit2.putBoolean("darkmode", z2);
                    edit2.apply();
                    edit2.commit();
                    return;
                }
                AppCompatDelegate.setDefaultNightMode(1);
                SharedPrefHelper prefs3 = settingsFragment2.getPrefs();
                z2 = false;
                SharedPreferences.Editor edit22 = prefs3.editor;
                edit22.putBoolean("darkmode", z2);
                edit22.apply();
                edit22.commit();
                return;
        }
    }
}
