/*
 * Another multi-branch callback, keyed by payloadMode, with two captured objects, monkLayoutCount
 * and monkLayoutView. It fills an expiration-details binding from an order event, toggles an
 * expiration group in a binary expiration chooser state, requests expirations for a tab, or gates
 * a stream behind a predicate. The toggle branch returns a new State built with copy and leaves
 * the input state unchanged, but it logs an analytics event as a side effect.
 */
package app.portfolio.order

import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.rx.optionalMapper
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.core.util.Optional
import com.quavenor.hor.managers.tab.TabExpirationHelper
import com.quavenor.instrument.expirations.binary.BinaryExpirationChooserViewModel
import com.quavenor.instrument.expirations.binary.GroupItem
import databinding.ExpirationDetailsBinding
import kotlin.collections.plus
import panel.OrderDetailsEvent
import panel.PanelEvent
import predicates.ValuePredicate

class StateReducer(private val payloadMode: Int, private val monkLayoutCount: Any,  private val monkLayoutView: Any) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        return when(payloadMode) {
            0 -> {
                val event = p1 as PanelEvent
                // Events other than OrderDetailsEvent are ignored, and the branch returns Unit
                // either way.
                if (event is OrderDetailsEvent) {
                    val binding = monkLayoutView as ExpirationDetailsBinding
                    binding.dateCreated.value.text = event.dateCreated
                    binding.leverage.value.text = event.leverage
                    binding.orderId.value.text = event.order.id.toString()
                }
                Unit
            }
            1 -> {

                val viewModel = monkLayoutCount as BinaryExpirationChooserViewModel
                // If there is no content, no items or no matching group, the same state object is
                // returned unchanged.
                val state = p1 as BinaryExpirationChooserViewModel.State

                val content = state.content
                if (content != null) {
                    val items = content.items
                    if (items != null) {
                        val group = monkLayoutView as GroupItem
                        var index = items.indexOfFirst { it.id == group.id }
                        if (index == -1) {
                            return state
                        }
                        val wasExpanded = group.isExpanded
                        val analytics = viewModel.analytics
                        val title = group.title
                        val instrumentType = group.instrumentType
                        val params = androidx.camera.camera2.internal.w0_2.b("line_type", "\$this\$to",
                            "line_type", "key")
                        params.addProperty("line_type", title)
                        AnalyticsParams.addInstrumentType(params, "instrument_type", instrumentType)
                        // The event value is 1.0 when the group was expanded before this toggle
                        // and 0.0 when it was collapsed.
                        analytics.tracker.logEvent("expiration-time_open-set", if (wasExpanded) 1.0 else 0.0, params)

                        // Rebuilds the group with isExpanded flipped, keeping its expirations, id
                        // and title.
                        val toggled = GroupItem(group.expirations, !group.isExpanded, group.id, title)
                        val list = items.toMutableList()
                        val expandedIds: Set<String>
                        // Expanding replaces the group row and inserts its expirations right after
                        // it, each marked selected if it equals state.selectedExpiration; a group
                        // at index 2 with 3 expirations puts them at 3, 4 and 5.
                        if (toggled.isExpanded) {
                            list[index] = toggled
                            index++
                            list.addAll(index, toggled.expirations.map { expiration ->
                                BinaryExpirationChooserViewModel.createExpirationItem(
                                    expiration,
                                    state.selectedExpiration == expiration,
                                    content.currentTime
                                )
                            })
                            expandedIds = state.expandedGroupIds.plus(toggled.id)
                        } else {
                            // Collapsing removes from the copy the rows that follow the group in
                            // the original items, one per expiration, so index 2 with 3
                            // expirations removes items 3 to 5. subList throws
                            // IndexOutOfBoundsException if fewer rows follow.
                            list[index] = toggled
                            index++
                            list.removeAll(items.subList(index, toggled.expirations.size + index))
                            expandedIds = state.expandedGroupIds.minus(toggled.id)
                        }
                        // The new item list and the updated set of expanded group ids are returned
                        // together so they stay in step.
                        return state.copy(
                            content = content.copy(items = list),
                            expandedGroupIds = expandedIds
                        )
                    }
                }
                state
            }
            2 -> {
                // Combines the tab's asset id and instrument type with the captured
                // ExpirationType, and returns the expiration stream unsubscribed.
                val info = p1 as TabInfo
                (monkLayoutCount as TabExpirationHelper).expirationRepository.observeExpirations(
                    info.assetId,
                    info.instrumentType,
                    monkLayoutView as ExpirationType
                )
            }
            else -> {
                // When the predicate accepts p1, the captured function's Flowable is mapped with
                // optionalMapper and preceded by an empty Optional, so observers reset before the
                // first value. Otherwise a single empty Optional is emitted.
                if ((monkLayoutCount as ValuePredicate<Any>).test(p1)) {
                    ((monkLayoutView as (Any) -> Any).invoke(p1) as io.reactivex.Flowable<Any>).map(optionalMapper)
                        .startWith(
                            Optional
                                .empty())
                } else {
                    io.reactivex.Flowable.just(
                        Optional.empty())
                }

            }
        }
    }
}
