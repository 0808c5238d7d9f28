package app.withdrawnav

import com.quavenor.core.microservices.withdraw.response.adapter.CommonWithdrawField

/** Orders the fields of a payout method's form: the required fields first, each group as given. */
object PayoutFieldComparator : Comparator<CommonWithdrawField> {
    override fun compare(a: CommonWithdrawField, b: CommonWithdrawField): Int =
        compareValues(!a.isRequired, !b.isRequired)
}
