package common;

import di.Provider;

/** A Provider that scheduling.SchedulerProviders is and takes. */
public interface Supplier extends Provider {
}
