package toppanel

import com.quavenor.core.microservices.trading.response.asset.Asset

/**
 * What the panel above the chart is built from: the [items] it shows and the [asset] open in the
 * trade room. One item is a single deal's panel ([isItem]); more are a group's.
 */
data class TopPanelState(val items: List<Any>, val asset: Asset) {
    /** True when the panel shows one item rather than a group. */
    fun isItem(): Boolean = items.size == 1
}
