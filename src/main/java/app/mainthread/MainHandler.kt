package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandler {

    /**
     * Written from any thread, so reads must see the latest value.
     */
    @Volatile private var choreographer: Choreographer? = null

    // Builds the main-thread handler once; any failure is swallowed.
    init {
        runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    // Creates an asynchronous handler for the looper, falling back to a plain one.
    fun createHandler(looper: Looper): Handler =
        if (Build.VERSION.SDK_INT >= 28)
            /**
             * API 28 and later expose Handler.createAsync; it is looked up reflectively, so a
             * missing method throws instead of falling back.
             */
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        else try {
            // Below API 28 the hidden async constructor is tried; if it is absent, a plain
            // synchronous Handler is used.
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) { Handler(looper) }
}
