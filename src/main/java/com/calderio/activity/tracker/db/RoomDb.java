/*
 * Declares an abstract Room database with one DAO accessor, a public static mutable instance slot
 * and a fixed AppHelper.
 */
package com.calderio.activity.tracker.db;

import usage.database.UsageDao;

import app.util.AppHelper;

import androidx.room.RoomDatabase;

public abstract class RoomDb extends RoomDatabase {
    public static RoomDb instance;

    public static final AppHelper roomConfig = new AppHelper(20, 0);

    public abstract UsageDao getUsageDao();
}
