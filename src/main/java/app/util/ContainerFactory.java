/*
 * A one-method factory whose newContainer returns the container as a plain Object.
 */
package app.util;

/**
 * Makes a new empty container (AppHelper.newContainer()).
 */
public interface ContainerFactory {
    Object newContainer();
}
