/*
 * Declares batch inserts into the five usage tables, reads of four of them by a start-time range,
 * and two lookups of the latest start time stored. As RoomStorageTest checks, a range read
 * includes both ends and returns rows sorted by start time. Each lookup returns 0 on an empty
 * table and reads only its own table.
 */
package usage.database;

import com.calderio.activity.tracker.model.AppLaunchUsageDataRoom;
import com.calderio.activity.tracker.model.NotificationUsageDataRoom;
import com.calderio.activity.tracker.model.SessionLengthUnlockCount;
import com.calderio.activity.tracker.model.UnlockCount;
import com.calderio.activity.tracker.model.UsageDataRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO that RoomDb hands out; UsageDaoImpl is its only implementation.
 */
public interface UsageDao {
    void insertAppLaunches(List<AppLaunchUsageDataRoom> items);

    void insertNotifications(List<NotificationUsageDataRoom> items);

    void insertUnlockCounts(List<UnlockCount> items);

    void insertSessionUnlockCounts(ArrayList<SessionLengthUnlockCount> items);

    void insertUsageRooms(List<UsageDataRoom> items);

    ArrayList<AppLaunchUsageDataRoom> getAppLaunchesBetween(long start, long end);

    ArrayList<NotificationUsageDataRoom> getNotificationsBetween(long start, long end);

    ArrayList<UsageDataRoom> getUsageRoomsBetween(long start, long end);

    ArrayList<UnlockCount> getUnlockCountsBetween(long start, long end);

    long getLastUsageBackupTime();

    long getLastSessionBackupTime();
}
