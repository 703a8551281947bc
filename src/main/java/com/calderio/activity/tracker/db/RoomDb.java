package com.calderio.activity.tracker.db;

import usage.database.UsageDao;

import app.util.AppHelper;

import o1.s_2;

/**
 * instance starts null; nothing in this class ever assigns it.
 */
public abstract class RoomDb extends s_2 {
    public static RoomDb instance;

    public static final AppHelper roomConfig = new AppHelper(20, 0);

    public abstract UsageDao getUsageDao();
}
