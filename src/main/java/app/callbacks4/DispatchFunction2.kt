/*
 * Maps one input to a result or side effect chosen by kind, across thirteen numbered cases and a
 * fallback. Some cases pull out a value: an instrument, a list, an optional's contents or a
 * precision. Some turn state into a Boolean. The rest log a Throwable, refresh the trade UI or set
 * a preference, and return Unit. No state is kept between calls. The input is cast to the type the
 * chosen case expects, so a mismatched input throws ClassCastException.
 */
package app.callbacks4

import app.logging.Logger2
import app.login.AuthSuccess
import app.util.IterableUtils
import com.quavenor.core.data.config.ApiConfigHosts
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.microservices.kyc.response.KycAdditionalBlock
import com.quavenor.core.microservices.kyc.response.KycAdditionalBlockId
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.util.Optional
import com.quavenor.deposit.currency_selector.DepositCurrencySelectorV2ViewModel
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.list.OpenListState

// Shared callback; [kind] selects which action runs.
class DispatchFunction2(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as InstrumentEvent).instrument
            1 -> {
                Logger2.error(PortfolioDetailsViewModel.TAG, "Rollover failed", p1 as Throwable)
                Unit
            }
            2 -> {
                (p1 as TradeFragment).uiHelper.refresh()
                Unit
            }
            3 -> {
                Logger2.error(DepositCurrencySelectorV2ViewModel.TAG, "Error when observing loaded cashbox", p1 as Throwable)
                Unit
            }
            4 -> {
                // The is check does not throw. Any other result, including null, leaves the
                // preference unchanged.
                if (p1 is AuthSuccess) {
                    TradingPrefs.setShouldShowKycPopup(true)
                }
                Unit
            }
            // True for every list state except NONE.
            5 -> p1 as OpenListState != OpenListState.NONE
            // An empty list gives false without scanning. Otherwise the result is true only if
            // some block is both enabled and has the VIP id.
            6 -> if ((p1 as List<KycAdditionalBlock>).isNotEmpty()) {
                p1.any { it.isEnabled && it.id == KycAdditionalBlockId.ALLOW_SHOW_VIP_BLOCK }
            } else false
            7 -> IterableUtils.toList((p1 as AudListState<*>).items)
            8 -> (p1 as Optional<*>).orNull()
            9 -> {
                Logger2.error("TradeRestrictions", "Error show popup", p1 as Throwable)
                Unit
            }
            10 -> {
                Logger2.debug("load-s3-file", (p1 as ApiConfigHosts).toString(), null)
                Unit
            }
            11 -> {
                // This cast accepts null, unlike the other logging cases, so a null input is still
                // logged.
                Logger2.logException("Unable to show auto deal dialog", p1 as Throwable?)
                Unit
            }
            12 -> (p1 as MarginAsset).precision
            else -> {
                Logger2.report("Cannot open trade room", p1 as Throwable)
                Unit
            }
        }
    }
}
