package lowbalance

import com.quavenor.core.ui.fragment.IQFragment

/** Tells that the balance is too low to trade. */
class LowBalanceDialog : IQFragment()
