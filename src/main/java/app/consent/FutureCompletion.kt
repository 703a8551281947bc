package app.consent

import androidx.concurrent.futures.k_2
import app.async.ResultHolder
import app.flow.ValueConsumer
import kotlin.jvm.internal.Lambda
import java.util.concurrent.CancellationException

// Completion handler; kind 0 completes the future of target from argument, any other kind hands argument to target
class FutureCompletion(val kind: Int, val target: Any, val argument: Any?) : Lambda<Unit>(1),
    Function1<Throwable?, Unit> {
    /**
     * Kind 0 handles three cases: a null error sets the holder's result, CancellationException
     * cancels with true, and any other error is set as the exception.
     */
    override fun invoke(error: Throwable?) {
        when (kind) {
            0 -> if (error == null) {
                val value = (argument as ResultHolder).result()
                val internalFuture = target as k_2
                // d is set to true in every branch, even when the future is already complete.
                internalFuture.d = true
                val localFuture = internalFuture.b
                if (localFuture != null && localFuture.g.set(value)) {
                    // a, b and c are cleared only when the call on g returns true; otherwise they
                    // stay as they were.
                    internalFuture.a = null
                    internalFuture.b = null
                    internalFuture.c = null
                }
            } else if (error is CancellationException) {
                val value = target as k_2
                value.d = true
                val localValueFuture = value.b
                if (localValueFuture != null && localValueFuture.g.cancel(true)) {
                    value.a = null
                    value.b = null
                    value.c = null
                }
            } else {
                val value = target as k_2
                value.d = true
                val localValueFuture = value.b
                if (localValueFuture != null && localValueFuture.g.setException(error)) {
                    value.a = null
                    value.b = null
                    value.c = null
                }
            }
            else -> (target as ValueConsumer).accept(argument)
        }
    }

}
