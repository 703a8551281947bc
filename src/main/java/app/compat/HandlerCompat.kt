/*
 * Builds Handlers whose messages are asynchronous, so they are not held back by sync barriers. It
 * picks, by API level, either the platform's static factory or a hidden constructor, and reaches
 * both through reflection. The init block runs this once on the main looper.
 */
package app.compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerCompat {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Wraps an async main-looper handler; any failure is ignored.
        runCatching {
            createAsync(Looper.getMainLooper()).asCoroutineDispatcher()
        }
    }

    @JvmStatic
    fun createAsync(looper: Looper): Handler {
        // From API 28 the public static Handler.createAsync is invoked reflectively, and the null
        // receiver is what invoke needs for a static method.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method: Method = Handler::class.java.getDeclaredMethod(
                "createAsync", Looper::class.java
            )
            method.invoke(null, looper) as Handler
        } else try {
            val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            // The arguments are the looper, no callback, and async true.
            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async handler.
            Handler(looper)
        }
    }
}
