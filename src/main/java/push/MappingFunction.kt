/*
 * Holds several unrelated one-argument mappings behind one function type, chosen by the integer
 * given at construction. Each branch casts its input to the type it expects, so a mismatched input
 * throws. A null input throws in every branch except 3, which ignores its input. The logging
 * branches and the close branch return Unit, so only branches 0, 1, 3, 5, 6, 7 and the fallback
 * give callers a real value.
 */
package push

import billing.BillingInfo
import com.quavenor.cashback.ui.welcome.CashbackWelcomeViewModel
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.billing.response.UserBillingInfoResponse
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.leaderboard.ui.left_menu.user_position.models.LeaderboardUserInfo
import com.quavenor.security.passcode.PasscodeViewModel
import logging.Logger2
import pushdata.PushToken
import reporting.ReportingService

/**
 * Mapping shared by several features; [type] selects the mapping applied.
 */
class MappingFunction(val type: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (type) {
        // An empty Optional yields false. A present value must be a PushToken, and its isUpdated
        // flag is the result.
        0 -> {
            it as Optional<*>
            it.isPresent() && (it.get() as PushToken).isUpdated
        }
        // Passes a Boolean through unchanged and fails on anything else, null included.
        1 -> {
            it as Boolean
            it
        }
        // Branches 2, 4 and 8 swallow an error by logging it and returning Unit. Branches 2 and 4
        // log at error level, and 8 logs a warning with an empty message.
        2 -> {
            it as Throwable
            Logger2.error(PasscodeViewModel.TAG, "Error getAvatar", it)
            Unit
        }
        // Discards its input and always returns the empty leaderboard info.
        3 -> {
            LeaderboardUserInfo.EMPTY
        }
        4 -> {
            it as Throwable
            Logger2.error(CashbackWelcomeViewModel.TAG, "Error get cashback conditions", it)
            Unit
        }
        // True only when the tab's asset is a MarginAsset.
        5 -> {
            it as TabInfo
            it.asset is MarginAsset
        }
        6 -> {
            it as BalanceData
            it.details
        }
        7 -> {
            it as BalanceData
            it.balance.currency
        }
        8 -> {
            it as Throwable
            Logger2.warning(ReportingService.TAG, "", it)
            Unit
        }
        // Closes the fragment as a side effect and returns Unit.
        9 -> {
            it as IQFragment
            it.close()
            Unit
        }
        else -> {
            // Every type outside 0 to 9, negatives included, lands here and copies the name and
            // address fields of the billing response into a BillingInfo.
            it as UserBillingInfoResponse
            BillingInfo(
                firstName = it.firstName,
                lastName = it.lastName,
                country = it.country,
                city = it.city,
                address = it.address,
                zip = it.zip
            )
        }
    }

}
