package tabs

import com.quavenor.core.tabs.TabInfo
import io.reactivex.Flowable

/** The trade room's open tabs; each stream gives the latest value, then every change. */
interface TabsRepository {
    /** All open tabs, in order. */
    fun observeTabs(): Flowable<List<TabInfo>>

    /** The current tab. */
    fun observeTabInfo(): Flowable<TabInfo>

    /** The current tab. */
    fun observeTab(): Flowable<TabInfo>

    /** The current tab. */
    fun currentTab(): Flowable<TabInfo>

    /** The current tab. */
    fun tabInfo(): Flowable<TabInfo>
}
