/*
 * Runs one of fourteen callbacks picked by caseIndex, each casting the single captured target to
 * the type that branch needs. Branches 0, 8 and the final one map a value to an instrument or
 * quote stream, and branch 5 is a Boolean test on instrument type. Branches 1, 3 and 4 report
 * failures through toasts or the log. The rest push a value into a view model or use case: a list,
 * a button, a strike or a false progress flag. Every branch without a natural result returns Unit.
 */
package app.callbacks4

import androidx.core.content.ContextCompat
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.topassets.response.SpreadDataResult
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.promocode.details.PromocodeDetailsViewModel
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import com.quavenor.instrument.nonexpirable.NonExpirableQuotesHolder
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.TradeErrorResourcesImpl
import com.quavenor.portfolio.hor.margin.MarginPositionsUseCase
import com.quavenor.portfolio.position.Order
import com.quavenor.toasts.helper.ToastHelperImpl
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsButton
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl
import com.quavenor.tradinghistory.filter.instrument.InstrumentFilterViewModel
import com.quavenor.vellarex.VideosHelper
import app.dispatch.QuotesSource
import errors.ErrorHandler
import expiration.ExpirationMapper
import logging.Logger
import toast.TextToast

/**
 * The branch is fixed at construction, and target must match that branch's cast, or invoke throws.
 */
class MultiHandlerFunction(
    val target: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val tabInfo = value as TabInfo
                // The instrument type comes from the tab's asset, not from the tab itself, so both
                // pieces of TabInfo are needed for the lookup.
                return (target as InstrumentRepository).observeInstrument(tabInfo.instrumentId, tabInfo.asset.getInstrumentType())
            }
            1 -> {
                val throwable = value as Throwable
                // The resolver may give no message for a throwable, and the generic
                // trading-operations string is shown instead.
                val errorMessage = (target as ErrorHandler).messageResolver.resolve(throwable)
                CoreServices.showToast(
                    1,
                    errorMessage ?: CoreServices.getString(R.string.trading_operations_error)
                )
                return Unit
            }
            2 -> {
                // The element type is not checked at runtime, so any List passes this cast and
                // goes to the filter unchanged.
                val list = value as List<Nothing>
                (target as InstrumentFilterViewModel).setInstruments(list)
                return Unit
            }
            3 -> {
                // No throwable is passed, so only the category ID is recorded, not the cause of
                // the failure.
                Logger.logError(
                    VideosHelper.TAG,
                    "Error during observing updates of video catalog with category ID: " + (target as VideosHelper).categoryId, null
                )
                return Unit
            }
            4 -> {
                val order = value as Order
                // A fresh TradeErrorResourcesImpl is built for each failed order, and the toast
                // text depends only on that order.
                val tradeErrorResourcesImpl = TradeErrorResourcesImpl()
                val errorText = tradeErrorResourcesImpl.getErrorText(order)
                val toastManager = (target as ToastHelperImpl).toastManager
                val title = CoreServices.getString(R.string.closing)
                val application: IQHorApplication = CoreServices.getApplication()

                // The text colour is resolved against the application context because this handler
                // has no view or activity.
                val colorFromAttribute = ContextCompat.getColor(application, R.color.tradingErrorToastText)

                toastManager.show(
                    TextToast(
                        colorFromAttribute,
                        errorText,
                        title,
                        false
                    )
                )
                return Unit
            }
            5 -> {
                val spreadDataResult = value as SpreadDataResult
                // Returns true only when the spread result's instrument type equals the captured
                // type.
                return spreadDataResult.instrumentType == target as InstrumentType
            }
            6 -> {
                val list = value as List<Nothing>
                (target as MarginPositionsUseCase).positions.postValue(list)
                return Unit
            }
            7 -> {
                val pair = value as Pair<TabInfo, Strike?>
                val tabInfo = pair.first
                val strike = pair.second
                // A pair without a strike leaves the chart's selected strike as it was.
                if (strike != null) {
                    (target as ChartSubscriptionsHelper).chart
                        .tabSetSelectedStrike(tabInfo.tabId, strike.key)
                }
                return Unit
            }
            8 -> {
                val isVisible = value as Boolean
                // When hidden, this returns a Flowable that emits one empty Optional and
                // completes, instead of following orderStream.
                return if (isVisible) {
                    (target as MarginAssetConfirmationViewModel).orderStream
                } else {
                    io.reactivex.Flowable.just(Optional.empty<Any>())
                }
            }
            9 -> {
                val list = value as List<Nothing>
                (target as MicroPortfolioViewModel).positions.postValue(list)
                return Unit
            }
            10 -> {
                val button = value as TournamentDetailsButton
                (target as TournamentDetailsRootViewModel).button.setValue(button)
                return Unit
            }
            11 -> {
                (target as TournamentDetailsButtonUseCaseImpl).inProgress.onNext(false)
                return Unit
            }
            12 -> {
                (target as PromocodeDetailsViewModel).progress.postValue(false)
                return Unit
            }
            else -> {
                val p = value as Instrument
                // Builds the markup quote stream from the instrument's asset, type, leverage and
                // its nearest expiration after mapping.
                return QuotesSource.QuotesSourceDefaults.observeMarkupQuoteDefault(
                    (target as NonExpirableQuotesHolder).quotesSource,
                    p.assetId, p.type, p.leverage,
                    ExpirationMapper.map(p.nearestExpiration), 2
                )
            }
        }
    }
}
