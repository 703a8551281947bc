/*
 * Mutable holder of what is shown for one app: icon, name, package, category, launch count, a
 * progress value, a favicon string and a usage time kept as preformatted text. Its setters accept
 * any value, null included, and no field is derived from another.
 */
package com.calderio.activity.tracker.model;

import android.graphics.drawable.Drawable;

public final class AppModel {
    private Drawable appIcon;
    private String appName;
    private int category;
    private int launchCount;
    private int progress;
    private String packageName;

    /**
     * The declaration sets this to an empty string, and each constructor assigns the same value
     * again.
     */
    private String fav_icon = "";
    private String usageTime;

    /**
     * Starts the four strings as empty text, so their getters return non-null until a setter
     * stores null; the icon stays null and the numbers stay 0.
     */
    public AppModel() {
        this.appName = "";
        this.fav_icon = "";
        this.packageName = "";
        this.usageTime = "";
    }

    /**
     * Category is not a parameter and stays 0 until setCategory. No argument is checked, so a null
     * name, package or usage time is stored as given.
     */
    public AppModel(Drawable appIcon, String appName, String packageName, String usageTime, int launchCount, int progress) {
        this.fav_icon = "";
        this.appIcon = appIcon;
        this.appName = appName;
        this.packageName = packageName;
        this.usageTime = usageTime;
        this.launchCount = launchCount;
        this.progress = progress;
    }

    public final Drawable getAppIcon() {
        return this.appIcon;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getFav_icon() {
        return this.fav_icon;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getUsageTime() {
        return this.usageTime;
    }

    public final void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setFav_icon(String fav_icon) {
        this.fav_icon = fav_icon;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setUsageTime(String usageTime) {
        this.usageTime = usageTime;
    }

    public final int getCategory() {
        return this.category;
    }

    public final void setCategory(int category) {
        this.category = category;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final int getLaunchCount() {
        return this.launchCount;
    }

    public final void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }
}
