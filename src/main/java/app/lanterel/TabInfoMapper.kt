package app.lanterel

import com.quavenor.core.tabs.TabInfo

/** Maps a trade room tab to the asset it shows. */
object TabInfoMapper : (Any?) -> Any? {
    override fun invoke(tab: Any?): Any? = (tab as TabInfo).asset
}
