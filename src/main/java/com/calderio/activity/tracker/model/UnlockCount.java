/*
 * Mutable unlock record with an id, a start time, an unlock count, a usage time and a type code,
 * using plain getters and setters and no derived values.
 */
package com.calderio.activity.tracker.model;

public final class UnlockCount {

    private int id;

    private long mStartTime;
    private int mType;

    private int mUnlockCount;

    private long mUsageTime;

    public final int getId() {
        return this.id;
    }

    public final long getMStartTime() {
        return this.mStartTime;
    }

    public final int getMType() {
        return this.mType;
    }

    public final int getMUnlockCount() {
        return this.mUnlockCount;
    }

    public final long getMUsageTime() {
        return this.mUsageTime;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMStartTime(long mStartTime) {
        this.mStartTime = mStartTime;
    }

    public final void setMType(int mType) {
        this.mType = mType;
    }

    public final void setMUnlockCount(int mUnlockCount) {
        this.mUnlockCount = mUnlockCount;
    }

    public final void setMUsageTime(long mUsageTime) {
        this.mUsageTime = mUsageTime;
    }

    /**
     * Leaves every field 0.
     */
    public UnlockCount() {
    }

    /**
     * Parameter order is id, start time, unlock count, usage time, type; swapping the two ints or
     * the two longs still compiles, so argument order needs care.
     */
    public UnlockCount(int id, long mStartTime, int mUnlockCount, long mUsageTime, int mType) {
        this.id = id;
        this.mStartTime = mStartTime;
        this.mUnlockCount = mUnlockCount;
        this.mUsageTime = mUsageTime;
        this.mType = mType;
    }
}
