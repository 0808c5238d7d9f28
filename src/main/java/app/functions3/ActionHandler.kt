/*
 * Dispatches one invoke call to one of eleven behaviours chosen by kind, casting target to the
 * object that behaviour acts on and p1 to its input. Kinds 0 and 7 build and return reactive
 * streams. The other kinds write into LiveData, a view binding, analytics or an error handler and
 * return Unit. Any kind outside 0 to 9 reaches error reporting. Whoever creates an instance must
 * pair kind with a matching target type: the casts are only checked when the branch runs, and a
 * mismatch throws ClassCastException.
 */
package app.functions3

import app.flow.AssetCurrencyUtils
import app.assetformat.AssetFormatter
import app.auth.AuthResult
import app.auth.AuthSuccess
import app.auth.AuthUnknownState
import app.auth.FailureResult
import app.auth.GenericError
import app.auth.VerifyRequiredResult
import app.databinding.VerificationBinding
import app.errors.ErrorReporter
import app.lambda.LiveDataUtils
import app.logging.Logger
import app.stakingsettings.StakingSetting
import app.stakingsettings.StakingSettingFormatter
import app.milalor.PopularAssetItem
import app.verification.VerificationState
import com.google.gson.JsonObject
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.repository.DirConvertation
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.AmountFormatter
import com.quavenor.deposit.dark.bonus.failed.FailedBonusViewModel
import com.quavenor.fragment.rightpanel.PriceAlertViewModel
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.fragment.tradingtoday.MilaLorModel
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.QuantityViewModel
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.menu.MenuViewModel
import com.quavenor.staking.faq.FaqAnswer
import com.quavenor.staking.faq.FaqItem
import com.quavenor.staking.faq.FaqItemsReducer
import com.quavenor.staking.faq.FaqItemsReducerAdapter
import com.quavenor.staking.faq.StakingFaqModel
import com.quavenor.welcome.CombineScreen
import com.quavenor.welcome.register.social.SocialRegistrationViewModel
import io.reactivex.rxkotlin.Flowables
import java.math.BigDecimal

class ActionHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Generic element types are erased, so only the Triple itself is checked here; wrong
            // element types fail where they are first used.
            val (asset, previousCount, previousLot) = p1 as Triple<MarginAsset, Double, BigDecimal>
            // True only for margin forex assets, which take their amount from the balance instead
            // of from a forward conversion.
            val leverage = asset.assetType.toInstrumentType() == InstrumentType.MARGIN_FOREX_INSTRUMENT
            val model = target as QuantityViewModel
            val currencyAmount = if (leverage) {
                // switchMap drops the previous inner stream whenever a new balance arrives, so
                // only the latest balance drives the amount.
                model.balanceMediator.observeBalance()
                    .map(ForexBalanceMapperAdapter(ForexBalanceMapper(0), 0))
                    .switchMap(ForexQuantitySwitcherAdapter(ForexQuantitySwitcher(0, asset, model), 0))
            } else {
                model.conversionRepository.observeConversion(asset, DirConvertation.FORWARD)
                    .map(ConversionResultMapperAdapter(ConversionResultMapper(0), 0))
            }
            val balanceStream = model.balanceMediator.observeBalance()
                .map(BalanceMapperAdapter(BalanceMapper(0), 0))
            // combineLatest emits nothing until all three sources have emitted once, then re-emits
            // on any change; the mapper also receives the previous count and lot.
            Flowables.combineLatest(currencyAmount, model.quantityProcessor, balanceStream) { t1, t2, t3 ->
                Triple(t1, t2, t3)
            }.map(QuantityDataMapperAdapter(QuantityDataMapper(asset, model, previousCount, previousLot), 0))
        }
        1 -> {
            val cards = p1 as List<Nothing>
            (target as TradeFragment).applyCardChanges(cards)
            Unit
        }
        2 -> {
            // A null list leaves the current items untouched.
            val list = p1 as List<PopularAssetItem>?
            if (list != null) {
                val assets = (target as MilaLorModel).popularAssets
                // A missing current value starts from an empty list, and the new items go in
                // front: existing [A, B] plus [C] gives [C, A, B]. A fresh list is assigned, not
                // mutated in place.
                val updated = assets.value?.toMutableList() ?: ArrayList()
                updated.addAll(0, list)
                assets.value = updated
            }
            Unit
        }
        3 -> {
            // A null result matches none of the checked types, so it clears loading and falls to
            // the generic unknown-error branch.
            val result = p1 as AuthResult?
            val isSuccess = result is AuthSuccess
            val model = target as SocialRegistrationViewModel
            if (!isSuccess) {
                model.loading.value = false
            }

            // Only generic and unknown-state errors also reset the screen to CombineScreen(0);
            // verification-required shows the generic error and keeps the current screen.
            if (isSuccess) {
                model.welcomeStateViewModel().showProgress(false)
            } else if (result is GenericError) {
                LiveDataUtils.update(model.errorMessage, LazyString.orNull(result.message))
                LiveDataUtils.update(model.screen, CombineScreen(0))
            } else if (result is AuthUnknownState) {
                LiveDataUtils.update(model.errorMessage, LazyString.from(2132084544))
                LiveDataUtils.update(model.screen, CombineScreen(0))
            } else if (result is VerifyRequiredResult) {
                LiveDataUtils.update(model.errorMessage, LazyString.UNKNOWN_ERROR_OCCURRED)
            } else if (result is FailureResult) {
                // Falls back to the generic message when the failure carries none; details are
                // only logged, not shown.
                LiveDataUtils.update(model.errorMessage, result.message ?: LazyString.UNKNOWN_ERROR_OCCURRED)
                val details = result.details
                if (details != null) {
                    Logger.d(SocialRegistrationViewModel.TAG, details, null)
                }
            } else {
                LiveDataUtils.update(model.errorMessage, LazyString.UNKNOWN_ERROR_OCCURRED)
            }
            Unit
        }
        4 -> {
            val state = p1 as VerificationState?
            (target as VerificationBinding).title.text = state?.data?.verifies ?: ""
            Unit
        }
        5 -> {
            (target as MenuViewModel).items.postValue(p1 as List<Nothing>?)
            Unit
        }
        // Ignores p1 and returns what postValue returns.
        6 -> (target as FailedBonusViewModel).inProgress.postValue(true)
        7 -> {
            // The first setting supplies range and the last supplies amount; a one-element list
            // gives both the same value, and an empty list makes first() throw
            // NoSuchElementException.
            val setting = p1 as List<*>
            val range = StakingSettingFormatter.format((setting.first() as StakingSetting).value)
            val amount = StakingSettingFormatter.format((setting.last() as StakingSetting).value)
            val model = target as StakingFaqModel

            // Up to 20 question/answer pairs; pairs with a missing part are skipped.
            val items = buildList {
                for (postfix in 1..20) {
                    val question: String? = model.expFields.getExpField("front.staking.faq.question$postfix")
                    val answer: String? = model.expFields.getExpField("front.staking.faq.answer$postfix")

                    if (!question.isNullOrEmpty() && !answer.isNullOrEmpty()) {
                        add(FaqItem(LazyString.from(question), FaqAnswer(range, amount, answer), false))
                    }
                }
            }

            // scan emits the built list first, then folds each event into the previous list, with
            // events delivered on the background scheduler.
            model.events.observeOn(RxSchedulers.background)
                .scan(items, FaqItemsReducerAdapter(FaqItemsReducer(0), 0))
        }
        8 -> {
            (target as PriceAlertViewModel).asset?.let { instrument ->
                CoreServices.analytics().trackEvent("alerts_create-price-change", JsonObject().apply {
                    addProperty("asset_id", instrument.assetId)
                    addProperty("instrument_type", instrument.instrumentType.serverValue)
                })
            }
            Unit
        }
        9 -> {
            // leverage is declared nullable but must be present, since the !! below throws
            // NullPointerException otherwise.
            val (instrument, leverage) = p1 as Pair<InstrumentMapper, Int?>
            val model = target as MarginForexConfirmationViewModel
            // Leverage 100 gives the label "x100". The pip size is 1.0 divided by
            // pipsScaleDivider, so 10000 gives 0.0001, formatted with pipsScale. A null expiry
            // time falls back to a string resource.
            model.confirmationData.value = MarginForexConfirmationViewModel.ConfirmationData(
                instrument.asset,
                instrument.asset.image,
                AssetFormatter.formatTitle(instrument.asset),
                instrument.asset.minorUnits,
                leverage!!,
                "x".plus(leverage),
                MarginForexConfirmationViewModel.formatExpTime(instrument.expiration)
                    ?: CoreServices.getString(2132084992),
                MarginForexConfirmationViewModel.formatExpPeriod(instrument.instrumentData.expirationPeriod),
                AmountFormatter.format(1.0 / instrument.asset.pipsScaleDivider, instrument.asset.pipsScale),
                AssetCurrencyUtils.getPrecision(instrument.asset),
                instrument.asset.assetName,
                instrument.instrumentData
            )
            // Refresh follows the assignment above, so it runs after the new confirmation data is
            // in place.
            model.refresh()
            Unit
        }
        else -> {
            (target as ErrorReporter).errorHandler.onError(p1 as Throwable?)
            Unit
        }
    }
}
