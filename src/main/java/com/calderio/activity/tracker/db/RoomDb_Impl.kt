/*
 * Room database implementation over five tables: it registers them with an InvalidationTracker,
 * builds the SQLite open helper from the configuration's factory with a RoomOpenDelegate as its
 * callback, and hands out a single lazily created UsageDaoImpl. onDatabaseOpened must run once the
 * database opens, so that the tracker is initialised against the live connection. clearAllTables
 * empties every table in one transaction.
 */
package com.calderio.activity.tracker.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import usage.database.UsageDao
import usage.database.UsageDaoImpl
import delegate.RoomOpenDelegate

class RoomDb_Impl : RoomDb() {

    /**
     * Volatile, so a thread that skips the lock in getUsageDao still sees a fully constructed
     * instance.
     */
    @Volatile
    private var usageDao: UsageDaoImpl? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty: no FTS shadow tables and no views are tracked.
        val shadowTablesMap = HashMap<String, String>(ZERO)
        val viewTables = HashMap<String, Set<String>>(ZERO)

        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "UsageDataRoom",
            "UnlockCount",
            "SessionLengthUnlockCount",
            "NotificationUsageDataRoom",
            "AppLaunchUsageDataRoom"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The delegate receives this database so that its onOpen can reach onDatabaseOpened.
        val openHelper = RoomOpenHelper(config, RoomOpenDelegate(this), "00351662f3a", "2e4efc43dc9b")

        val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        helperConfig.name(config.name)
        helperConfig.callback(openHelper)
        val sqLiteOpenHelper = config.sqliteOpenHelperFactory.create(helperConfig.build())

        return sqLiteOpenHelper
    }

    // Called by RoomOpenDelegate.onOpen: mDatabase and internalInitInvalidationTracker are
    // protected in RoomDatabase.
    fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    override fun clearAllTables() {
        // The five deletes share one transaction; if any of them throws, endTransaction in the
        // finally block runs without setTransactionSuccessful and the deletes roll back.
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `UsageDataRoom`")
            db.execSQL("DELETE FROM `UnlockCount`")
            db.execSQL("DELETE FROM `SessionLengthUnlockCount`")
            db.execSQL("DELETE FROM `NotificationUsageDataRoom`")
            db.execSQL("DELETE FROM `AppLaunchUsageDataRoom`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    /**
     * Double-checked locking: the unsynchronized check avoids taking the lock after the first
     * call, and the second check inside the lock stops two threads from both creating a DAO.
     */
    override fun getUsageDao(): UsageDao {
        if (usageDao != null) {
            return usageDao!!
        } else {
            synchronized(this) {
                if (usageDao == null) {
                    usageDao = UsageDaoImpl(this)
                }

                return usageDao!!
            }
        }
    }

    companion object {
        private var ZERO = 0
    }
}
