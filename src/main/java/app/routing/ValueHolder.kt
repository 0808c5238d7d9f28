package app.routing

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController

/**
 * A Compose screen flow's navigation: the [navigator] (the marker it is given) builds commands, and
 * commands posted to [commands] are run with the flow's NavHostController.
 */
open class ValueHolder<T>(marker: Marker) {
    @Suppress("UNCHECKED_CAST")
    val navigator: T = marker as T

    val commands = MutableLiveData<(NavHostController) -> Unit>()
}
