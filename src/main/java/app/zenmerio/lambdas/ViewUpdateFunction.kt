/*
 * Each instance pairs a captured target with a branch index and, when invoked with a stream value,
 * runs the branch for that index. The target is cast to whatever that branch needs, such as a view
 * model, fragment, controller, Compose state or portfolio position. An index must therefore be
 * paired with matching target and argument types, or a ClassCastException is thrown. Indexes 7, 9,
 * 12 and 13 build a new reactive stream from the value. Indexes 0 and 8 map the value to a result.
 * The remaining branches update views, LiveData or drawing and return Unit, and every index above
 * 13 or below 0 takes the navigation branch.
 */
package app.zenmerio.lambdas

import consumers.ConsumerAdapter
import depositbutton.DepositButtonModel
import details.DetailsController
import expirations.ExpirationMapper
import fallbacks.ErrorFallback
import functions.FlatMapFunction
import handlers.InstrumentUpdateHandler
import logging.Logger2
import marginal.MarginalPricesState
import messages.StatusMessage
import navigation.Navigator
import app.dispatch.QuotesSource
import results.CloseableResult
import routes.DetailsTarget
import states.TextStateUpdate
import toolitems.MetaIndicatorMapper
import tooltips.TooltipManager
import app.lambda.DecimalConstants
import utils.ViewUtils
import android.graphics.Bitmap
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.google.common.base.Optional
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.position.StopLossReason
import com.quavenor.core.microservices.trading.response.position.TakeProfitReason
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.widget.ButtonState
import com.quavenor.deposit.crypto.address.DepositCryptoRequisitesViewModel
import com.quavenor.fragment.rightpanel.trailing.CurrentPositionMathUseCaseImpl
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.instrument.marginal.MarginalViewModel
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.StrikeOption
import com.quavenor.islamic.ui.activation_result.SolnoLioResultViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.position.adapter.PortfolioPositionAdapter
import com.quavenor.lanterel.deposit.DepositCallback
import com.quavenor.tradinghistory.details.PositionDetailsFragment
import com.quavenor.view.MultiAssetSpinner
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.core.util.Optional as CoreOptional
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn
import java.util.concurrent.TimeUnit

/**
 * Both target and index are read-only, so the same branch and the same target serve every
 * invocation.
 */
class ViewUpdateFunction(
    val target: Any?,
    val index: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            // Expects a three-element array from a combined stream: meta indicators, chart
            // indicators and an optional expanded meta. They are nested as ((metas, indicators),
            // optional). An absent optional becomes null through orNull before
            // ToolsViewModel.mapToSortedList receives the indexed metas, the mapper, the plain
            // metas and the indicators.
            0 -> (p1 as Array<*>).let { array ->
                (array[0] as List<MetaIndicator>).let { list ->
                    (array[1] as List<ChartIndicator>).let { indicators ->
                        (array[2] as Optional<ToolsViewModel.ExpandedMeta>).let { optional ->
                            list to indicators to optional
                        }
                    }
                }
            }.let { pair ->
                pair.second.orNull().let { expanded ->
                    ToolsViewModel.mapToSortedList(
                        pair.first.first.withIndex(),
                        expanded,
                        target as MetaIndicatorMapper,
                        pair.first.first,
                        pair.first.second
                    )
                }
            }
            // A null update or a missing binding skips the text change, and the trailing empty let
            // makes the branch yield Unit in every case.
            1 -> (p1 as TextStateUpdate?)?.let { stateUpdate ->
                ((target as DetailsController).detailsBinding)?.let { binding ->
                    binding.textView?.setText(stateUpdate.text)
                    Unit
                }
            }.let { }
            // The bitmap is posted to the view model's LiveData even when it is null.
            2 -> (p1 as Bitmap?).let {
                (target as DepositCryptoRequisitesViewModel).bitmapData.postValue(it)
            }
            // The failure is stamped with elapsedRealtime, which is a monotonic clock unaffected
            // by wall-clock changes, and posted as a status message before it is logged.
            3 -> (p1 as Throwable).let { error ->
                val message = error.message
                (target as RoomViewModel).messageStatus.postValue(
                    StatusMessage(SystemClock.elapsedRealtime(), message, false)
                )
                Logger2.warn(RoomViewModel.TAG, "error sendMessage", error)
                Unit
            }
            // Each price view is visible only when the view model's showPrices is set and that
            // particular value is non-null. For example, with showPrices true and a null putPrice,
            // the put view is hidden while the call view can still show. When pricesBinding is
            // null, nothing here runs, including the header and tooltip updates.
            4 -> (p1 as MarginalPricesState).let { data ->
                (target as MarginalViewModel).let { viewModel ->
                    viewModel.pricesBinding?.let { binding ->
                        binding.putPrice.let { view ->
                            ViewUtils.setVisible(view, viewModel.showPrices && data.putPrice != null)
                            // The text is set even while the view is hidden.
                            view.setText(data.putPrice)
                            Unit
                        }
                        binding.callPrice.let { view ->
                            ViewUtils.setVisible(view, viewModel.showPrices && data.callPrice != null)
                            view.setText(data.callPrice)
                            Unit
                        }
                        binding.marginalSpread.let { view ->
                            ViewUtils.setVisible(view, viewModel.showPrices && data.spread != null)
                            view.setText(data.spread)
                            Unit
                        }
                        // The header title and value change only when showDetails is set, and
                        // otherwise they keep their previous text.
                        if (data.showDetails) {
                            viewModel.headerBinding?.title?.setText(data.detailsTitle)
                            viewModel.headerBinding?.value?.setText(data.detailsValue)
                        }
                        TooltipManager.update()
                    }
                }
                Unit
            }
            // The flag is applied only to a selected item that is also selectable; a null or
            // non-selectable selection is left unchanged.
            5 -> (p1 as Boolean).let { visible ->
                (target as MultiAssetSpinner).selectedItem.get()?.let { selected ->
                    selected.let { item ->
                        item.isSelectable.let {
                            if (it) item else null
                        }
                    }?.let { assetItem ->
                        assetItem.setSelected(visible)
                        Unit
                    }.let { }
                }
                Unit
            }
            // The composable content is drawn only while the state holds true; otherwise this draw
            // pass draws nothing.
            6 -> (p1 as ContentDrawScope).let { scope ->
                (target as MutableState<Boolean>).value.let { isVisible ->
                    if (isVisible) scope.drawContent()
                    Unit
                }
            }
            // Derives a new subscription state for a closed position and returns a stream of it.
            // That stream first emits the state wrapped in an optional, which is empty when the
            // state is null. Five seconds later it emits an empty optional, so subscribers see the
            // value cleared after that delay.
            7 -> (p1 as Position).let { position ->
                (target as CurrentPositionMathUseCaseImpl).let { viewModel ->
                    position.closeReason().let { closeReason ->
                        when (closeReason) {
                            // A take-profit close copies the cached subscription with the
                            // position, the close price as takeProfit and the revision
                            // incremented. A missing revision counts as zero, so null becomes 1
                            // and 4 becomes 5. With no cached subscription the result is null.
                            TakeProfitReason -> {
                                viewModel.cachedSubscription?.let { subscription ->
                                    subscription.copy(
                                        position = position,
                                        takeProfit = position.closePrice(),
                                        revision = DecimalConstants.orZero(
                                            viewModel.cachedSubscription?.revision
                                        ) + 1L
                                    )
                                }
                            }
                            // A stop-loss close does the same, but the close price goes into
                            // stopLoss.
                            StopLossReason -> {
                                viewModel.cachedSubscription?.let { subscription ->
                                    subscription.copy(
                                        position = position,
                                        stopLoss = position.closePrice(),
                                        revision = DecimalConstants.orZero(
                                            viewModel.cachedSubscription?.revision
                                        ) + 1L
                                    )
                                }
                            }
                            else -> viewModel.cachedSubscription
                        }
                    }
                }.let { event ->
                    CoreOptional.empty<Any>().let { empty ->
                        io.reactivex.Flowable.just(empty).delay(
                            5L, TimeUnit.SECONDS
                        ).startWith(
                            CoreOptional.toOptional(event)
                        )
                    }
                }
            }
            // Looks up this tab's asset by its assetId, and a key that is not in the map yields
            // null.
            8 -> (p1 as Map<*, *>).let { assets ->
                assets[(target as TabHelper.Tab).assetId] as Asset?
            }
            // Builds the markup quote stream for the instrument's asset, type, leverage and mapped
            // nearest-expiration type, using the quote source's default method with the last
            // argument passed as given. Every emitted quote is also handed to an
            // InstrumentUpdateHandler that holds this view model and instrument before it
            // continues downstream.
            9 -> (p1 as Instrument).let { instrument ->
                (target as IsolatedMarginViewModel).let { viewModel ->
                    instrument.assetId.let { assetId ->
                        instrument.type.let { type ->
                            instrument.leverage.let { leverage ->
                                ExpirationMapper.toExpirationType(
                                    instrument.nearestExpiration
                                ).let { expiration ->
                                    QuotesSource.QuotesSourceDefaults.observeMarkupQuoteDefault(
                                        viewModel.quotesSource,
                                        assetId,
                                        type,
                                        leverage,
                                        expiration,
                                        2
                                    )
                                }
                            }
                        }
                    }.doOnNext(ConsumerAdapter(
                            InstrumentUpdateHandler(
                                3,
                                viewModel,
                                instrument
                            ), 7
                        ))
                }
            }
            // After logging, the holder's source is closed as a CloseableResult, and whatever
            // close returns is posted into the holder's data LiveData.
            10 -> (p1 as Throwable).let { error ->
                Logger2.error(SolnoLioResultViewModel.TAG, "observe islamic account error", error)
                (target as SolnoLioResultViewModel).resultHolder.let { result ->
                    result.data.postValue((result.source as CloseableResult).close())
                }
                Unit
            }
            // The text itself is ignored. It only triggers a refresh of the button state, and only
            // while the progress bar is visible.
            11 -> (p1 as CharSequence).let {
                (target as WelcomeCombineFragment).let { fragment ->
                    ViewUtils.isVisible(fragment.progressBar).let {
                        if (it) fragment.updateButtonState()
                        Unit
                    }
                }
            }
            // Without a current strike the branch emits a single empty string. Otherwise
            // args.isCall picks the call or put quote, and its symbol drives a throttled quote
            // stream. QuoteFormatter formats each pairing of the latest selected balance with the
            // latest quote. combineLatest emits nothing until both streams have produced a value.
            12 -> { (p1 as StrikeOption).let { option ->
                option.currentStrike?.let { strike ->
                    (target as FxConfirmationViewModel).let { viewModel ->
                        viewModel.args.isCall.let { isCall ->
                            if (isCall) strike.callQuote() else strike.putQuote()
                        }.let { quote ->
                            viewModel.args.let { args ->
                                FxConfirmationViewModel.throttledQuotes(
                                    quote.symbol, strike, option
                                ).let { quotes ->
                                    FxConfirmationViewModel.QuoteFormatter(
                                        viewModel,
                                        option
                                    ).let { formatter ->
                                        io.reactivex.Flowable.combineLatest(
                                            args.selectedBalanceStream,
                                            quotes,
                                            formatter
                                        )
                                    }
                                }
                            }
                        }
                    }
                } ?: io.reactivex.Flowable.just("")
            } }
            // When the flag is false the result is a single INVISIBLE state. When it is true, each
            // balance state is flat-mapped through DepositCallback with delayErrors off, and
            // maxConcurrency and prefetch are both set to the default buffer size. An error
            // anywhere is replaced by the value ErrorFallback produces, after which the stream
            // completes rather than failing.
            13 -> (p1 as Boolean).let { enabled ->
                if (enabled) (target as DepositButtonModel).let { model ->
                    model.balanceState.observe().flatMap(
                        FlatMapFunction(
                            DepositCallback(model), 12
                        ), false, io.reactivex.Flowable.bufferSize(),
                        io.reactivex.Flowable.bufferSize()
                    ).let { flowable ->
                        ErrorMapper(ErrorFallback(model, 14), 12)
                            .let { mapper ->
                                FlowableOnErrorReturn(flowable, mapper)
                            }
                    }
                } else io.reactivex.Flowable.just(ButtonState.INVISIBLE)
            }
            else -> (p1 as IQFragment).let { fragment ->
                CoreServices.navigation()
                // Opens the details screen for the captured portfolio position, adapted for the
                // details fragment, starting from the fragment that was passed in.
                Navigator.NavigatorDefaults.navigate(
                    DetailsTarget.navigator, fragment,
                    PositionDetailsFragment.navEntry(PortfolioPositionAdapter(target as PortfolioPosition)),
                    null, 12
                )
                Unit
            }
        }
    }
}
