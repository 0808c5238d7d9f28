// Stand-in for androidx.lifecycle:lifecycle-process's ProcessLifecycleOwner (not served here).
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * The whole app's lifecycle: started while one of its activities is started, resumed while one is
 * resumed. Pause and stop wait [TIMEOUT_MS], so that a configuration change does not send them.
 */
class ProcessLifecycleOwner private constructor() : LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    private var started = 0
    private var resumed = 0
    private var pauseSent = true
    private var stopSent = true
    private var initialized = false
    private val delayed = Runnable { a(this) }

    override val lifecycle: Lifecycle get() = registry

    /** Starts following the activities of [context]'s application. */
    fun attach(context: Context) {
        if (initialized) return
        initialized = true
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                if (++started == 1 && stopSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                    stopSent = false
                }
            }
            override fun onActivityResumed(activity: Activity) {
                if (++resumed == 1) {
                    if (pauseSent) {
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                        pauseSent = false
                    } else mainHandler.removeCallbacks(delayed)
                }
            }
            override fun onActivityPaused(activity: Activity) {
                if (--resumed == 0) mainHandler.postDelayed(delayed, TIMEOUT_MS)
            }
            override fun onActivityStopped(activity: Activity) {
                started--
                dispatchStopIfNeeded()
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun dispatchPauseIfNeeded() {
        if (resumed == 0) {
            pauseSent = true
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }

    private fun dispatchStopIfNeeded() {
        if (started == 0 && pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            stopSent = true
        }
    }

    companion object {
        const val TIMEOUT_MS = 700L
        private val instance by lazy { ProcessLifecycleOwner() }

        @JvmStatic
        fun get(): LifecycleOwner = instance

        /** The delayed step after the last activity paused: sends pause, then stop if none is started. */
        @JvmStatic
        fun a(owner: ProcessLifecycleOwner) {
            owner.dispatchPauseIfNeeded()
            owner.dispatchStopIfNeeded()
        }
    }
}
