package scheduling;

/** The fourth value SchedulerProviders (variant 0) resolves and does not use. No members. */
public interface ConfigProvider {
}
