package selectormenu

import com.quavenor.deposit.constructor.selector.SelectorMenuParams
import com.quavenor.deposit.dark.constructor.selector.SelectorMenuDarkFragment

/** What the select menu's view model is made from: the menu fragment and what it lists. */
class SelectorMenuModule(
    val fragment: SelectorMenuDarkFragment,
    val params: SelectorMenuParams,
)
