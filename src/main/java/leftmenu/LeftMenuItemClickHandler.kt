package leftmenu

/** What the left menu does besides navigating when a row is clicked. */
interface LeftMenuItemClickHandler {
    /** Tracks the clicks on the VIP promotion row and on rows with a badge. */
    val vipPromotionTracker: VipPromotionTracker

    interface VipPromotionTracker {
        fun onPromotionClicked()

        fun onBadgeClicked()
    }
}
