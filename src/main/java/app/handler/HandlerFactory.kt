/*
 * Creates Handlers whose messages are asynchronous, so they are not held back by synchronization
 * barriers on the looper. On API 28 and above it uses the static createAsync, before that the
 * constructor that takes an async flag, and a plain handler if that constructor is missing. On
 * first access to the object, init builds one such handler and drops the result and any error.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

internal object HandlerFactory {
    const val DEFAULT_FLAGS = 0

    init {
        // Wraps an async handler for the main looper once; any failure is ignored.
        runCatching { createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    @Suppress("UNCHECKED_CAST")
    public fun createMainHandler(
        looper: Looper,
    ): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            // createAsync is static, so it is invoked with a null receiver.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                val constructor =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType,
                    )

                // The final true is the async flag, and the null means no callback.
                constructor.newInstance(looper, null, true)
            } catch (cause: NoSuchMethodException) {
                // This fallback handler posts ordinary synchronous messages.
                Handler(looper)
            }
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
