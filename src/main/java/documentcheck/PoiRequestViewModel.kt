package documentcheck

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment
import io.reactivex.processors.PublishProcessor

/**
 * The model of the screen that asks how the proof of identity is given: as a file, with the camera,
 * or not now.
 */
interface PoiRequestViewModel {
    /** True while the answer is being sent. */
    val isLoading: MutableLiveData<Boolean>

    /** Where the answer leads. */
    val navigation: Navigation

    /** Tells the screen to close. */
    val closeEvents: CloseEvents

    /** The commands that open the next screen ([events]), made by [screens] (a [PoiNavigation]). */
    class Navigation(val screens: Any) {
        val events = MutableLiveData<(IQFragment) -> Unit>()
    }

    /** The requests to close the screen. */
    class CloseEvents {
        val closes: PublishProcessor<Boolean> = PublishProcessor.create()

        fun publish(close: Boolean) = closes.onNext(close)
    }
}
