/*
 * Builds one of two objects from four lazily resolved providers, choosing by the variant fixed at
 * construction. Variant 0 assembles an SQLite-backed event store. Any other value assembles a
 * DefaultScheduler. The same four slots hold different kinds of dependency depending on the
 * variant, so callers must fill them in the order the chosen branch casts them.
 */
package scheduling;

import android.content.Context;

import common.Supplier;
import di.Provider;
import java.time.Clock;
import storage.DefaultScheduler;
import storage.EventStore;
import storage.SqliteEventStore;
import storage.SqliteHelper;
import sync.SyncRunner;

import java.util.concurrent.Executor;

public final class SchedulerProviders implements Supplier {
    public final int variant;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public SchedulerProviders(Provider firstProvider, Provider secondProvider, Supplier thirdProvider, Provider fourthProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        // Each branch calls get on every provider it needs on each invocation, so a fresh or
        // shared instance depends entirely on the providers themselves.
        switch (this.variant) {
            case 0:
                Context context = (Context) this.firstProvider.get();
                Clock clock = (Clock) this.secondProvider.get();
                SqliteHelper sqliteHelper = (SqliteHelper) this.thirdProvider.get();
                // resolved but not passed on to the store
                ConfigProvider configProvider = (ConfigProvider) this.fourthProvider.get();
                return new SqliteEventStore(context, clock, sqliteHelper);
            default:
                // Here the slots hold, in order, an executor, a clock, an event store and a sync
                // runner.
                return new DefaultScheduler((Executor) this.firstProvider.get(), (Clock) this.secondProvider.get(), (EventStore) this.thirdProvider.get(), (SyncRunner) this.fourthProvider.get());
        }
    }
}
