/*
 * Supplies deferred work chosen by mode. Each call casts the held target to the type that mode
 * expects, then either builds and returns an object or fires a side effect and returns Unit. Modes
 * 0, 2, 3, 4, 5 and 7 return something: a TPSL component, sorted winners, chart data, a filtered
 * feature list, staking yields or an anchor position controller. Modes 1, 6 and every other mode
 * trigger a refresh or post a navigation command. A target that does not match its mode throws
 * ClassCastException when invoked, not when constructed.
 */
package app.callbacks3

import androidx.compose.runtime.State
import app.lambda.FragmentUtils
import auth.ChartData
import com.quavenor.alerts.ui.optionspicker.AlertsOptionsPickerFragment
import com.quavenor.alerts.util.AnchorPositionController
import com.quavenor.core.rx.SchedulerProvider
import com.quavenor.debugmenu.debugmenu.feature.FeatureItem
import com.quavenor.debugmenu.debugmenu.feature.FeaturesViewModel
import com.quavenor.dialog.trailingoption.version2.TrailingNewEducationViewModel
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.TpslComponent
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.VerTpslViewDelegate
import com.quavenor.service.WebSocketHandler
import com.quavenor.staking.transfer_money.domain.StakingYieldList
import com.quavenor.tournaments.impl.common.data.model.TournamentWinners
import appcore.CoreComponentImpl
import commands.NavigationCommand
import phoneconfirmation.AppComponentImpl
import flows.FlowViewModel
import kotlin.text.contains
import screens.ScreenController

class DeferredTaskSupplier(val target: Any, val mode: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Any mode outside 0..7 falls through to the last branch, so an unexpected mode still
        // casts target as FlowViewModel.
        return when (mode) {
            0 -> {
                val delegate = target as VerTpslViewDelegate
                TpslComponent.create(
                    delegate.fragment,
                    delegate.assetId,
                    delegate.instrumentType,
                    delegate.isTakeProfit,
                    delegate.tpslParams,
                    delegate.tpslKindHolder
                )
            }
            1 -> {
                val controller = target as ScreenController
                val refresher = controller.refresher
                refresher.refresh()
                Unit
            }
            2 -> {
                val winners = target as TournamentWinners
                TournamentWinners.sortedWinners(winners)
            }
            3 -> {
                // The cast only checks the target's type; the chart data is built from the shared
                // web socket, the core component's request handler and the default schedulers.
                target as IQHorApplication
                val webSocket = WebSocketHandler.instance()
                val requestHandler = ((IQHorApplication.appComponent as AppComponentImpl).coreComponent as CoreComponentImpl)
                    .provideRequestHandler()
                val coreComponent = (IQHorApplication.appComponent as AppComponentImpl).coreComponent
                val schedulers = SchedulerProvider.DefaultSchedulerProvider
                ChartData(webSocket, requestHandler, schedulers)
            }
            4 -> {
                val viewModel = target as FeaturesViewModel
                // The list is rebuilt from the current features map on every call, so it reflects
                // values at invocation time and does not update afterwards.
                buildList {
                    for ((key, entryValue) in viewModel.features.value) {
                        // The query is used as typed: contains is case-sensitive, and an empty
                        // query matches every key.
                        val query = viewModel.searchQuery.value
                        // keys are matched without surrounding control and space characters
                        if (key.trim { it <= ' ' }.contains(query)) {
                            // An override stored under the same key replaces the base feature, so
                            // the item shows the overridden version and status.
                            val feature = viewModel.overriddenFeatures[key] ?: entryValue
                            // Only versions other than 1 get a suffix: a feature named Alpha at
                            // version 3 is labelled "Alpha v3", and at version 1 just "Alpha".
                            val numberSuffix = if (feature.version != 1) " v" + feature.version else ""
                            add(FeatureItem(feature, feature.name + numberSuffix, feature.status))
                        }
                    }
                }
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as State<StakingYieldList>
                // Reads the state's current value once; later changes to the state are not
                // reflected in this result.
                state.value.yields
            }
            6 -> {
                val navigation = (target as TrailingNewEducationViewModel).navigation
                val commands = navigation.commands
                // postValue hands the command to the main thread; if several posts arrive before
                // delivery, only the last is dispatched.
                commands.postValue(NavigationCommand(9))
                Unit
            }
            7 -> {
                val fragment = target as AlertsOptionsPickerFragment
                // Builds the controller from the fragment's arguments together with a fixed
                // numeric id.
                AnchorPositionController.fromArgs(2131428283, FragmentUtils.args(fragment))
            }
            else -> {
                val navigation = (target as FlowViewModel).navigation
                navigation.commands.postValue(navigation.navigator.exitCommand(true))
                Unit
            }
        }
    }
}
