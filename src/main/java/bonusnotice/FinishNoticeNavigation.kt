package bonusnotice

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment

/**
 * The commands of the deposit bonus finish notice: [source] builds them, and those posted to
 * [liveData] are run by the notice fragment on itself.
 */
class FinishNoticeNavigation {

    val liveData = MutableLiveData<(IQFragment) -> Unit>()

    val source = Commands()

    class Commands {
        /** The notice's action: it was read, so the notice closes. */
        fun confirm(): (IQFragment) -> Unit = { fragment -> fragment.close() }

        /** Closes the notice. */
        fun close(): (IQFragment) -> Unit = { fragment -> fragment.close() }
    }
}
