package router

import app.popup.PopupRepositoryImpl
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.LocalPopup
import navigation.Marker

/** The navigation of a screen that can only be closed. */
interface CloseableResult : Marker {
    /** The command that closes the screen it runs on. */
    fun close(): (IQFragment) -> Unit

    /** The command that queues [popup] in the app's popup manager, which shows it in its turn. */
    fun show(popup: LocalPopup): (IQFragment) -> Unit = { _ -> PopupRepositoryImpl.instance.showPopup(popup).subscribe() }
}
