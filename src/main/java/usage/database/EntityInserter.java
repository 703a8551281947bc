/*
 * Builds the INSERT OR REPLACE statement for one of five activity tables and binds one entity's
 * fields into it. Room's EntityInsertionAdapter calls createQuery() to prepare the statement, then
 * calls bind() once for each entity passed to insert(). So one instance only ever handles one
 * entity class. The same index must select matching cases in both methods, and any index outside 0
 * to 3 falls through to the app launch table.
 */
package usage.database;

import com.calderio.activity.tracker.model.AppLaunchUsageDataRoom;
import com.calderio.activity.tracker.model.NotificationUsageDataRoom;
import com.calderio.activity.tracker.model.SessionLengthUnlockCount;
import com.calderio.activity.tracker.model.UnlockCount;
import com.calderio.activity.tracker.model.UsageDataRoom;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes one of five row types with INSERT OR REPLACE. tableIndex picks both the SQL text in createQuery()
 * and how an entity's fields are placed into it in bind(), so the two switches must stay in step.
 */
public final class EntityInserter extends EntityInsertionAdapter {
   // 0 usage, 1 unlock count, 2 session unlock count, 3 notification, otherwise app launch
   public final int tableIndex;

   /**
    * The index is fixed for the life of the adapter. Passing 4, or any other value outside 0 to 3,
    * selects the app launch table and makes bind() expect AppLaunchUsageDataRoom entities.
    */
   public EntityInserter(RoomDatabase database, int tableIndex) {
      super(database);
      this.tableIndex = tableIndex;
   }

   /**
    * Every statement puts the id first and wraps it in nullif(?, 0). An entity whose id is 0 is
    * written with a NULL id, and any other id is written as is, so OR REPLACE overwrites any row
    * that conflicts with it instead of failing.
    */
   @Override
   public final String createQuery() {
      String query;
      switch (this.tableIndex) {
         case 0:
            query = "INSERT OR REPLACE INTO `UsageDataRoom` (`id`,`package_name`,`start_time`,`usage_time`,`app_name`,`app_category`) VALUES (nullif(?, 0),?,?,?,?,?)";
            break;
         case 1:
            query = "INSERT OR REPLACE INTO `UnlockCount` (`id`,`start_time`,`unlock_count`,`usage_time`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
            break;
         case 2:
            query = "INSERT OR REPLACE INTO `SessionLengthUnlockCount` (`id`,`start_time`,`unlock_count`,`usage_time`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
            break;
         case 3:
            query = "INSERT OR REPLACE INTO `NotificationUsageDataRoom` (`id`,`package_name`,`start_time`,`usage_time`,`app_name`,`app_category`) VALUES (nullif(?, 0),?,?,?,?,?)";
            break;
         default:
            query = "INSERT OR REPLACE INTO `AppLaunchUsageDataRoom` (`id`,`package_name`,`start_time`,`usage_time`,`app_name`,`app_category`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      return query;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // The position numbers below follow the column order in createQuery() for the same index. The id is at
      // 1, and the remaining columns follow left to right.
      switch (this.tableIndex) {
         // When a getter returns null, the two text columns are bound with bindNull, so null is
         // never passed to bindString. The numeric columns are bound directly with no null check.
         case 0:
            // The cast throws ClassCastException if insert() is given entities of a class other
            // than the one this index expects.
            UsageDataRoom usageDataRoom = (UsageDataRoom)entity;
            statement.bindLong(1, usageDataRoom.getId());
            if (usageDataRoom.getMPackageName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, usageDataRoom.getMPackageName());
            }

            statement.bindLong(3, usageDataRoom.getMStartTime());
            statement.bindLong(4, usageDataRoom.getMUsageTime());
            if (usageDataRoom.getMAppName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, usageDataRoom.getMAppName());
            }

            statement.bindLong(6, usageDataRoom.getMAppCategory());
            break;
         // Both unlock tables have only numeric columns, so no field needs a null branch. Cases 1
         // and 2 bind the same way and differ only in the entity class.
         case 1:
            UnlockCount unlockCount = (UnlockCount)entity;
            statement.bindLong(1, unlockCount.getId());
            statement.bindLong(2, unlockCount.getMStartTime());
            statement.bindLong(3, unlockCount.getMUnlockCount());
            statement.bindLong(4, unlockCount.getMUsageTime());
            statement.bindLong(5, unlockCount.getMType());
            break;
         case 2:
            SessionLengthUnlockCount sessionLengthUnlockCount = (SessionLengthUnlockCount)entity;
            statement.bindLong(1, sessionLengthUnlockCount.getId());
            statement.bindLong(2, sessionLengthUnlockCount.getMStartTime());
            statement.bindLong(3, sessionLengthUnlockCount.getMUnlockCount());
            statement.bindLong(4, sessionLengthUnlockCount.getMUsageTime());
            statement.bindLong(5, sessionLengthUnlockCount.getMType());
            break;
         case 3:
            NotificationUsageDataRoom notificationUsageDataRoom = (NotificationUsageDataRoom)entity;
            statement.bindLong(1, notificationUsageDataRoom.getId());
            if (notificationUsageDataRoom.getMPackageName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, notificationUsageDataRoom.getMPackageName());
            }

            statement.bindLong(3, notificationUsageDataRoom.getMStartTime());
            statement.bindLong(4, notificationUsageDataRoom.getMUsageTime());
            if (notificationUsageDataRoom.getMAppName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, notificationUsageDataRoom.getMAppName());
            }

            statement.bindLong(6, notificationUsageDataRoom.getMAppCategory());
            break;
         // Reached for index 4 and any other value not matched above, mirroring the default branch
         // of createQuery().
         default:
            AppLaunchUsageDataRoom appLaunchUsageDataRoom = (AppLaunchUsageDataRoom)entity;
            statement.bindLong(1, appLaunchUsageDataRoom.getId());
            if (appLaunchUsageDataRoom.getMPackageName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, appLaunchUsageDataRoom.getMPackageName());
            }

            statement.bindLong(3, appLaunchUsageDataRoom.getMStartTime());
            statement.bindLong(4, appLaunchUsageDataRoom.getMUsageTime());
            if (appLaunchUsageDataRoom.getMAppName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, appLaunchUsageDataRoom.getMAppName());
            }

            statement.bindLong(6, appLaunchUsageDataRoom.getMAppCategory());
      }

   }
}
