/*
 * Abstract hooks with no shared state: reflection lookups on a class, a support check, and a void
 * corner-path call whose only output channel is the PathSegment it receives.
 */
package app.binding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.shadow.PathSegment;

/**
 * All three constructors discard their argument, and no state is kept. Subclasses supply every
 * lookup.
 */
public abstract class CornerPathProvider {
    public CornerPathProvider() {
    }

    /**
     * The Intrinsics parameter only selects this overload.
     */
    public CornerPathProvider(kotlin.jvm.internal.Intrinsics result) {
    }

    public CornerPathProvider(Object owner) {
    }

    public abstract Constructor findConstructor(Class cls);

    public abstract Method findMethod(Class cls, Field field);

    public abstract boolean isSupported(Class cls);

    public abstract String[] listFieldNames(Class cls);

    public abstract void getCornerPath(float interpolation, float size, PathSegment pathSegment);
}
