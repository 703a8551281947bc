/*
 * Gives Room's open helper schema version 1 and the SQL for five tables. Room calls
 * createAllTables on a new database and onOpen each time the database opens. onOpen hands the
 * connection on to RoomDb_Impl.
 */
package delegate;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.calderio.activity.tracker.db.RoomDb_Impl;

/**
 * Creates and drops the five tables for RoomOpenHelper. Column order follows the INSERTs in
 * EntityInserter; an id of 0 is inserted as NULL, so ids autoincrement.
 */
public final class RoomOpenDelegate extends RoomOpenHelper.Delegate {
    private final RoomDb_Impl database;

    public RoomOpenDelegate(RoomDb_Impl database) {
        // 1 is the schema version. Room compares it with the version stored in the file to decide
        // whether to migrate.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // UsageDataRoom, NotificationUsageDataRoom and AppLaunchUsageDataRoom share the same six
        // columns. That shared shape lets MainViewModel run one grouped query against any of them
        // by name. IF NOT EXISTS lets a file that already has some of the tables run this without
        // failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UsageDataRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `start_time` INTEGER NOT NULL, `usage_time` INTEGER NOT NULL, `app_name` TEXT, `app_category` INTEGER NOT NULL)");
        // UnlockCount and SessionLengthUnlockCount also share one shape: a start time, a count, a
        // usage time and a type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UnlockCount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `unlock_count` INTEGER NOT NULL, `usage_time` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SessionLengthUnlockCount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `unlock_count` INTEGER NOT NULL, `usage_time` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationUsageDataRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `start_time` INTEGER NOT NULL, `usage_time` INTEGER NOT NULL, `app_name` TEXT, `app_category` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppLaunchUsageDataRoom` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `start_time` INTEGER NOT NULL, `usage_time` INTEGER NOT NULL, `app_name` TEXT, `app_category` INTEGER NOT NULL)");
    }

    // Runs on a destructive migration; createAllTables follows.
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS keeps the drop from failing on a table that was never created.
        db.execSQL("DROP TABLE IF EXISTS `UsageDataRoom`");
        db.execSQL("DROP TABLE IF EXISTS `UnlockCount`");
        db.execSQL("DROP TABLE IF EXISTS `SessionLengthUnlockCount`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationUsageDataRoom`");
        db.execSQL("DROP TABLE IF EXISTS `AppLaunchUsageDataRoom`");
    }

    // No callbacks are registered on the builder, so there is nothing to tell.
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Hands the opened connection to the database object on every open, not only the first.
        this.database.onDatabaseOpened(db);
    }

    // Asked when room_master_table cannot vouch for the schema; the tables are accepted as they are.
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Validation always passes. A file whose tables differ from the CREATE statements above
        // still opens, and any difference shows up only when a statement touches it.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
