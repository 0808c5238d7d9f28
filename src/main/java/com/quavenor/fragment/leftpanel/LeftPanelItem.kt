package com.quavenor.fragment.leftpanel

/**
 * One button of the left panel: its [type], the [section] it opens, whether it is shown, enabled,
 * selected and marked with a badge.
 */
data class LeftPanelItem(
    val type: Int,
    private val section: LeftPanelSection?,
    val isEnabled: Boolean = true,
    val isSelected: Boolean = false,
    val hasBadge: Boolean = false,
    private val shown: Boolean = true,
) {
    fun section(): LeftPanelSection? = section

    fun isShown(): Boolean = shown

    companion object {
        /**
         * A copy of [item] with a new badge flag and selected state; [mask] says which of them
         * apply (bit 0: badge, bit 1: selected).
         */
        @JvmStatic
        fun withState(item: LeftPanelItem, badge: Boolean, selected: Boolean, mask: Int): LeftPanelItem =
            item.copy(
                hasBadge = if (mask and 1 != 0) badge else item.hasBadge,
                isSelected = if (mask and 2 != 0) selected else item.isSelected,
            )

        /**
         * A copy of [item] with a new enabled flag and selected state; [mask] says which of them
         * apply (bit 0: enabled, bit 2: selected).
         */
        @JvmStatic
        fun copyWith(item: LeftPanelItem, enabled: Boolean, selected: Boolean, mask: Int): LeftPanelItem =
            item.copy(
                isEnabled = if (mask and 1 != 0) enabled else item.isEnabled,
                isSelected = if (mask and 4 != 0) selected else item.isSelected,
            )
    }
}
