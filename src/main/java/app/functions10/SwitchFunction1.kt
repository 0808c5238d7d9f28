/*
 * Works as a one-argument function whose branch is chosen by caseIndex. Each branch casts p1 and
 * target to its own types. Branches 0, 2 and 4 work as reducers: they return a new promocode input
 * state or an option or position list state with a group expanded or collapsed. The other branches
 * return a predicate result, a configured dialog, a merged candle stream, an underlying stream or
 * a balance update, or they return Unit after a side effect. A wrong type for p1 or target throws
 * ClassCastException.
 */
package app.functions10

import app.account.AssetBrandImagesRepository
import android.os.Bundle
import balance.BalanceUpdate
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.repository.UnderlyingStreamFactory
import com.quavenor.core.microservices.trading.response.InstrumentsResult
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.dialogs.disablemargin.DisableMarginDialog
import com.quavenor.dialogs.disablemargin.DisableMarginPopupHandler
import com.quavenor.fragment.rightpanel.margin.MarginPanelDelegate
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instruments.strikes.StrikeSelectionMode
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.document.upload.DocumentParams
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.popups_api.DisableMarginTradingPopup
import com.quavenor.portfolio.hor.option.OptionOpenListState
import com.quavenor.portfolio.list.OpenListState
import com.quavenor.promocode.data.ApplyButtonState
import com.quavenor.promocode.data.PromocodeInputState
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.version.VersionCheckViewModel
import options.OptionGroupItem
import positions.PositionGroupItem
import promocode.PromocodeInputEvent
import auth.SocketConnectionState as SharedStream
import streams.StreamDefaults
import streams.StreamStore
import strings.StringBuilders
import ui.hideViews
import ui.showViews
import utils.ListUtils
import kotlin.NoWhenBranchMatchedException

/**
 * The unchecked casts are the generic Set cast in branch 8 and the Pair cast in branch 3.
 */
@Suppress("UNCHECKED_CAST")
class SwitchFunction1(private val target: Any, private val caseIndex: Int) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        return when (caseIndex) {
            0 -> {
                val t = p1 as PromocodeInputState
                val u = target as PromocodeInputEvent
                when {
                    // A Changed event stores u.value as the new input and resets the apply button
                    // to DISABLED; the other arguments are passed as they stand.
                    u is PromocodeInputEvent.Changed -> PromocodeInputState.copyWith(t, false, null, false, false,
                            ApplyButtonState.DISABLED, null, null, null, u.value, 479)
                    // Events other than Changed are matched by equality, so a new event kind that
                    // matches none of these reaches the throw below.
                    u == PromocodeInputEvent.Unfocused -> t.withApplyButtonState(ApplyButtonState.DISABLED_AND_UNFOCUS)
                    u == PromocodeInputEvent.Disabled -> t.withApplyButtonState(ApplyButtonState.DISABLED)
                    u == PromocodeInputEvent.Enabled -> t.withApplyButtonState(ApplyButtonState.ENABLED)
                    u == PromocodeInputEvent.Loading -> t.withApplyButtonState(ApplyButtonState.LOADING)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val error = p1 as Throwable
                (target as VersionCheckViewModel).errorEvents.onNext(true)
                // The error flag has already been sent to errorEvents, so observers learn of the
                // failure before it is reported here.
                Assert.fail("Unable to get version", error)
                // Unit is returned so that this branch still yields a value for the Any return
                // type.
                Unit
            }
            2 -> {
                var stateImpl = p1 as OptionOpenListState
                val item = target as OptionGroupItem
                // Tapping the expanded group collapses it, any other group is expanded instead
                return when (item.groupId) {
                    // A group's children sit right after its header. For items [A, a1, a2, B] with
                    // A expanded and two children, the header index is 0, and withoutRange(1, 2)
                    // leaves [A, B] with no expanded group.
                    stateImpl.expandedGroupId -> {
                        stateImpl.items
                                .indexOfFirst { it.id == item.groupId }
                                .let {
                                    // If the header is missing, the state is returned unchanged
                                    // and the expanded id is kept.
                                    if (it != -1) {
                                        stateImpl = OptionOpenListState.copyWith(stateImpl, null,
                                                ListUtils.withoutRange(it + 1, item.children.size, stateImpl.items), 3)
                                    }
                                }
                        stateImpl
                    }
                    else -> {
                        val expandedId = stateImpl.expandedGroupId
                        stateImpl.items
                                .toMutableList()
                                .let { openItem ->
                                    if (expandedId != null) {
                                        val expiredIndex =
                                                openItem.indexOfFirst {
                                                    it.id == expandedId
                                                }
                                        // The old group is collapsed first, using its own child
                                        // count, because removing its rows moves the index of the
                                        // tapped group.
                                        if (expiredIndex != -1) {
                                            (openItem[expiredIndex] as? OptionGroupItem)?.let {
                                                ListUtils.removeRange(openItem, expiredIndex + 1, it.children.size)
                                            }
                                        }
                                    }
                                    // Continuing the example, tapping B gives [A, B] after the
                                    // removal, so B is at index 1 and its children are inserted
                                    // from index 2.
                                    val oldGroupIndex = openItem.indexOfFirst { it.id == item.groupId }
                                    // If the tapped header is missing, no rows are added, yet
                                    // copyWith below still records the tapped group as expanded.
                                    if (oldGroupIndex != -1) {
                                        openItem.addAll(oldGroupIndex + 1, item.children)
                                    }
                                    OptionOpenListState.copyWith(stateImpl, item.groupId, openItem, 3)
                                }
                    }
                }
            }
            3 -> {
                // A null mode falls back to ordinal 0.
                val (symbol, mode) = p1 as Pair<*, *>
                (target as ChartSubscriptionsHelper).chartWindow.tabSetStrikesSelectionMode(symbol as String, (mode as StrikeSelectionMode?)?.ordinal ?: 0)
                Unit
            }
            4 -> {
                val stateImpl = p1 as OpenListState
                val item = target as PositionGroupItem
                var groupId: String? = item.groupId
                val expandedId = stateImpl.expandedGroupId
                // Tapping the expanded group collapses it, any other group is expanded instead
                val openItem = if (groupId == expandedId) {
                    val index = stateImpl.items.indexOfFirst { it.id == item.groupId }
                    if (index == -1) {
                        // A missing header ends the branch early and returns the state unchanged.
                        return stateImpl
                    }
                    val remaining = ListUtils.withoutRange(index + 1, item.children.size, stateImpl.items)
                    // Clearing groupId makes the single copyWith below store no expanded group
                    // after a collapse.
                    groupId = null
                    remaining
                } else {
                    val expanded = stateImpl.items.toMutableList()
                    if (expandedId != null) {
                        val expiredIndex = expanded.indexOfFirst { it.id == expandedId }
                        if (expiredIndex != -1) {
                            (expanded[expiredIndex] as? PositionGroupItem)?.let {
                                ListUtils.removeRange(expanded, expiredIndex + 1, it.children.size)
                            }
                        }
                    }
                    val oldGroupIndex = expanded.indexOfFirst { it.id == item.groupId }
                    if (oldGroupIndex != -1) {
                        expanded.addAll(oldGroupIndex + 1, item.children)
                    }
                    expanded
                }
                // Both branches share this copy: it stores either the tapped group id or null,
                // together with the rebuilt items.
                OpenListState.copyWith(stateImpl, null, null, groupId, openItem, 3)
            }
            // Acts as a filter: the result is true only when the result's instrument type equals
            // the target type.
            5 -> (p1 as InstrumentsResult).instrumentType() == target as InstrumentType
            6 -> {
                // p1 is the fragment that hosts the step, and the step entry is built from the
                // DocumentParams in target.
                KycNavigatorFragment.showStepFragment(p1 as IQFragment, KycDocumentFragment.navigationEntryPoi(target as DocumentParams))
                Unit
            }
            7 -> {
                val popup = target as DisableMarginTradingPopup
                val handler = DisableMarginPopupHandler(popup)
                val dialog = DisableMarginDialog()
                // The popup goes to the handler and is also stored in the arguments bundle under
                // arg.popup.
                dialog.setRetainInstance(true)
                dialog.popupHandler = handler
                val bundle = Bundle()
                bundle.putParcelable("arg.popup", popup)
                dialog.setArguments(bundle)
                dialog
            }
            // Each pair gives one candle stream through the quotes manager, and merge emits from
            // all of them; an empty set gives a Flowable that completes at once.
            8 -> (p1 as Set<android.util.Pair<Int, Int>>)
                    .map { (target as LanteRelViewModel).quotesManager.observeCandles(it.first, it.second) }
                    .run { io.reactivex.Flowable.merge(this) }
            9 -> {
                val marketType = p1 as InstrumentType
                // One underlying stream is built per market type, and its name is made from the
                // market type and a text label.
                val factory = UnderlyingStreamFactory(marketType, target as AssetBrandImagesRepository)
                SharedStream.Factory.create(StreamStore, StringBuilders.concat(marketType, "Invest Underlying: "),
                        factory, StreamDefaults.scheduler(), StreamDefaults.options, 48)
            }
            // The set in target is handed to the update, and whatever it returns becomes the
            // result.
            10 -> (p1 as BalanceUpdate).update(target as Set<*>)
            else -> {
                val visible = p1 as Boolean
                val panel = target as MarginPanelDelegate
                // Both views are switched in the same branch, so they are always shown or hidden
                // together.
                if (visible) {
                    panel.binding().content.primaryView.showViews()
                    panel.binding().content.secondaryView.showViews()
                } else {
                    panel.binding().content.primaryView.hideViews()
                    panel.binding().content.secondaryView.hideViews()
                }
                Unit
            }
        }
    }
}
