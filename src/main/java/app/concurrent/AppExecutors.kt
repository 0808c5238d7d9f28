package app.concurrent

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** The app's executors for callbacks of futures. */
object AppExecutors {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs each task on the main thread: at once when already there, otherwise posted to it. */
    @JvmField
    val main: Executor = Executor { task ->
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }
}
