package executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The app's shared executors: one background thread for short loads, and the main thread's handler. */
object AppExecutors {
    @JvmField
    val backgroundExecutor: ExecutorService = Executors.newSingleThreadExecutor { task ->
        Thread(task, "app-background").apply { isDaemon = true }
    }

    @JvmStatic
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
