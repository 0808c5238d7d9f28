/*
 * Gathers unrelated single-argument operations behind one Function1, with kind picking the branch.
 * Some branches map their argument: the decimal places of a quantity step, dialog arguments, a
 * balance, a chart series, an order, payouts or swap settings. One tests an error code. Others
 * ignore or only log the argument while writing a preference, republishing stored settings,
 * showing a toast or closing the host activity. Kinds 2, 12 and 15 just log the throwable and
 * return Unit, so the error goes no further. Callers such as MapperAdapter cast the result to a
 * fixed type, so the kind chosen must return what that caller expects.
 */
package app.functions3

import app.connect.ErrorCodeProvider
import app.fragments.hostActivity
import app.logging.Logger2
import app.preferences.TradePreferences
import app.streams.Completable
import app.swap.DefaultSwapSettings
import app.swap.MarginalSwapSettings
import app.swap.WriteOffSwapSettings
import app.milalor.PopularAssetItem
import auth.ChartDisplayManager
import com.quavenor.zenmerio.ChartSeriesEvent
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.connect.ProtocolError
import com.quavenor.core.connect.bus.CommandException
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.withdraw.response.WithdrawalPayoutResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.ActivityUtils
import com.quavenor.fragment.rightpanel.data.InstrumentData
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.fragment.tradingtoday.PopularType
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel
import com.quavenor.instruments.TrailingOptionManager
import com.quavenor.islamic.ui.activation_result.SolnoLioResultViewModel
import com.quavenor.portfolio.position.Order
import java.math.BigDecimal

class ValueMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                arg as MarginAsset
                // The scale of a BigDecimal built from the Double's string form gives its decimal
                // places. A qtyStep of 0.01 gives 2 and 100.0 gives 1. A qtyStep of 0.0001 prints
                // as 1.0E-4, which gives a scale of 5.
                BigDecimal.valueOf(arg.qtyStep).scale()
            }
            1 -> {
                arg as InstrumentData
                // The asset must be a MarginAsset. When expiration is null, time and period are
                // both passed as null.
                MarginTpslDialogViewModel.Args(arg.asset as MarginAsset, arg.expiration?.time, arg.expiration?.period)
            }
            2 -> {
                arg as Throwable
                Logger2.d(TrailingOptionManager.TAG, "Error during getting instruments", arg)
                Unit
            }
            3 -> {
                arg as Boolean
                // true is stored as 1 and false as 0, and the second argument is 0 either way.
                TradePreferences.getInstance().setSmallDealsEnabled(if (arg) 1 else 0, 0)
                Unit
            }
            4 -> {
                val (topAsset, topValue) = arg as Pair<*, *>
                val actual = (topValue as TopAsset).change
                // Only changes strictly above 0.001 produce a top-gainer item. A change of 0.0015
                // yields one, while exactly 0.001, anything lower or a null change returns null.
                if (actual != null && actual.compareTo(0.001) > 0) {
                    PopularAssetItem(PopularType.TOP_GAINERS, topAsset as Asset, actual)
                } else {
                    null
                }
            }
            5 -> {
                arg as IQFragment
                CoreServices.showToast(arg, 2132085746, 1)
                Unit
            }
            6 -> {
                arg as IQAccount
                // Each ChartDisplayManager subject is refreshed in turn from storage, and the
                // account argument only triggers this. The second getBoolean argument applies when
                // no value is stored, so hide_balance falls back to false and
                // expiration_panel_state to true.
                val prefs = TradingPrefs.prefs
                ChartDisplayManager.expirationPanelState.onNext(prefs.getBoolean("expiration_panel_state", true))
                ChartDisplayManager.traderMood.onNext(TradingPrefs.isShowTraderMood)
                ChartDisplayManager.smallDealExpirable.onNext(prefs.getBoolean("small_deal_expirable", true))
                ChartDisplayManager.smallDealNonExpirable.onNext(prefs.getBoolean("small_deal_non_expirable", true))
                ChartDisplayManager.fxNextExpirationPopup.onNext(prefs.getBoolean("fx_options_next_expiration_popup", true))
                ChartDisplayManager.garviVik.onNext(TradingPrefs.isGarviVik)
                ChartDisplayManager.hideBalance.onNext(prefs.getBoolean("hide_balance", false))
                // This setting alone is read from PreferencesHolder instead of TradingPrefs.prefs.
                ChartDisplayManager.playSound.onNext(PreferencesHolder.prefs.getBoolean("should_play_sound", false))
                ChartDisplayManager.hiLowChart.onNext(prefs.getBoolean("hi_low_chart", true))
                ChartDisplayManager.investmentAmountState.onNext(prefs.getBoolean("investment_amount_state", false))
                ChartDisplayManager.sellWithConfirmationForex.onNext(prefs.getBoolean("sell_with_confirmation_forex", true))
                ChartDisplayManager.trailingStop.onNext(TradingPrefs.isTrailingStopSetting)
                ChartDisplayManager.latestMovementsState.onNext(prefs.getBoolean("latest_movements_state", true))
                ChartDisplayManager.mediumSignal.onNext(prefs.getBoolean("medium_signal", false))
                ChartDisplayManager.strongSignal.onNext(prefs.getBoolean("strong_signal", true))
                ChartDisplayManager.horizontalLayout.onNext(TradingPrefs.isUseHorLayout)
                ChartDisplayManager.marginTradingSimpleMode.onNext(prefs.getBoolean("margin_trading_simple_mode", true))
                ChartDisplayManager.oneClickBuying.onNext(TradingPrefs.isOneClickBuying)
                ChartDisplayManager.oneClickBuyingMarginal.onNext(TradingPrefs.isOneClickBuyingMarginal)
                // When nothing is stored, the default is true only if the trailing-improvements
                // feature value equals one_click.
                ChartDisplayManager.oneClickBuyingTrailing.onNext(
                    prefs.getBoolean(
                        "one_click_buying_trailing",
                        CoreServices.features().getValue("trailing-improvements") == "one_click"
                    )
                )
                Unit
            }
            7 -> {
                arg as Throwable
                val cause = arg.cause
                // The code is taken from the cause when one exists, otherwise from the
                // CommandException's error. A throwable that fits neither cast throws instead of
                // returning false.
                val code: Int? = if (cause != null) {
                    (cause as ErrorCodeProvider).code
                } else {
                    val error = (arg as CommandException).error
                    if (error != null) (error as ProtocolError).code else null
                }
                // Returns true only for code 4040; a missing code gives false.
                code != null && code == 4040
            }
            8 -> {
                arg as BalanceData
                arg.balance
            }
            9 -> {
                arg as ChartSeriesEvent
                arg.series
            }
            10 -> {
                arg as AudEvent<*>
                arg.item as Order
            }
            11 -> {
                // The Boolean is discarded, so this kind only turns a Boolean stream into Unit.
                arg as Boolean
                Unit
            }
            12 -> {
                arg as Throwable
                Logger2.report(SolnoLioResultViewModel.TAG, "Set activation result state error", arg)
                Unit
            }
            13 -> {
                arg as Boolean
                val show = CoreServices.features().isEnabled("overnights-write-off")
                // true selects the marginal settings whatever the flag says. With false, the
                // overnights-write-off flag picks write-off settings over the default ones.
                if (arg) MarginalSwapSettings else if (show) WriteOffSwapSettings else DefaultSwapSettings
            }
            // The argument is returned unchanged once it has been checked to be a Completable.
            14 -> arg as Completable
            15 -> {
                arg as Throwable
                Logger2.d(BinaryConfirmationViewModel.TAG, "Unable to select next expiration", arg)
                Unit
            }
            16 -> {
                arg as WithdrawalPayoutResponse
                // Null payouts become an empty list, so callers never receive null here.
                arg.payouts.orEmpty()
            }
            else -> {
                arg as IQFragment
                CoreServices.navigation()
                // Closes the activity hosting the given fragment, not just the fragment itself.
                ActivityUtils.close(arg.hostActivity())
                Unit
            }
        }
    }
}
