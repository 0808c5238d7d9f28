package com.quavenor.withdraw.history

import com.quavenor.core.ui.fragment.IQFragment

/** The withdrawal flow's list of the user's payouts; a payout that needs its card checked opens that check. */
class WithdrawHistoryFragment : IQFragment()
