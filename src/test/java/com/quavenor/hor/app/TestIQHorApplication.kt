package com.quavenor.hor.app

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The app as the tests run it (robolectric.properties): the activities a test leaves open (its trade room and what
 * that started) are destroyed when the test ends ([onTerminate], which Robolectric calls after each test). Their view
 * models and streams hang on the app's singletons (the tabs, the popup queue); left alive, hundreds of rooms of the
 * earlier tests of the JVM kept answering each change of the tabs, and the later tests' rooms waited behind them.
 */
class TestIQHorApplication : IQHorApplication() {

    private val open = ArrayList<Activity>()

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { open.add(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) { open.remove(activity) }
        })
    }

    override fun onTerminate() {
        val instrumentation = ShadowInstrumentation.getInstrumentation()
        for (activity in open.reversed()) {
            val state = (activity as? ComponentActivity)?.lifecycle?.currentState ?: Lifecycle.State.CREATED
            if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(activity)
            if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(activity)
            instrumentation.callActivityOnDestroy(activity)
        }
        super.onTerminate()
    }
}
