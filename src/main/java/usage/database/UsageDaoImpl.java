/*
 * Reads and writes the five activity tables through one RoomDatabase. Each insert method hands its
 * whole list to the matching EntityInserter inside a single transaction, so a batch is stored
 * entirely or not at all. Range reads acquire a pooled RoomSQLiteQuery, bind an inclusive
 * start_time window and map each cursor row to a new entity. They then close the cursor and
 * release the query in finally. Two further queries report the latest start_time held in the usage
 * and session tables.
 */
package usage.database;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;
import com.calderio.activity.tracker.model.AppLaunchUsageDataRoom;
import com.calderio.activity.tracker.model.NotificationUsageDataRoom;
import com.calderio.activity.tracker.model.SessionLengthUnlockCount;
import com.calderio.activity.tracker.model.UnlockCount;
import com.calderio.activity.tracker.model.UsageDataRoom;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class UsageDaoImpl implements UsageDao {
    /**
     * Shared by all five inserters and every query, and each method copies it into a local before
     * use.
     */
    public final RoomDatabase database;
    public final EntityInserter usageInserter;
    public final EntityInserter unlockInserter;
    public final EntityInserter sessionUnlockInserter;
    public final EntityInserter notificationInserter;
    public final EntityInserter appLaunchInserter;

    /**
     * The indexes 0 to 4 must match the cases in EntityInserter, because an inserter's index alone
     * decides which table it writes and which entity class it casts to.
     */
    public UsageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.usageInserter = new EntityInserter(database, 0);
        this.unlockInserter = new EntityInserter(database, 1);
        this.sessionUnlockInserter = new EntityInserter(database, 2);
        this.notificationInserter = new EntityInserter(database, 3);
        this.appLaunchInserter = new EntityInserter(database, 4);
    }

    /**
     * Writes every launch record in one transaction. Rows whose id is 0 get a NULL id from the
     * insert SQL, and rows that conflict with an existing row replace it.
     */
    public final void insertAppLaunches(List<AppLaunchUsageDataRoom> items) {
        RoomDatabase database = this.database;
        // Room's guard that throws if the current thread is already inside a coroutine-based
        // transaction, where this blocking transaction must not be started.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            this.appLaunchInserter.insert(items);
            // This line is reached only when every item was written. The endTransaction() call in finally runs
            // either way, including after insert(items) throws.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same all-or-nothing transaction pattern as insertAppLaunches, using the notification
     * inserter.
     */
    public final void insertNotifications(List<NotificationUsageDataRoom> items) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            this.notificationInserter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same transaction pattern. UnlockCount rows have no text fields, so nothing is bound as NULL
     * except an id of 0 turned into NULL by the SQL.
     */
    public final void insertUnlockCounts(List<UnlockCount> items) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            this.unlockInserter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Takes an ArrayList rather than a List, but otherwise follows the same single-transaction
     * insert as the other insert methods.
     */
    public final void insertSessionUnlockCounts(ArrayList<SessionLengthUnlockCount> items) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            this.sessionUnlockInserter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Usage rows are written in one transaction, and getLastUsageBackupTime() later reads the
     * largest start_time stored by these inserts.
     */
    public final void insertUsageRooms(List<UsageDataRoom> items) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            this.usageInserter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns launches whose start_time lies inside the closed range, sorted oldest first. With
     * start 100 and end 200, rows at 100, 150 and 200 are returned and a row at 201 is not. If
     * start is greater than end, the list is empty.
     */
    public final ArrayList<AppLaunchUsageDataRoom> getAppLaunchesBetween(long start, long end) {
        // The query comes from Room's shared pool with room for two arguments, so it must be
        // released in finally once the cursor is done.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from AppLaunchUsageDataRoom where start_time>=? and start_time<=? order by start_time ASC", 2);
        statement.bindLong(1, start);
        statement.bindLong(2, end);
        RoomDatabase database = this.database;
        // Passing false asks for the cursor as SQLite returns it rather than a copy, and null
        // gives the query no cancellation signal.
        Cursor cursor = DBUtil.query(database, statement, false, null);

        try {
            // Columns are found by name rather than position, so SELECT * works whatever the
            // table's column order. A missing column throws IllegalArgumentException before any
            // row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int packageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int usageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usage_time");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_category");

            // getCount() only sets the starting capacity; the loop still adds one entity per row
            // as it steps through the cursor.
            ArrayList<AppLaunchUsageDataRoom> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                AppLaunchUsageDataRoom entity = new AppLaunchUsageDataRoom();
                entity.setId(cursor.getInt(idIndex));
                // Text columns are checked with isNull first, so a stored NULL stays null in the
                // entity and never depends on what getString returns for it.
                if (cursor.isNull(packageIndex)) {
                    entity.setMPackageName(null);
                } else {
                    entity.setMPackageName(cursor.getString(packageIndex));
                }

                entity.setMStartTime(cursor.getLong(startIndex));
                entity.setMUsageTime(cursor.getLong(usageIndex));
                if (cursor.isNull(nameIndex)) {
                    entity.setMAppName(null);
                } else {
                    entity.setMAppName(cursor.getString(nameIndex));
                }

                entity.setMAppCategory(cursor.getInt(categoryIndex));
                result.add(entity);
            }

            return result;
        } finally {
            // The cursor is closed before the query goes back to the pool, both on normal return
            // and when an exception is thrown.
            cursor.close();
            statement.release();
        }
    }

    public final ArrayList<NotificationUsageDataRoom> getNotificationsBetween(long start, long end) {
        // SQLite matches table names without regard to case, so this lower-case name reads the
        // same NotificationUsageDataRoom table the inserter writes. Bounds and order work as in
        // getAppLaunchesBetween.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from notificationusagedataroom where start_time>=? and start_time<=? order by start_time ASC", 2);
        statement.bindLong(1, start);
        statement.bindLong(2, end);
        RoomDatabase database = this.database;
        Cursor cursor = DBUtil.query(database, statement, false, null);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int packageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int usageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usage_time");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_category");

            ArrayList<NotificationUsageDataRoom> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                NotificationUsageDataRoom entity = new NotificationUsageDataRoom();
                entity.setId(cursor.getInt(idIndex));
                if (cursor.isNull(packageIndex)) {
                    entity.setMPackageName(null);
                } else {
                    entity.setMPackageName(cursor.getString(packageIndex));
                }

                entity.setMStartTime(cursor.getLong(startIndex));
                entity.setMUsageTime(cursor.getLong(usageIndex));
                if (cursor.isNull(nameIndex)) {
                    entity.setMAppName(null);
                } else {
                    entity.setMAppName(cursor.getString(nameIndex));
                }

                entity.setMAppCategory(cursor.getInt(categoryIndex));
                result.add(entity);
            }

            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    public final ArrayList<UsageDataRoom> getUsageRoomsBetween(long start, long end) {
        // Same inclusive window and ascending order over the usage table, named here in upper
        // case.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from USAGEDATAROOM where start_time>=? and start_time<=? order by start_time ASC", 2);
        statement.bindLong(1, start);
        statement.bindLong(2, end);
        RoomDatabase database = this.database;
        Cursor cursor = DBUtil.query(database, statement, false, null);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int packageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int usageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usage_time");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_category");

            ArrayList<UsageDataRoom> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                UsageDataRoom entity = new UsageDataRoom();
                entity.setId(cursor.getInt(idIndex));
                if (cursor.isNull(packageIndex)) {
                    entity.setMPackageName(null);
                } else {
                    entity.setMPackageName(cursor.getString(packageIndex));
                }

                entity.setMStartTime(cursor.getLong(startIndex));
                entity.setMUsageTime(cursor.getLong(usageIndex));
                if (cursor.isNull(nameIndex)) {
                    entity.setMAppName(null);
                } else {
                    entity.setMAppName(cursor.getString(nameIndex));
                }

                entity.setMAppCategory(cursor.getInt(categoryIndex));
                result.add(entity);
            }

            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Unlock rows have no nullable text columns, so each field is copied straight from the cursor.
     * unlock_count and type are read as ints and the two times as longs.
     */
    public final ArrayList<UnlockCount> getUnlockCountsBetween(long start, long end) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from unlockcount where start_time>=? and start_time<=? order by start_time ASC", 2);
        statement.bindLong(1, start);
        statement.bindLong(2, end);
        RoomDatabase database = this.database;
        Cursor cursor = DBUtil.query(database, statement, false, null);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unlock_count");
            int usageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usage_time");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");

            ArrayList<UnlockCount> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                UnlockCount entity = new UnlockCount();
                entity.setId(cursor.getInt(idIndex));
                entity.setMStartTime(cursor.getLong(startIndex));
                entity.setMUnlockCount(cursor.getInt(countIndex));
                entity.setMUsageTime(cursor.getLong(usageIndex));
                entity.setMType(cursor.getInt(typeIndex));
                result.add(entity);
            }

            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * An aggregate query such as MAX returns exactly one row even for an empty table, so the 0
     * fallback applies only if moveToFirst fails. For an empty table that row holds NULL, and the
     * value returned is then whatever getLong yields for NULL.
     */
    public final long getLastUsageBackupTime() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT MAX(start_time) as lastbackuptimestamp FROM usagedataroom", 0);
        RoomDatabase database = this.database;
        Cursor cursor = DBUtil.query(database, statement, false, null);

        try {
            long time = 0L;
            if (cursor.moveToFirst()) {
                // Read by position 0 because the query selects a single column.
                time = cursor.getLong(0);
            }
            return time;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Same single-row MAX lookup as getLastUsageBackupTime, over SessionLengthUnlockCount instead
     * of the usage table.
     */
    public final long getLastSessionBackupTime() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT MAX(start_time) as lastbackuptimestamp FROM SessionLengthUnlockCount", 0);
        RoomDatabase database = this.database;
        Cursor cursor = DBUtil.query(database, statement, false, null);

        try {
            long time = 0L;
            if (cursor.moveToFirst()) {
                time = cursor.getLong(0);
            }
            return time;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
