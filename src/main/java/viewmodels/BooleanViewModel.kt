package viewmodels

import androidx.lifecycle.MutableLiveData

/**
 * A view model that keeps one on/off choice of its screen: whether the screen is shown in the
 * black theme ([theme]); off until [Theme.black] turns it on.
 */
open class BooleanViewModel : BaseViewModel() {

    /** The screen's theme: [isBlack] tells the screen whether to draw itself black. */
    class Theme {
        val isBlack = MutableLiveData(false)

        /** Switches the screen to the black theme. */
        fun black() {
            isBlack.postValue(true)
        }
    }

    val theme = Theme()
}
