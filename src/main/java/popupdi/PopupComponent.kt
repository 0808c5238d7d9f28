package popupdi

import app.popup.PopupRepositoryImpl
import dagger.internal.Provider

/** The popups' component as the screens' wiring reaches it: the providers of what it holds. */
interface PopupComponent {

    /** Gives the app's [app.popup.PopupRepository], the one that shows the popups, on each [get]. */
    class PopupRepositoryProvider : Provider<Any?> {
        override fun get(): Any? = PopupRepositoryImpl.instance
    }
}
