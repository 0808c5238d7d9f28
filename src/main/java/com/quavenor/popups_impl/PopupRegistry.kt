package com.quavenor.popups_impl

import com.quavenor.popups_api.IPopup
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's own popups in the order they take precedence: when several of them wait, the one
 * registered first is shown first. A popup the app may show is registered once, when it is made.
 */
object PopupRegistry {
    @JvmStatic
    val registered: MutableList<IPopup> = CopyOnWriteArrayList()

    /** Adds [popup] after those registered before it; a popup registered again keeps its place. */
    @JvmStatic
    fun register(popup: IPopup) {
        if (popup !in registered) registered.add(popup)
    }
}
