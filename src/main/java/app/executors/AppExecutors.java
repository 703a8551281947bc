/*
 * Bundles three executors, each given once at construction. instance and lock are static, so one
 * shared set can be created and read under the same lock.
 */
package app.executors;

import java.util.concurrent.Executor;

/**
 * The app's executors, made once by AppHelper.getExecutors(): disk work, network (background)
 * work, and the main thread.
 */
public final class AppExecutors {
    /**
     * Null until assigned, and shared by every caller.
     */
    public static AppExecutors instance;
    /**
     * Final, so every thread synchronizes on the same object.
     */
    public static final Object lock = new Object();

    public final Executor diskIO;
    public final Executor networkIO;
    public final Executor mainThread;

    public AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }
}
