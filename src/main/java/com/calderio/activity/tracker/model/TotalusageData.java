/*
 * Mutable record of total usage with an id, a start time, a usage time and a date already
 * formatted as text. The date starts null and its getter throws Kotlin's
 * UninitializedPropertyAccessException until it is set; the setter and the full constructor refuse
 * null.
 */
package com.calderio.activity.tracker.model;

import kotlin.jvm.internal.Intrinsics;

public final class TotalusageData {
    private int id;

    public String mFormatedDate;

    private long mStartTime;

    private long mUsageTime;

    public final int getId() {
        return this.id;
    }

    public final String getMFormatedDate() {
        String mFormatedDate = this.mFormatedDate;
        if (mFormatedDate != null) {
            return mFormatedDate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mFormatedDate");
        throw null;
    }

    public final long getMStartTime() {
        return this.mStartTime;
    }

    public final long getMUsageTime() {
        return this.mUsageTime;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMFormatedDate(String mFormatedDate) {
        Intrinsics.checkNotNullParameter(mFormatedDate, "<set-?>");
        this.mFormatedDate = mFormatedDate;
    }

    public final void setMStartTime(long mStartTime) {
        this.mStartTime = mStartTime;
    }

    public final void setMUsageTime(long mUsageTime) {
        this.mUsageTime = mUsageTime;
    }

    /**
     * Leaves the date unset, so getMFormatedDate throws until setMFormatedDate is called.
     */
    public TotalusageData() {
    }

    public TotalusageData(int id, long mStartTime, long mUsageTime, String mFormatedDate) {
        Intrinsics.checkNotNullParameter(mFormatedDate, "mFormatedDate");
        this.id = id;
        this.mStartTime = mStartTime;
        this.mUsageTime = mUsageTime;
        // Routed through the setter, which checks null again after the parameter check above.
        setMFormatedDate(mFormatedDate);
    }
}
