package usage.database;

import android.database.Cursor;

import androidx.activity.result.d_2;

import com.bumptech.glide.c_2;
import com.calderio.activity.tracker.model.AppLaunchUsageDataRoom;
import com.calderio.activity.tracker.model.NotificationUsageDataRoom;
import com.calderio.activity.tracker.model.SessionLengthUnlockCount;
import com.calderio.activity.tracker.model.UnlockCount;
import com.calderio.activity.tracker.model.UsageDataRoom;

import java.util.ArrayList;
import java.util.List;

import o1.s_2;
import o1.v_2;

/**
 * Holds one inserter per table. The indexes 0 to 4 passed below must match the cases in
 * EntityInserter.
 */
public final class UsageDaoImpl implements UsageDao {
    public final s_2 database;
    public final EntityInserter usageInserter;
    public final EntityInserter unlockInserter;
    public final EntityInserter sessionUnlockInserter;
    public final EntityInserter notificationInserter;
    public final EntityInserter appLaunchInserter;

    public UsageDaoImpl(s_2 database) {
        this.database = database;
        this.usageInserter = new EntityInserter(database, 0);
        this.unlockInserter = new EntityInserter(database, 1);
        this.sessionUnlockInserter = new EntityInserter(database, 2);
        this.notificationInserter = new EntityInserter(database, 3);
        // Index 4 has no case of its own and reaches the app launch default there.
        this.appLaunchInserter = new EntityInserter(database, 4);
    }

    public final void insertAppLaunches(List<AppLaunchUsageDataRoom> items) {
        s_2 database = this.database;
        database.b();
        database.c();

        try {
            this.appLaunchInserter.e(items);
            // This line is reached only when every item was written. The f() call in finally runs
            // either way, including after e(items) throws.
            database.i();
        } finally {
            database.f();
        }
    }

    public final void insertNotifications(List<NotificationUsageDataRoom> items) {
        s_2 database = this.database;
        database.b();
        database.c();

        try {
            this.notificationInserter.e(items);
            database.i();
        } finally {
            database.f();
        }
    }

    public final void insertUnlockCounts(List<UnlockCount> items) {
        s_2 database = this.database;
        database.b();
        database.c();

        try {
            this.unlockInserter.e(items);
            database.i();
        } finally {
            database.f();
        }
    }

    public final void insertSessionUnlockCounts(ArrayList<SessionLengthUnlockCount> items) {
        s_2 database = this.database;
        database.b();
        database.c();

        try {
            this.sessionUnlockInserter.e(items);
            database.i();
        } finally {
            database.f();
        }
    }

    public final void insertUsageRooms(List<UsageDataRoom> items) {
        s_2 database = this.database;
        database.b();
        database.c();

        try {
            this.usageInserter.e(items);
            database.i();
        } finally {
            database.f();
        }
    }

    /**
     * Both bounds are inclusive, so start 1000 and end 2000 also return rows whose start_time is
     * exactly 1000 or 2000. If start is greater than end, the list is empty. Rows come back sorted
     * by start_time in ascending order.
     */
    public final ArrayList<AppLaunchUsageDataRoom> getAppLaunchesBetween(long start, long end) {
        v_2 statement = v_2.c(2, "SELECT * from AppLaunchUsageDataRoom where start_time>=? and start_time<=? order by start_time ASC");
        statement.f(1, start);
        statement.f(2, end);
        s_2 database = this.database;
        Cursor cursor = d_2.f(database, statement, "query(db, acquire, false, null)");

        try {
            // Column indexes are fetched once before the loop rather than for each row, so the
            // loop does not depend on the order SELECT * returns columns in.
            int idIndex = c_2.q(cursor, "id");
            int packageIndex = c_2.q(cursor, "package_name");
            int startIndex = c_2.q(cursor, "start_time");
            int usageIndex = c_2.q(cursor, "usage_time");
            int nameIndex = c_2.q(cursor, "app_name");
            int categoryIndex = c_2.q(cursor, "app_category");

            ArrayList<AppLaunchUsageDataRoom> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                AppLaunchUsageDataRoom entity = new AppLaunchUsageDataRoom();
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
            // The cursor is closed before the statement is released. Both steps run even if
            // reading throws, and the caller gets no open cursor back.
            cursor.close();
            statement.release();
        }
    }

    public final ArrayList<NotificationUsageDataRoom> getNotificationsBetween(long start, long end) {
        // SQLite matches table names without regard to case, so this lowercase name reaches the
        // table the inserter writes as NotificationUsageDataRoom.
        v_2 statement = v_2.c(2, "SELECT * from notificationusagedataroom where start_time>=? and start_time<=? order by start_time ASC");
        statement.f(1, start);
        statement.f(2, end);
        s_2 database = this.database;
        Cursor cursor = d_2.f(database, statement, "query(db, acquire, false, null)");

        try {
            int idIndex = c_2.q(cursor, "id");
            int packageIndex = c_2.q(cursor, "package_name");
            int startIndex = c_2.q(cursor, "start_time");
            int usageIndex = c_2.q(cursor, "usage_time");
            int nameIndex = c_2.q(cursor, "app_name");
            int categoryIndex = c_2.q(cursor, "app_category");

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
        // USAGEDATAROOM is the same table the inserter writes as UsageDataRoom, because table
        // names are case-insensitive.
        v_2 statement = v_2.c(2, "SELECT * from USAGEDATAROOM where start_time>=? and start_time<=? order by start_time ASC");
        statement.f(1, start);
        statement.f(2, end);
        s_2 database = this.database;
        Cursor cursor = d_2.f(database, statement, "query(db, acquire, false, null)");

        try {
            int idIndex = c_2.q(cursor, "id");
            int packageIndex = c_2.q(cursor, "package_name");
            int startIndex = c_2.q(cursor, "start_time");
            int usageIndex = c_2.q(cursor, "usage_time");
            int nameIndex = c_2.q(cursor, "app_name");
            int categoryIndex = c_2.q(cursor, "app_category");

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

    public final ArrayList<UnlockCount> getUnlockCountsBetween(long start, long end) {
        // UnlockCount rows have no text columns, so every field is read without a null check.
        v_2 statement = v_2.c(2, "SELECT * from unlockcount where start_time>=? and start_time<=? order by start_time ASC");
        statement.f(1, start);
        statement.f(2, end);
        s_2 database = this.database;
        Cursor cursor = d_2.f(database, statement, "query(db, acquire, false, null)");

        try {
            int idIndex = c_2.q(cursor, "id");
            int startIndex = c_2.q(cursor, "start_time");
            int countIndex = c_2.q(cursor, "unlock_count");
            int usageIndex = c_2.q(cursor, "usage_time");
            int typeIndex = c_2.q(cursor, "type");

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

    public final long getLastUsageBackupTime() {
        // On an empty table MAX still returns one row holding NULL, which Android's cursor reads
        // as 0. The 0 default covers a cursor with no rows at all. Either way, 0 means nothing has
        // been stored yet.
        v_2 statement = v_2.c(0, "SELECT MAX(start_time) as lastbackuptimestamp FROM usagedataroom");
        s_2 database = this.database;
        Cursor cursor = d_2.f(database, statement, "query(db, acquire, false, null)");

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

    public final long getLastSessionBackupTime() {
        // This reads the latest start_time from SessionLengthUnlockCount, not from UnlockCount. It
        // follows the same rule that an empty table yields 0.
        v_2 statement = v_2.c(0, "SELECT MAX(start_time) as lastbackuptimestamp FROM SessionLengthUnlockCount");
        s_2 database = this.database;
        Cursor cursor = d_2.f(database, statement, "query(db, acquire, false, null)");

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
