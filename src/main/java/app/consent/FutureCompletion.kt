package app.consent

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import java.util.function.Consumer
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
                val value = (argument as Deferred<*>).getCompleted()
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                // The completer is marked as set in every branch, even when the future is already
                // complete.
                completer.set(value)
            } else if (error is CancellationException) {
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                completer.setCancelled()
            } else {
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                completer.setException(error)
            }
            else -> (target as Consumer<Any?>).accept(argument)
        }
    }

}
