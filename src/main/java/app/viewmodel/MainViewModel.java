/*
 * Maps a type name to a Room table, a row-reading kind and a LiveData target. It then runs one
 * grouped SQL query on a background executor and posts the rows to that target. loadUsage returns
 * before the rows exist, so callers must observe the LiveData rather than read it right after the
 * call.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;

import com.calderio.activity.tracker.db.RoomDb;
import com.calderio.activity.tracker.model.AppLaunchUsageDataRoom;
import com.calderio.activity.tracker.model.NotificationUsageDataRoom;
import com.calderio.activity.tracker.model.UsageDataRoom;

import java.util.List;

import app.click.UsageLoadTask;
import usage.database.UsageDaoImpl;
import usage.database.UsageQueryTask;

/**
 * The per-app lists of the three list tabs. loadUsage sums the stored rows of one type that start
 * in [start, end] per package, largest total first, and posts them to that type's LiveData:
 * "screentime" to UsageList, "applaunchcount" to applaunchUsageList, "notificationcount" to
 * notificationUsageList. The query runs on UsageLoadTask's thread, after any sync started before.
 */
public class MainViewModel extends AndroidViewModel {
    public final MutableLiveData<List<UsageDataRoom>> UsageList = new MutableLiveData<>();
    public final MutableLiveData<List<AppLaunchUsageDataRoom>> applaunchUsageList = new MutableLiveData<>();
    public final MutableLiveData<List<NotificationUsageDataRoom>> notificationUsageList = new MutableLiveData<>();

    public MainViewModel(Application application) {
        super(application);
    }

    public void loadUsage(long start, String type, long end) {
        // UsageQueryTask kinds: 0 app launches, 1 usage, any other notifications
        int kind;
        String table;
        MutableLiveData target;
        if ("applaunchcount".equals(type)) {
            kind = 0;
            table = "AppLaunchUsageDataRoom";
            target = applaunchUsageList;
        } else if ("notificationcount".equals(type)) {
            kind = 2;
            table = "NotificationUsageDataRoom";
            target = notificationUsageList;
        } else {
            kind = 1;
            table = "UsageDataRoom";
            target = UsageList;
        }
        Application application = getApplication();
        UsageLoadTask.executor.execute(() -> {
            UsageDaoImpl dao = (UsageDaoImpl) RoomDb.roomConfig.getDatabase(application).getUsageDao();
            // UsageQueryTask reads id, app_name, app_category, package_name, usage_time, start_time
            // by position.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MIN(id), app_name, app_category, package_name, SUM(usage_time), MIN(start_time) FROM "
                    + table + " WHERE start_time>=? AND start_time<=? GROUP BY package_name ORDER BY SUM(usage_time) DESC", 2);
            // Both bounds are inclusive, so with start 1000 and end 2000, rows starting at exactly
            // 1000 or 2000 are counted. The table name is joined into the SQL text because
            // placeholders bind values, not identifiers. It is always one of the three fixed names
            // chosen above.
            query.bindLong(1, start);
            query.bindLong(2, end);
            // postValue is needed because this runs off the main thread. If several posts arrive
            // before the main thread runs, observers see only the last. Rows A 10, A 20, B 25 give
            // A with 30 first, then B with 25. app_name and app_category are bare columns, so
            // SQLite takes each from one row of its group.
            target.postValue(new UsageQueryTask(dao, query, kind).readRooms());
        });
    }
}
