/*
 * Lazily builds localized available-balance text: when resolved, it formats the balance amount in
 * its currency and inserts it into a string resource.
 */
package com.quavenor.staking.transfer_money.domain.use_case.impl

import android.content.res.Resources
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.util.formatMoney

class AvailableBalanceText(
    val balanceData: AvailableBalanceData,
) : LazyString {
    override fun resolve(resources: Resources): CharSequence =
        resources.getString(
            2132083518,
            balanceData.balance.amount.formatMoney(balanceData.currency),
        )
}
