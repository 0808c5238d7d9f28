/*
 * Stands in for several one-argument lambdas with no captured state, and caseIndex picks the body.
 * Branches test account and flag conditions, reduce margin data to leverage info and index ban
 * statuses. Others pull fields from responses and storage, navigate, or log or assert on
 * throwables. Inputs are cast per branch, so a mismatched index throws ClassCastException.
 */
package app.callbacks4

import app.lang.LangData
import app.logging.Logger
import app.compose.nav.NavArgs
import app.orders.storage.OrdersStorage
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.quavenor.R
import com.quavenor.core.IQAccount
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.chat.ChatRequests
import com.quavenor.core.microservices.chat.response.ChatBanStatus
import com.quavenor.core.microservices.core.response.LangJsonResponse
import com.quavenor.core.microservices.kyc.response.VerificationLevelDataUpdate
import com.quavenor.core.microservices.trading.response.leverage.LeverageInfo
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.kyc.profile.steps.KycProfileStepViewModel
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.portfolio.hor.option.OptionsUseCase

/**
 * Runs one of several single-argument lambdas without captured state, chosen by [caseIndex].
 */
class IndexedPredicate(
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(
        p1: Any?
    ): Any? {
        val o = p1
        return when(caseIndex) {
            0 -> {
                o as KeyboardUtils

                // This is wider than IndexedMapper case 0: any of flags 1, 2, 4 or 8 makes it
                // true.
                o.hasFlag(1) || o.hasFlag(2) || o.hasFlag(4) || o.hasFlag(8)
            }
            1 -> {
                (o as Double)

                PortfolioDetailsFragment.Companion
                Unit
            }
            2 -> {
                // True only for accounts that are not anonymous.
                !(o as IQAccount).isAnonymous
            }
            3 -> {
                Logger.logError(OptionsUseCase.TAG, "Error during observing position math store", o as Throwable)

                Unit
            }
            4 -> {
                // Each entry keeps its key, converted to Int, and only the last value of each
                // instrument's leverages is compared. Example: instruments with leverages [1, 50]
                // and [1, 100] give maxLeverage 100 and LeverageInfo(key, [100], 100). An empty
                // instrument list or leverage list throws NoSuchElementException.
                val validLeverage = (o as Map<*, Iterable<MarginInstrumentData>>)

                // Highest leverage over all instruments of each entry
                validLeverage.mapValues { entry ->
                    val maxLeverage = entry.value.maxOf { (it.leverages.last() as Number).toInt() }
                    LeverageInfo(
                        (entry.key as Number).toInt(),
                        listOf(maxLeverage),
                        maxLeverage
                    )
                }
            }
            5 -> {
                Logger.logThrowable(KycProfileStepViewModel.TAG, o as Throwable)
                Unit
            }
            // Navigates by action daftActionGlobalToKycProfilePersonal with an empty bundle, then
            // returns Unit.
            6 -> {
                (o as NavHostController).navigate(
                    NavArgs(R.id.daftActionGlobalToKycProfilePersonal, bundleOf())
                )
                Unit
            }
            7 -> {
                Logger.logError(MicroPortfolioViewModel.TAG, "Error during observing closed positions", o as Throwable)
                Unit
            }
            8 -> {
                // Reports through Assert.fail instead of the logger and returns Unit.
                Assert.fail(
                    "Error by observing feature use-native-calc-lib", o as Throwable
                )

                Unit
            }
            9 -> {
                // Returns an empty Optional whatever the input.
                Optional.empty<Any>()
            }
            // Maps each ban status by userId. If two statuses share a userId, associateBy keeps
            // the later one.
            10 -> {
                ((o as ChatRequests.BanStatusesEvent).payload as Iterable<ChatBanStatus>)
                    .associateBy { it.userId }
            }
            11 -> {
                (o as BalanceData).balance
                    .id
            }
            12 -> {
                with(o as LangJsonResponse) {
                    // Copies type, lang_alias and lang into LangData in that order.
                    LangData(type, lang_alias, lang)
                }
            }
            13 -> (o as VerificationLevelDataUpdate)
                .level
            14 -> (o as OrdersStorage<*>).audState.items
            else -> {
                // Indices above 14, and negative ones, only cast the input to Throwable and return
                // Unit.
                o as Throwable
                Unit
            }
        }
    }
}
