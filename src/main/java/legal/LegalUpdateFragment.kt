package legal

import com.quavenor.core.ui.fragment.IQFragment

/** The popup that tells the user of an update of the legal documents; accepting it closes it. */
class LegalUpdateFragment : IQFragment() {

    /** Closes the popup. */
    fun closeScreen() {
        close()
    }
}
