package leftmenu

import kyc.VerifyWarning

/** The menu's rows name [items.MenuItem] under this package. */
typealias MenuItem = items.MenuItem

/** The menu's rows name [items.VipPromotionItem] under this package. */
typealias VipPromotionItem = items.VipPromotionItem

/** The menu row that shows a verification [warning]; a click on it opens what the warning is about. */
class VerifyNotificationItem(order: Int, viewType: Int, val warning: VerifyWarning<*>) :
    items.MenuItem("verify-notification", order, "verify-notification", 0, 0, viewType)
