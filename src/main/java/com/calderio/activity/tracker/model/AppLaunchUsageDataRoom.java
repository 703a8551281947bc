/*
 * Mutable record of one app's usage, holding an id, category, display name, package name, a start
 * time and a usage time, all read and written through plain accessors. Equality and hashing look
 * only at the package name, so sets and maps treat every record for one package as the same entry,
 * whatever its times or id.
 */
package com.calderio.activity.tracker.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppLaunchUsageDataRoom {
    /**
     * Stays 0 until setId is called; no constructor is declared, so every field starts at its Java
     * default.
     */
    private int id;

    private int mAppCategory;

    private String mAppName;

    private String mPackageName;

    private long mStartTime;

    private long mUsageTime;

    public final int getId() {
        return this.id;
    }

    public final String getMAppName() {
        return this.mAppName;
    }

    public final String getMPackageName() {
        return this.mPackageName;
    }

    public final long getMStartTime() {
        return this.mStartTime;
    }

    public final long getMUsageTime() {
        return this.mUsageTime;
    }

    public final int getMAppCategory() {
        return this.mAppCategory;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMAppName(String mAppName) {
        this.mAppName = mAppName;
    }

    public final void setMPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public final void setMStartTime(long mStartTime) {
        this.mStartTime = mStartTime;
    }

    public final void setMUsageTime(long mUsageTime) {
        this.mUsageTime = mUsageTime;
    }

    public final void setMAppCategory(int mAppCategory) {
        this.mAppCategory = mAppCategory;
    }

    /**
     * Only mPackageName takes part, compared by value; id, category, name and times are ignored.
     * An argument of another class is not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AppLaunchUsageDataRoom)) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two records whose package names are both null
        // compare equal.
        if (!Intrinsics.areEqual(((AppLaunchUsageDataRoom) obj).mPackageName, this.mPackageName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null package hashes to 0, which keeps hashCode consistent with equals when both
        // package names are null.
        return this.mPackageName != null ? this.mPackageName.hashCode() : 0;
    }
}
