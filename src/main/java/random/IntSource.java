/*
 * Abstract int source, with a shared default taken from PlatformSupport and a serializable
 * forwarding instance.
 */
package random;

import platform.PlatformSupport;

public abstract class IntSource {
    public static final SerializedIntSource serialized = new SerializedIntSource();

	public abstract int nextBits();

	public abstract int nextInt();


    public static final IntSource defaultSource = PlatformSupport.current.defaultSource();
}
