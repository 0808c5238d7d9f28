package navigation

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment

/**
 * Navigation actions posted by view models, handed one by one, in order, on the main thread to
 * the screen that observes [actions].
 */
class NavigationQueue {

    private val events = MutableLiveData<(IQFragment) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    val actions: LiveData<(IQFragment) -> Unit>
        get() = events

    /**
     * Each action runs once: a screen whose view is made again (back from a screen opened over it)
     * observes [actions] anew and is handed the last action again, which then does nothing.
     */
    fun post(action: (IQFragment) -> Unit) {
        var taken = false
        val once: (IQFragment) -> Unit = { fragment -> if (!taken) { taken = true; action(fragment) } }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            events.value = once
        } else {
            mainHandler.post { events.value = once }
        }
    }

    /** Posts an action whose result is not used (the app's case-numbered callbacks). */
    @JvmName("postAny")
    fun post(action: Function1<IQFragment, Any?>) {
        val run: (IQFragment) -> Unit = { fragment -> action(fragment) }
        post(run)
    }
}
