/*
 * Delivers a completion state to a continuation, coordinating with the suspending side through an
 * atomic decision field. Completion takes the same path as resumption. If resumption comes before
 * suspension, the field moves to resumed and the state is left for the suspending side. If
 * suspension came first, the intercepted continuation is resumed with the state converted to a
 * result.
 */
package app.async

import continuations.ContinuationHelpers
import resumable.ResumableBase
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class SingleResumeTask protected constructor() : ResumableBase<Any?>(null, null) {
    @Volatile
    private var _decision = UNDECIDED

    override fun onCompleted(state: Any?) {
        onResumed(state)
    }

    override fun onResumed(state: Any?) {
        // A failed compare-and-set means the decision changed concurrently, so the loop rereads
        // it.
        while (true) {
            when (decisionUpdater[this]) {
                UNDECIDED -> {
                    // Resumed before suspension: the result is picked up by the suspending side
                    if (decisionUpdater.compareAndSet(this, UNDECIDED, RESUMED))
                        return
                }
                SUSPENDED -> break
                else -> throw IllegalStateException("Already resumed")
            }
        }
        CoroutineHelpers.resumeCancellableWith(ContinuationHelpers.intercept(continuation), ContinuationHelpers.toResult(state), null)
    }

    companion object {
        @JvmField val decisionUpdater =
                AtomicIntegerFieldUpdater.newUpdater(SingleResumeTask::class.java, "_decision")
        private const val UNDECIDED = 0
        private const val SUSPENDED = 1
        private const val RESUMED = 2
    }
}
