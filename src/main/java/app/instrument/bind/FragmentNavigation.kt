package app.instrument.bind

import androidx.fragment.app.Fragment
import app.navigation.DetailsTarget
import com.quavenor.core.CoreServices
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * A single shared handler, exposed as a static field so Java code reads it without a getter.
 */
@JvmField
public val navigationHandler: PopupLiveDataObserver = object : PopupLiveDataObserver {
    override fun navigate(source: Fragment, entry: NavigatorEntry) {
        CoreServices.navigator()
        // Falls back to opening the entry when the details target does not handle it.
        if (!DetailsTarget.tryNavigate(source, entry)) {
            DetailsTarget.open(source, entry)
        }
    }
}
