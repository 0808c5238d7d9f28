package trading.ui

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.dialogs.whatsnew.IWhatsNewDelegate

/**
 * The what's-new video of an app version: once the version's content has loaded, the command that
 * [source] gives for it is posted to [liveData], and the screen observing it runs the command.
 */
class WhatsNewVideoHolder(val source: WhatsNewVideoSource) {
    val liveData = MutableLiveData<(IQFragment) -> Unit>()
}

/** Gives the command that shows the what's-new of an app version, through [delegate]'s dialog. */
class WhatsNewVideoSource(private val delegate: IWhatsNewDelegate) {
    fun load(versionCode: String): (IQFragment) -> Unit = { fragment -> delegate.showDialog(fragment, versionCode) }
}
