package app.deposit.navigation

import app.livedata.MutableLiveData2
import com.quavenor.core.ui.fragment.IQFragment

class BackNavigationEvent : NavigationEvents {

    val pendingAction = MutableLiveData2<(IQFragment) -> Unit>()

    @Suppress("UNCHECKED_CAST")
    override fun popBack() {
        // Action 0 pops the back stack of whichever fragment this action is later called with.
        pendingAction.value = FragmentActions(0) as (IQFragment) -> Unit
    }
}
