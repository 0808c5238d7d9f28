package cashbackrouter

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.LocalPopup
import navigation.BaseRouter

/** The cashback screens' router: builds the commands that a cashback screen's fragment runs on itself. */
interface CashbackRouter : BaseRouter, livedata.Marker {

    /** A command that shows [popup] when the fragment runs it. */
    fun showPopup(popup: LocalPopup): (IQFragment) -> Unit

    /** Opens the deposit from a cashback screen. */
    val depositNavigator: app.di.CommonRouter
}
