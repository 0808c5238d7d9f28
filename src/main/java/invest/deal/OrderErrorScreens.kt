package invest.deal

import com.quavenor.core.ui.navigation.NavigatorEntry

/** The screen that tells the user why placing an invest order failed, for each error. */
fun interface OrderErrorScreens {
    fun forError(error: Throwable): NavigatorEntry
}
