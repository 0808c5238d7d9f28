package app.withdrawnav

import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod

/**
 * Orders the payout methods of the list: the user's preferred methods first, then the methods that
 * may be chosen before the disabled ones; otherwise as given.
 */
class WithdrawMethodComparator : Comparator<CommonBaseWithdrawMethod> {
    override fun compare(a: CommonBaseWithdrawMethod, b: CommonBaseWithdrawMethod): Int {
        val preferred = compareValues(!a.isPreferred, !b.isPreferred)
        return if (preferred != 0) preferred else compareValues(a.isDisabled(), b.isDisabled())
    }
}
