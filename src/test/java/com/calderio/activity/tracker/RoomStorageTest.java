/*
 * Opens the database through RoomDb.roomConfig.getDatabase with the test application, the same
 * call the app makes, and drives UsageDao directly. Rows are inserted out of order, then range
 * reads, sort order, generated ids, equality of read-back rows and the two MAX lookups are
 * checked. After each test the database is closed and RoomDb.instance is dropped so the next
 * getDatabase opens it afresh. rowsSurviveReopen does the same mid-test to show that rows live in
 * the database file and not in the open instance.
 */
package com.calderio.activity.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calderio.activity.tracker.db.RoomDb;
import com.calderio.activity.tracker.model.AppLaunchUsageDataRoom;
import com.calderio.activity.tracker.model.NotificationUsageDataRoom;
import com.calderio.activity.tracker.model.SessionLengthUnlockCount;
import com.calderio.activity.tracker.model.UnlockCount;
import com.calderio.activity.tracker.model.UsageDataRoom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import usage.database.UsageDao;

/** Room storage: the database as the app opens it, the five tables, range reads, MAX lookups. */
@RunWith(RobolectricTestRunner.class)
public class RoomStorageTest {
    private RoomDb db;
    private UsageDao dao;

    @Before
    public void open() {
        db = RoomDb.roomConfig.getDatabase(RuntimeEnvironment.getApplication());
        dao = db.getUsageDao();
    }

    @After
    public void close() {
        db.close();
        // Clearing the static lets the next getDatabase call open a new database rather than hand
        // back this closed one.
        RoomDb.instance = null;
    }

    @Test
    public void lastBackupTimesAreZeroOnEmptyTables() {
        assertEquals(0L, dao.getLastUsageBackupTime());
        assertEquals(0L, dao.getLastSessionBackupTime());
    }

    @Test
    public void usageRowsReadBackInRangeAndOrder() {
        // The rows are inserted out of order, so the read below proves they are sorted by start
        // time and not kept in insertion order.
        dao.insertUsageRooms(Arrays.asList(usage(300), usage(100), usage(500), usage(200)));
        // Both ends are inclusive: 100, 200 and 300 come back, and 500 does not.
        List<UsageDataRoom> rows = dao.getUsageRoomsBetween(100, 300);
        assertEquals(3, rows.size());
        assertEquals(100, rows.get(0).getMStartTime());
        assertEquals(200, rows.get(1).getMStartTime());
        assertEquals(300, rows.get(2).getMStartTime());
        UsageDataRoom first = rows.get(0);
        // The id is generated on insert, since usage() leaves it unset.
        assertTrue(first.getId() > 0);
        assertEquals("pkg100", first.getMPackageName());
        assertEquals("App 100", first.getMAppName());
        assertEquals(1000, first.getMUsageTime());
        assertEquals(7, first.getMAppCategory());
        // The lookup covers the whole table, so it gives 500 even though 500 lies outside the
        // range read above.
        assertEquals(500L, dao.getLastUsageBackupTime());
        // rows match by package name's text, also read back as new strings, and in hashed sets
        assertEquals(usage(100), first);
        assertTrue(new java.util.HashSet<>(rows).contains(usage(200)));
        // A String equal to the package name is still not equal to a row.
        assertFalse(first.equals("pkg100"));
    }

    @Test
    public void appLaunchAndNotificationRowsReadBack() {
        AppLaunchUsageDataRoom launch = new AppLaunchUsageDataRoom();
        launch.setMPackageName("a.b");
        launch.setMStartTime(20);
        launch.setMUsageTime(3);
        AppLaunchUsageDataRoom early = new AppLaunchUsageDataRoom();
        // early has no package name, so the table must accept a null there and return it as null.
        early.setMStartTime(10);
        dao.insertAppLaunches(Arrays.asList(launch, early));
        List<AppLaunchUsageDataRoom> launches = dao.getAppLaunchesBetween(0, 100);
        assertEquals(2, launches.size());
        assertEquals(10, launches.get(0).getMStartTime());
        assertNull(launches.get(0).getMPackageName());
        assertEquals("a.b", launches.get(1).getMPackageName());
        assertEquals(3, launches.get(1).getMUsageTime());
        // The row read back equals the inserted object and shares its hashCode, so the two methods
        // agree.
        assertEquals(launch, launches.get(1));
        assertEquals(launch.hashCode(), launches.get(1).hashCode());

        NotificationUsageDataRoom note = new NotificationUsageDataRoom();
        note.setMPackageName("c.d");
        note.setMAppName("Mail");
        note.setMStartTime(50);
        note.setMUsageTime(2);
        dao.insertNotifications(Arrays.asList(note));
        // A range whose two ends are equal still returns the row starting at that instant.
        List<NotificationUsageDataRoom> notes = dao.getNotificationsBetween(50, 50);
        assertEquals(1, notes.size());
        assertEquals("Mail", notes.get(0).getMAppName());
        assertEquals(note, notes.get(0));
        assertEquals(0, dao.getNotificationsBetween(51, 100).size());
    }

    @Test
    public void unlockAndSessionRowsReadBack() {
        UnlockCount late = unlock(40, 5);
        UnlockCount soon = unlock(30, 2);
        // late is inserted first, but the read returns soon first, again ordered by start time.
        dao.insertUnlockCounts(Arrays.asList(late, soon));
        List<UnlockCount> unlocks = dao.getUnlockCountsBetween(0, 100);
        assertEquals(2, unlocks.size());
        assertEquals(30, unlocks.get(0).getMStartTime());
        assertEquals(2, unlocks.get(0).getMUnlockCount());
        assertEquals(40, unlocks.get(1).getMStartTime());
        assertEquals(1, unlocks.get(1).getMType());

        ArrayList<SessionLengthUnlockCount> sessions = new ArrayList<>();
        sessions.add(session(700));
        sessions.add(session(900));
        sessions.add(session(800));
        dao.insertSessionUnlockCounts(sessions);
        // 900 is the largest start among 700, 900 and 800, so the lookup takes the maximum and not
        // the last row inserted.
        assertEquals(900L, dao.getLastSessionBackupTime());
        // The session table is not the usage table.
        assertEquals(0L, dao.getLastUsageBackupTime());
    }

    @Test
    public void rowsSurviveReopen() {
        dao.insertUsageRooms(Arrays.asList(usage(42)));
        db.close();
        RoomDb.instance = null;
        db = RoomDb.roomConfig.getDatabase(RuntimeEnvironment.getApplication());
        dao = db.getUsageDao();
        assertEquals(42L, dao.getLastUsageBackupTime());
        assertEquals(1, dao.getUsageRoomsBetween(0, 100).size());
    }

    /**
     * Each start gets its own package name, so rows built with different starts never compare
     * equal.
     */
    private static UsageDataRoom usage(long start) {
        UsageDataRoom room = new UsageDataRoom();
        room.setMPackageName("pkg" + start);
        room.setMAppName("App " + start);
        room.setMStartTime(start);
        room.setMUsageTime(1000);
        room.setMAppCategory(7);
        return room;
    }

    private static UnlockCount unlock(long start, int count) {
        UnlockCount unlock = new UnlockCount();
        unlock.setMStartTime(start);
        unlock.setMUnlockCount(count);
        unlock.setMUsageTime(60);
        unlock.setMType(1);
        return unlock;
    }

    private static SessionLengthUnlockCount session(long start) {
        SessionLengthUnlockCount session = new SessionLengthUnlockCount();
        session.setMStartTime(start);
        session.setMUnlockCount(1);
        return session;
    }
}
