/*
 * Passes task exceptions to the coroutine handler and reports them handled.
 */
package app.async

open class ExceptionAwareTask protected constructor() : SafeTaskBase(null, false) {
    final override fun handleException(e: Throwable): Boolean {
        CoroutineHelpers.handleCoroutineException(context, e)
        return true
    }
}
