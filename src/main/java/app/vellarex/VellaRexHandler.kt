/*
 * Feeds a callback's argument into view models, use cases, helpers or a panel view, according to
 * `kind`. Most branches push the argument, or values built from it, into a stream, a LiveData or
 * views, then return Unit. Kinds 4, 6 and 9 return a value instead: a leaderboard stream, a parsed
 * event and a LazyString. Any kind other than 0 to 10 reaches the forex branch. A wrong `delegate`
 * or argument type throws ClassCastException.
 */
package app.vellarex

import adapters.FunctionAdapter
import app.lambda.JsonParser
import app.lambda.LiveDataUtils
import categorydata.CategoryVideos
import categoryitems.CategoryItem
import categoryitems.EmptyCategoryItem
import com.google.gson.JsonSyntaxException
import com.quavenor.zenmerio.constructor.IndicatorOutputViewModel
import com.quavenor.zenmerio.constructor.IndicatorSettingsViewModel
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.LazyString
import com.quavenor.core.connect.compat.IQBusEventBuilder
import com.quavenor.core.microservices.marginalportfolio.response.MarginCall
import com.quavenor.core.util.AmountFormatter
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelDelegate
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelViewModel
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.islamic.ui.welcome.IslamicWelcomeViewModel
import com.quavenor.leaderboard.ui.trade_room.LeaderboardLanteRelViewModel
import com.quavenor.popups_api.IslamicMenuTooltipPopup
import com.quavenor.portfolio.hor.invest.InvestUseCase
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl
import com.quavenor.vellarex.VellaRexViewModel
import leaderboard.LeaderboardParams
import logging.Logger2
import socket.SocketMessage
import strings.StringConcat
import lanterel.LanteRelLambda
import java.lang.reflect.Type

// One function class for several callbacks; `kind` selects what `delegate` is and how it is used.
class VellaRexHandler(val delegate: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val categories = o as List<*>
            val categoryItems = (delegate as VellaRexViewModel).categoryItems
            val items = ArrayList<Any>()
            for (element in categories) {
                val categoryVideos = element as CategoryVideos
                var item: CategoryItem? = null
                // A category with no videos yields no item and is dropped from the list.
                if (!categoryVideos.videos.isEmpty()) {
                    val category = categoryVideos.category
                    val name = category.localizedName()
                    val imageUrl = category.imageUrl.value
                    val newCount = categoryVideos.newCount
                    // A count of zero or less gives null text; for example, newCount 3 gives "3 "
                    // followed by the resource string.
                    val newCountText = if (newCount > 0) "$newCount ${CoreServices.string(2132086352)}" else null
                    val videoCount = categoryVideos.videoCount
                    // quantityString picks the plural form that fits videoCount.
                    val videoCountText =
                        if (videoCount > 0) "$videoCount ${CoreServices.quantityString(2131951625, videoCount)}" else null
                    item = CategoryItem(categoryVideos, imageUrl, name, newCountText, videoCountText)
                }
                if (item != null) {
                    items.add(item)
                }
            }
            // An empty result is shown as a single placeholder item
            categoryItems.onNext(if (items.isEmpty()) listOf(EmptyCategoryItem()) else items)
            Unit
        }
        1 -> {
            (delegate as InvestUseCase).investItems.postValue(o as List<*>)
            Unit
        }
        2 -> {
            (delegate as ChartSubscriptionsHelper).chartWindow.setPelneRaEnabled(o as Boolean)
            Unit
        }
        3 -> {
            val state = o as TrailingRightPanelViewModel.State
            val panelDelegate = delegate as TrailingRightPanelDelegate
            val binding = panelDelegate.binding
            // With no binding, the state is not applied at all.
            if (binding != null) {
                val rootLayout = binding.rightPanelRootLayout
                val waitProgress = binding.waitProgress
                if (state is TrailingRightPanelViewModel.State.Setup) {
                    val switcher = panelDelegate.viewSwitcher
                    // The views are switched only if the progress view is the one currently
                    // showing.
                    if (switcher != null && switcher.isCurrent(waitProgress)) {
                        panelDelegate.viewSwitcher?.switchTo(rootLayout)
                    }
                    val fragment = panelDelegate.fragment
                    // Types with ordinals 0 and 3 share one title; any other ordinal beyond 2
                    // throws.
                    val title = when (state.type.ordinal) {
                        3, 0 -> fragment.getString(2132085029)
                        1 -> fragment.getString(2132086304)
                        2 -> fragment.getString(2132084561)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    binding.titleText.text = title
                    // Only the first space of the formatted subtitle becomes a line break, so "a b
                    // c" becomes "a\nb c".
                    binding.subtitleText.text = fragment.getString(2132084922, state.value).replaceFirst(' ', '\n')
                } else {
                    val switcher = panelDelegate.viewSwitcher
                    if (switcher != null && switcher.isCurrent(rootLayout)) {
                        panelDelegate.viewSwitcher?.switchTo(waitProgress)
                    }
                    // Any state other than Setup must be Waiting, or this cast throws.
                    val waiting = state as TrailingRightPanelViewModel.State.Waiting
                    binding.headerText.text = waiting.header
                    binding.primaryValueText.text = waiting.primaryValue
                    binding.secondaryValueText.text = waiting.secondaryValue
                    binding.leftValueText.text = waiting.leftValue
                    binding.rightValueText.text = waiting.rightValue
                }
            }
            Unit
        }
        4 -> {
            val pair = o as Pair<*, *>
            val account = pair.first as IQAccount
            val params = pair.second as LeaderboardParams
            val viewModel = delegate as LeaderboardLanteRelViewModel
            // switchMap drops the mapping for the previous leaderboard emission each time a new
            // one arrives, so only the latest stays subscribed.
            val stream = viewModel.repository.observeLeaderboard(params.type, params.filter.id, params.count)
            stream.switchMap(FunctionAdapter(LanteRelLambda(3, viewModel, account), 10) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
        }
        5 -> {
            val error = o as Throwable
            val message = StringConcat.concat(
                (delegate as TournamentDetailsRootViewModel).tournamentId,
                "Error when observing leaderboard "
            )
            Logger2.error(TournamentDetailsRootViewModel.TAG, message, error)
            Unit
        }
        6 -> {
            val builder = delegate as IQBusEventBuilder
            val message = o as SocketMessage
            try {
                // The target is tried in order: eventClass, then eventType, then the custom
                // parser. If none is set, the RuntimeException is thrown, and the catch below does
                // not take it, since it only catches JsonSyntaxException.
                val eventClass = builder.eventClass
                if (eventClass != null) {
                    JsonParser.parseWithClass(message.json(), eventClass)
                } else {
                    val eventType: Type? = builder.eventType
                    if (eventType != null) {
                        JsonParser.parseWithType(message.json(), eventType)
                    } else {
                        val parser = builder.parser
                            ?: throw RuntimeException("Could not parse json without knowing class or type of destination object")
                        parser.invoke(message.json())
                    }
                }
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is rethrown with the event name as the message and the original
                // error as the cause.
                throw RuntimeException(message.eventName, e)
            }
        }
        // The argument is ignored, and any call pushes false to `loading`.
        7 -> {
            (delegate as TournamentDetailsButtonUseCaseImpl).loading.onNext(false)
            Unit
        }
        8 -> {
            val indicator = o as ChartIndicator
            Logger2.debug(IndicatorSettingsViewModel.TAG, "Completed", null)
            LiveDataUtils.update((delegate as IndicatorOutputViewModel).outputData, indicator)
            Unit
        }
        9 -> {
            val call = o as MarginCall
            val equity = call.equity()
            val margin = call.margin()
            // Equity and margin are formatted with different argument sets, then both are put into
            // one LazyString built from a resource id.
            LazyString.from(
                2132084670,
                AmountFormatter.format(equity, 0, null, false, false, false, null, null, 1023),
                AmountFormatter.format(margin, 0, null, true, false, false, null, null, 1015)
            )
        }
        10 -> {
            val enabled = o as Boolean
            val viewModel = delegate as IslamicWelcomeViewModel
            // In both cases, the popup manager's return value replaces `menuTooltip`.
            viewModel.menuTooltip = if (enabled) {
                viewModel.popups.manager.show(IslamicMenuTooltipPopup.DEFAULT)
            } else {
                viewModel.popups.manager.close()
            }
            Unit
        }
        else -> {
            val values = o as ForexConfirmationViewModel.LeveragePriceSpreadValues
            val viewModel = delegate as ForexConfirmationViewModel
            // Leverage and its text are posted together as one Pair, and the spread on its own.
            viewModel.leverageData.postValue(Pair(values.leverage, values.leverageText))
            viewModel.spreadData.postValue(values.spread)
            Unit
        }
    }
}
