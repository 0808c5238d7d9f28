/*
 * Turns tab configuration changes into a LiveData of the current tab's TabState.
 */
package trading.ui

import androidx.lifecycle.LiveData
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.toLiveData
import com.quavenor.hor.managers.tab.TabHelper
import io.reactivex.Flowable
import tabstate.TabState

class TabStateRepository(val tabHelper: TabHelper) : TabStateSource {

    /**
     * Each read of this getter builds a new chain, so callers should keep the LiveData they get.
     */
    override val tabs: LiveData<TabState>
        get() = tabHelper.configChanges
            .observeOn(RxSchedulers.ioScheduler)
            .flatMap {
                // A null current tab gives an empty Flowable, so that change is skipped.
                // distinctUntilChanged then drops repeats that are equal under TabState's equals.
                tabHelper.currentTab()?.let { Flowable.just(it) } ?: Flowable.empty()
            }
            .map { tab -> TabState(tab) }
            .distinctUntilChanged()
            .toLiveData()
}
