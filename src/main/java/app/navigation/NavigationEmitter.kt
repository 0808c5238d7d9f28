package app.navigation

import androidx.lifecycle.MutableLiveData

/** Carries a view model's navigation commands to its screen: each one posted to [liveData]. */
class NavigationEmitter {
    @JvmField
    val liveData = MutableLiveData<Any?>()
}
