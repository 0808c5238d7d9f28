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

    /** The expiration the current tab's instrument is traded at (an asset's conditions are shown at it). */
    fun tabInfo(): Flowable<com.quavenor.core.microservices.trading.response.instrument.TradingExpiration>
}
