/*
 * Opens the preferences file once per instance and keeps one shared Editor. Every setter reads the
 * whole alert list, changes it in memory and writes the whole list back with commit. Several
 * getters are aliases for one read, such as the grid flag and the alert list. The plan getters
 * wrap a stored boolean in a PlanModel. Unset keys fall back to defaults, so a fresh install
 * reports English, light mode, list layout, no premium and no plans.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.calderio.activity.tracker.model.Apps;
import com.calderio.activity.tracker.model.TotalusageData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import json.AppsJsonConverter;

/**
 * The app's settings, all in the "screenTime" preferences file (the activities read the same keys
 * directly): "language", "darkmode", "listgrid", "languageshowfirst", "syncdata", "ratedone",
 * "rate", and under "apps" the saved alert list as a JSON array of Apps.
 */
public class SharedPrefHelper {
    public final SharedPreferences preferences;
    /**
     * The same object as preferences, under a second name.
     */
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;
    public final String tag = "sharedpref====";

    public SharedPrefHelper(Context context) {
        preferences = context.getSharedPreferences("screenTime", Context.MODE_PRIVATE);
        sharedPreferences = preferences;
        // One Editor is kept for the instance's whole life, and each commit writes every change
        // made through it so far.
        editor = preferences.edit();
    }

    public String getLanguage() {
        return preferences.getString("language", "en");
    }

    public boolean isDarkMode() {
        return preferences.getBoolean("darkmode", false);
    }

    public boolean isGridLayout() {
        return preferences.getBoolean("listgrid", false);
    }

    public boolean isGridView() {
        return isGridLayout();
    }

    public boolean isGridEnabled() {
        return isGridLayout();
    }

    /** The saved alert list: the apps picked on the select screen or added from the edit screen. */
    public List<Apps> getAppList() {
        List<Apps> apps = new ArrayList<>();
        AppsJsonConverter converter = new AppsJsonConverter();
        try {
            // A missing key reads as "[]", so a fresh install gets an empty list. Stored text that
            // is not a JSON array throws IllegalStateException.
            JSONArray array = new JSONArray(preferences.getString("apps", "[]"));
            for (int i = 0; i < array.length(); i++) {
                // Each element is turned back into text and parsed by the converter, so
                // AppsJsonConverter alone decides the format of one entry.
                apps.add(converter.deserialize(Apps.class, array.getJSONObject(i).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return apps;
    }

    /** Replaces the saved alert list. */
    public void saveAppList(List<?> list) {
        JSONArray array = new JSONArray();
        AppsJsonConverter converter = new AppsJsonConverter();
        try {
            for (Object apps : list) {
                // The cast throws ClassCastException if the list holds anything other than Apps,
                // before anything is written.
                array.put(new JSONObject(converter.toJson((Apps) apps)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        editor.putString("apps", array.toString());
        // commit writes the file on the calling thread before it returns.
        editor.commit();
    }

    public List<Apps> getAppsList() {
        return getAppList();
    }


    public List<Apps> getSavedApps() {
        return getAppList();
    }

    public void saveApps(Collection<?> apps) {
        // Copying into a list lets any Collection, such as a Set, be saved. Entries keep the
        // collection's iteration order.
        saveAppList(new ArrayList<>(apps));
    }

    /** The alert screen's list: the saved apps not marked deleted. */
    public List<Apps> getAlertApps() {
        List<Apps> alertApps = new ArrayList<>();
        for (Apps apps : getAppList()) {
            // Deleted entries stay in the saved list and are filtered out only here.
            if (!apps.isDeleted()) {
                alertApps.add(apps);
            }
        }
        return alertApps;
    }

    /** Sets the limit on the saved entry with this app's name. */
    public void saveAppLimit(Apps app, String limit) {
        List<Apps> list = getAppList();
        for (Apps apps : list) {
            // Matches on app name, not package, so every saved entry with that name gets the
            // limit. A name that is not saved changes nothing, but the list is still rewritten.
            if (apps.getAppname().equals(app.getAppname())) {
                apps.setApplimittime(limit);
            }
        }
        saveAppList(list);
    }

    /** Sets the weekdays on the saved entry with this app's name. */
    public void saveAppDays(Apps app, List<?> days) {
        List<Apps> list = getAppList();
        for (Apps apps : list) {
            if (apps.getAppname().equals(app.getAppname())) {
                List<String> names = new ArrayList<>();
                for (Object day : days) {
                    // Each day must be a String, or the cast throws before anything is saved.
                    names.add((String) day);
                }
                apps.setList(names);
            }
        }
        saveAppList(list);
    }

    /** Chart totals saved for a period start and type; nothing in the app saves them. */
    public List<TotalusageData> getTotalstats(String startMillis, String type) {
        return new ArrayList<>();
    }

    public boolean getPremiumEnabled() {
        return preferences.getBoolean("premiumEnabled", false);
    }

    public boolean getAutoenabled() {
        return preferences.getBoolean("autoenabled", false);
    }

    public PlanModel getYearlyplanModel() {
        // Each plan flag defaults to false, so a missing key reads as not subscribed.
        return new PlanModel(preferences.getBoolean("yearlyplan", false));
    }

    public PlanModel getLifetimeplanModel() {
        return new PlanModel(preferences.getBoolean("lifetimeplan", false));
    }

    public PlanModel getMonthlyplanModel() {
        return new PlanModel(preferences.getBoolean("monthlyplan", false));
    }
}
