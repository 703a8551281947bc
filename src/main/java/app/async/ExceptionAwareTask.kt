package app.async

import kotlin.jvm.internal.t_2

open class ExceptionAwareTask protected constructor() : SafeTaskBase(null, false) {
    /**
     * Final, so subclasses cannot change it. Every exception is passed on with the context and
     * reported as handled.
     */
    final override fun handleException(e: Throwable): Boolean {
        t_2.k(context, e)
        return true
    }
}
