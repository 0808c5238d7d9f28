package instrument

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment
import navigation.InstrumentNavigator
import viewmodel.BaseViewModel

/**
 * The view model of the actions on the chosen instrument; it leaves its screen through
 * [navigation], whose [Navigation.events] the screen observes and runs on itself.
 */
class InstrumentActionsViewModel(navigator: InstrumentNavigator) : BaseViewModel() {

    val navigation = Navigation(navigator)

    /**
     * The screen's navigation: the [navigator] that builds commands and the commands posted, each
     * a function of the screen's [IQFragment].
     */
    class Navigation(val navigator: InstrumentNavigator) {
        val events = MutableLiveData<Any>()
    }
}
