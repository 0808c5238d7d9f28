package menuitems

import com.quavenor.core.powered_by_badge.PoweredByBadge

/** The settings menu's row that shows the "powered by" badge. */
data class MenuBadgeItem(val badge: PoweredByBadge.Shown)
