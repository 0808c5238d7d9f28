package app.popups

import com.quavenor.popups_api.IPopup
import java.util.concurrent.Callable

/** Gives [popup] itself, once the steps before showing it are done. */
class PopupCallable(val popup: IPopup) : Callable<Any> {
    override fun call(): Any = popup
}
