/*
 * Single-argument callback chosen by caseId. It either logs a fixed message, mostly at info or
 * warn level, or casts its argument and returns one property or call result from it. Logging cases
 * return Unit. The other cases hand the extracted value back to whatever invoked them, so the
 * argument's type must fit the case.
 */
package app.callbacks5

import app.logging.Logger2
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.assets.horizontal.AssetsViewModel
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.risks.response.commission.CommissionsResponse
import com.quavenor.core.microservices.risks.response.commission.SpotProfitItem
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import com.quavenor.core.ui.ViewUtils
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositRouter
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instruments.CfdInstrument
import com.quavenor.instruments.binary.BinaryOptionManager
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.profile.ProfileViewModel

class PortfolioRxHandler(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Only a true result is logged; false is ignored silently.
                if (p1 as Boolean) {
                    Logger2.info(PortfolioDetailsViewModel.TAG, "TPSL has been changed", null)
                }
                Unit
            }
            1 -> {
                // The argument is not read; any success value logs the same line.
                Logger2.info(BinaryOptionManager.TAG, "Success init binary instrument", null)
                Unit
            }
            2 -> {
                with(p1 as BalanceData) {
                    getBalance()
                }
            }
            3 -> {
                Logger2.warn(AssetsViewModel.TAG, "Error during observing available categories", p1 as Throwable)
                Unit
            }
            4 -> {
                with(p1 as Optional<*>) {
                    isPresent()
                }
            }
            5 -> {
                with(p1 as InvestAsset) {
                    assetId
                }
            }
            6 -> {
                with(p1 as CommissionsResponse) {
                    // A null item list becomes an empty list, so downstream code never sees null.
                    getSpotProfitItems() ?: emptyList<SpotProfitItem>()
                }
            }
            7 -> {
                // The argument is ignored here; only the fixed message is logged.
                Logger2.logError("Error during update positions")
                Unit
            }
            8 -> {
                // Returns whatever inputError yields for the layout when checked with the default
                // validator.
                ViewUtils.inputError(p1 as TextInputLayout, ViewUtils.DEFAULT_VALIDATOR)
            }
            9 -> {
                with((p1 as DepositRouter)) {
                    openBonusChoose()
                }
            }
            10 -> {
                Logger2.warn(ProfileViewModel.TAG, "Error observing the account", p1 as Throwable?)
                Unit
            }
            11 -> {
                with(p1 as CfdInstrument) {
                    instrumentStrikeValueOptions
                }
            }
            else -> {
                // Every caseId above 11 lands here and expects a Throwable or null.
                Logger2.warn(FxConfirmationViewModel.TAG, "Error get strike", p1 as Throwable?)
                Unit
            }
        }
    }
}
