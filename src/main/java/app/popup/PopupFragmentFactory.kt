/*
 * Wraps a navigator entry's own fragment factory. It builds the fragment the entry would build,
 * then adds a PopupLifecycleObserver carrying the popup's id, its trigger and the repository, so
 * the popup follows that fragment's lifecycle.
 */
package app.popup

import android.content.Context
import androidx.fragment.app.Fragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.popups_api.IPopup
import com.quavenor.popups_api.PopupLifecycleObserver

class PopupFragmentFactory(
    private val entry: NavigatorEntry,
    private val popup: IPopup,
    private val popupRepository: PopupRepository
) : (Context) -> Fragment {
    override fun invoke(context: Context): Fragment {
        val fragment = entry.fragmentFactory.invoke(context)
        fragment.lifecycle.addObserver(
            PopupLifecycleObserver(popup.id, popup.getTrigger(), popupRepository)
        )

        return fragment
    }
}
