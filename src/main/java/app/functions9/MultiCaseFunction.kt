/*
 * Provides one function object whose case index picks among unrelated conversions used in stream
 * pipelines. The cases cover mapping order, category, chart, video and margin data, filtering on
 * statuses and flags, and building live quantity streams. Several cases only log or report a
 * Throwable and return Unit. One case syncs preferences and publishes the account when the
 * signed-in account changes. Each case casts its input to a fixed type, so a mismatched input
 * throws.
 */
package app.functions9

import auth.AuthManager
import charts.TabChartConfig
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.asset.model.AssetCategoryType
import com.quavenor.assets.horizontal.model.assetcategory.AssetCategory
import com.quavenor.zenmerio.ChartIndicator2
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.chart.ChartType
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.data.prefs.GlobalPrefs
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.microservices.vellarex.response.Video
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.core.ui.ViewUtils
import com.quavenor.core.util.Optional
import com.quavenor.deposit.currency_selector.DepositCurrencySelectorV2ViewModel
import com.quavenor.dialog.tpsl.TpslViewModel
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.pending_price.PendingPriceViewModel
import com.quavenor.instrument.quantitytools.QuantityStreamFactory
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import com.quavenor.profile.account.delete.data.DeletionProcessingRepository
import app.callbacks4.InstrumentChanged
import labels.LabelBuilder
import logging.AppLog

class MultiCaseFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> ((p1 as PendingDetailsStreams.OrderDetails).order.isClosed)
        // An empty list yields false, as does a list with no OPTIONS category holding a TRAILING
        // subcategory; for example, [OPTIONS with a TRAILING subcategory] gives true.
        1 -> (p1 as List<AssetCategory>)
            .takeIf { it.isNotEmpty() }
            ?.any { assetCategory ->
                assetCategory.type == AssetCategoryType.OPTIONS &&
                        assetCategory.subcategories.any { it.type == AssetCategoryType.TRAILING }
            }
            ?: false

        // The pair is (new, old), and the result is the old ids missing from the new list; for
        // example, old [1,2,3] and new [2] give [1,3].
        2 -> (p1 as Pair<*, *>).let { (newIds, oldIds) ->
            (oldIds as List<*>).minus(newIds as List<*>)
        }

        3 -> {
            AppLog.error(DepositCurrencySelectorV2ViewModel.TAG, "Error when observing currency items", p1 as Throwable?)
            Unit
        }

        4 -> {
            val newAccount = p1 as IQAccount?
            if (newAccount != AuthManager.instance.currentAccount()) {
                val prefs = GlobalPrefs.prefs
                // The stored user_id, defaulting to -1 when absent, is only rewritten when it
                // differs from the new account's id.
                if (prefs.getLong("user_id", -1L) != newAccount!!.userId) {
                    prefs.putLong(newAccount.userId, "user_id")
                }

                val crossLogoutUserPrefs = CrossLogoutUserPrefs.store.get(newAccount.userId)

                // Each launch flag is one-shot: it is copied into the per-user prefs and then
                // cleared globally, so it moves to only the first account seen after it was set.
                if (prefs.getBoolean("shouldWriteRegistrationLaunch", false)) {
                    crossLogoutUserPrefs.prefs.putBoolean("isRegistrationLaunch", true)
                    prefs.putBoolean("shouldWriteRegistrationLaunch", false)
                }

                if (prefs.getBoolean("shouldWriteTrialLaunch", false)) {
                    crossLogoutUserPrefs.prefs.putBoolean("isTrialLaunch", true)
                    prefs.putBoolean("shouldWriteTrialLaunch", false)
                }

                // The prefs are written before the account is pushed, so subscribers that react to
                // the new account already see them.
                AuthManager.accountProcessor.onNext(newAccount)
                CoreServices.analytics().setUserId(newAccount.userId.toString())
            }
            Unit
        }

        5 -> {
            AppLog.error(TpslViewModel.TAG, "Error during observing math", p1 as Throwable?)
            Unit
        }

        6 -> (p1 as ChartIndicator2).all
        7 -> ViewUtils.inputChanges(p1 as TextInputLayout, ViewUtils.anyInput)
        8 -> Optional.of((p1 as Video).link.value as String)
        9 -> {
            AppLog.warn("TradeRestrictions", "Error show popup", p1 as Throwable)
            Unit
        }

        // This is a reference comparison against the EMPTY instance, not equals.
        10 -> (p1 as DeletionProcessingRepository.Companion.DeletionStatus) !== DeletionProcessingRepository.EMPTY
        11 -> (p1 as InstrumentChanged).let {
            // True when any of the three flag bits is set.
            it.hasFlag(1)
                    || it.hasFlag(2)
                    || it.hasFlag(1024)
        }

        // An empty Optional stays empty; a present one is replaced by its leverage.
        12 -> (p1 as Optional<*>).let {
            if (it.isPresent()) {
                Optional.of((it.get() as MarginInstrumentData).leverage)
            } else {
                Optional.empty<Any>()
            }
        }

        13 -> {
            AppLog.warn(ForexConfirmationViewModel.TAG, "Error select leverage", p1 as Throwable?)
            Unit
        }

        14 -> (p1 as TabHelper.Tab).let { tab ->
            val types = ChartType.values()
            TabChartConfig(
                tab.idString,
                tab.chartSettings.candleSize,
                tab.chartSettings.chartType.let { type ->
                    types.find { it.ordinal == type } ?: types[0]
                }
            )
        }

        15 -> {
            // This only checks the type; a non-String input throws, and the result is always Unit.
            p1 as String
            Unit
        }

        16 -> (p1 as InstrumentType).let { type ->
            val quantityStreamFactory = QuantityStreamFactory(type)
            // Work runs on the work scheduler and results are delivered on the result scheduler,
            // and the label is prefixed per instrument type.
            RxLiveStreamSupplier.createLiveStreamSupplier(
                LabelBuilder.withPrefix(type, "QuantityManager: "),
                quantityStreamFactory,
                CoreServices.rxSchedulers().workScheduler(),
                CoreServices.rxSchedulers().resultScheduler()
            )
        }

        else -> {
            // Indices above 16 and negative indices land here and need a non-null Throwable.
            AppLog.report(PendingPriceViewModel.TAG, p1 as Throwable)
            Unit
        }
    }
}
