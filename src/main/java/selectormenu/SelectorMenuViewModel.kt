package selectormenu

import androidx.lifecycle.ViewModel
import com.quavenor.deposit.constructor.selector.SelectorMenuParams

/** The select menu of a deposit form field: what it lists ([params]). */
class SelectorMenuViewModel(val params: SelectorMenuParams) : ViewModel()
