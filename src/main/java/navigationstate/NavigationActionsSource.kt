package navigationstate

import androidx.lifecycle.LiveData
import com.quavenor.core.ui.fragment.IQFragment

/** A view model that asks its screen to open notices: each command is run with the screen's fragment. */
interface NavigationActionsSource {
    val noticesStream: LiveData<((IQFragment) -> Unit)?>
}
