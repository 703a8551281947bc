/*
 * A container type whose constructor takes allowNullValues and keeps nothing from it.
 */
package app.util;

/**
 * The container AppHelper.newContainer() makes for kinds outside 2 to 9. It has only its
 * constructor.
 */
public final class DefaultContainer {
    public DefaultContainer(boolean allowNullValues) {
    }
}
