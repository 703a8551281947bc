/*
 * An immutable holder for three untyped values and a variant number, all set once in the
 * constructor. What each value means depends on the variant the caller passes.
 */
package scheduling;

/**
 * The step UsageListTask (variant 0) and app.events.NativeAdHandler hand to the event store. Nothing
 * runs it; it has only its constructor: three values and the variant.
 */
public final class SendTask {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int variant;

    public SendTask(Object first, Object second, Object third, int variant) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.variant = variant;
    }
}
