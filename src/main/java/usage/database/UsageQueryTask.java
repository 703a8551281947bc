/*
 * Runs a caller-supplied Room query and turns its rows into a list of app launch, usage or
 * notification entities, chosen by kind. call() hands off to readRooms(), which opens a cursor on
 * the DAO's database, builds one entity per row and closes the cursor. The query itself is held
 * until finalize() returns it to Room's pool, so the task can be called more than once.
 */
package usage.database;

import android.database.Cursor;

import com.calderio.activity.tracker.model.AppLaunchUsageDataRoom;
import com.calderio.activity.tracker.model.NotificationUsageDataRoom;
import com.calderio.activity.tracker.model.UsageDataRoom;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class UsageQueryTask implements Callable {
   // 0 app launches, 1 usage, otherwise notifications
   public final int kind;
   public final UsageDaoImpl dao;
   /**
    * Owned by this task: readRooms() only reads from it, and it is released only when the task is
    * finalized.
    */
   public final RoomSQLiteQuery statement;

   public UsageQueryTask(UsageDaoImpl dao, RoomSQLiteQuery statement, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.statement = statement;
   }

   /**
    * Reads columns by fixed position, not by name: 0 id, 1 app_name, 2 app_category, 3
    * package_name, 4 usage_time, 5 start_time. The query given to the constructor must select
    * exactly these columns in this order, or values land in the wrong setters.
    */
   public final ArrayList readRooms() {
      int kind = this.kind;
      RoomSQLiteQuery statement = this.statement;
      UsageDaoImpl dao = this.dao;
      // All three branches read the same six positions and differ only in the entity class they
      // create.
      switch (kind) {
         case 0: {
            Cursor c = dao.database.query(statement);

            ArrayList rooms;
            try {
               ArrayList res = new ArrayList(c.getCount());

               while(c.moveToNext()) {
                  AppLaunchUsageDataRoom room = new AppLaunchUsageDataRoom();
                  room.setId(c.getInt(0));
                  if (c.isNull(1)) {
                     room.setMAppName(null);
                  } else {
                     room.setMAppName(c.getString(1));
                  }

                  room.setMAppCategory(c.getInt(2));
                  if (c.isNull(3)) {
                     room.setMPackageName(null);
                  } else {
                     room.setMPackageName(c.getString(3));
                  }

                  room.setMUsageTime(c.getLong(4));
                  room.setMStartTime(c.getLong(5));
                  res.add(room);
               }

               rooms = res;
            } finally {
               // Only the cursor is closed here. The statement is left unreleased so a later
               // call() can run it again.
               c.close();
            }

            return rooms;
         }
         case 1: {
            Cursor c = dao.database.query(statement);

            ArrayList rooms;
            try {
               ArrayList res = new ArrayList(c.getCount());

               while(c.moveToNext()) {
                  UsageDataRoom room = new UsageDataRoom();
                  room.setId(c.getInt(0));
                  if (c.isNull(1)) {
                     room.setMAppName(null);
                  } else {
                     room.setMAppName(c.getString(1));
                  }

                  room.setMAppCategory(c.getInt(2));
                  if (c.isNull(3)) {
                     room.setMPackageName(null);
                  } else {
                     room.setMPackageName(c.getString(3));
                  }

                  room.setMUsageTime(c.getLong(4));
                  room.setMStartTime(c.getLong(5));
                  res.add(room);
               }

               rooms = res;
            } finally {
               c.close();
            }

            return rooms;
         }
         default: {
            Cursor c = dao.database.query(statement);

            ArrayList rooms;
            try {
               ArrayList res = new ArrayList(c.getCount());

               while(c.moveToNext()) {
                  NotificationUsageDataRoom room = new NotificationUsageDataRoom();
                  room.setId(c.getInt(0));
                  if (c.isNull(1)) {
                     room.setMAppName(null);
                  } else {
                     room.setMAppName(c.getString(1));
                  }

                  room.setMAppCategory(c.getInt(2));
                  if (c.isNull(3)) {
                     room.setMPackageName(null);
                  } else {
                     room.setMPackageName(c.getString(3));
                  }

                  room.setMUsageTime(c.getLong(4));
                  room.setMStartTime(c.getLong(5));
                  res.add(room);
               }

               rooms = res;
            } finally {
               c.close();
            }

            return rooms;
         }
      }
   }

   /**
    * Every branch makes the same readRooms() call, which does its own switch on kind, so the type
    * of the list elements depends on kind alone.
    */
   @Override
   public final Object call() {
      Object result;
      switch (this.kind) {
         case 0:
            result = this.readRooms();
            break;
         case 1:
            result = this.readRooms();
            break;
         default:
            result = this.readRooms();
      }

      return result;
   }

   // Releases the pooled query once the task is collected.
   @Override
   public final void finalize() {
      int kind = this.kind;
      RoomSQLiteQuery statement = this.statement;
      // Each branch makes the same release call, so the pooled query is returned whatever the
      // kind.
      switch (kind) {
         case 0:
            statement.release();
            break;
         case 1:
            statement.release();
            break;
         default:
            statement.release();
      }

   }
}
