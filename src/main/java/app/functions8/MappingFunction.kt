/*
 * Holds stateless bodies chosen by kind, with no captured receiver, so a given kind and input
 * always take the same path. Each body casts the argument and then extracts a field, returns the
 * argument retyped, logs a throwable and returns Unit, or builds a stream or a map. Kind 13 turns
 * a popup list into a stream that emits one popup, completes empty, or never emits. A wrong
 * argument type throws ClassCastException.
 */
package app.functions8

import changes.ChangeSet
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.chat.ChatRequests
import com.quavenor.core.microservices.chat.response.ChatRoom
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.kyc.response.document.PoaDocumentTypesResult
import com.quavenor.core.microservices.portfolio.response.HistoryPositions
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.risks.response.markup.ActiveMarkups
import com.quavenor.core.microservices.risks.response.markup.SpreadMarkup
import com.quavenor.core.microservices.trading.response.invest.InvestInstrumentData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.dark.perform.TermsUseCaseImpl
import com.quavenor.instrument.expirations.fx.FxExpirationChooserViewModel
import com.quavenor.popups_api.IPopup
import com.quavenor.popups_impl.PopupRegistry
import com.quavenor.view.toppanel.TopPanelViewModel
import com.quavenor.welcomeonboarding.ArabicLocaleViewModel
import entries.PopupEntry
import handlers.SwitchFunction1
import keys.ActiveKey
import logging.Logger
import popups.PopupFilters
import streams.Source
import streams.Stream

/**
 * Function whose body is chosen by [kind].
 */
class MappingFunction(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val result = o as PoaDocumentTypesResult
                return result.getDocumentTypes()
            }
            1 -> {
                val changes = o as ChangeSet
                // The change set is wrapped in a SwitchFunction1 with selector 0 and returned
                // without being called.
                return SwitchFunction1(changes, 0)
            }
            2 -> {
                // Kinds 2 and 14 only cast: they return the argument unchanged or throw if it has
                // another type.
                return o as Source<*>
            }
            3 -> {
                val e = o as Throwable
                Logger.warning(FxExpirationChooserViewModel.TAG, "Error selectAsset", e)
                return Unit
            }
            4 -> {
                val info = o as VerifyInfo
                val method: VerifyMethod = info.method
                return Pair(method, info.contact)
            }
            5 -> {
                val e = o as Throwable
                Logger.error(ArabicLocaleViewModel.TAG, "Error while observing rtl feature", e)
                return Unit
            }
            6 -> {
                val room = o as ChatRoom
                // True for every room type other than the two instrument types, including a null
                // type.
                return room.getType() != "cfd-instrument" && room.getType() != "crypto-instrument"
            }
            7 -> {
                val response = o as ProfileFieldsResponse
                return response.fields()
            }
            8 -> {
                val positions = o as HistoryPositions
                // first() throws NoSuchElementException when the history holds no positions.
                return positions.getPositions().first() as PortfolioPosition
            }
            9 -> {
                val fragment = o as IQFragment
                fragment.applyLocale()
                return Unit
            }
            10 -> {
                val event = o as ChatRequests.ListEvent
                return event.payload() as List<*>
            }
            11 -> {
                val e = o as Throwable
                Logger.log(TermsUseCaseImpl.TAG, e)
                return Unit
            }
            12 -> {
                // Kinds 12 and 15 accept a null throwable and pass it straight to the logger.
                val e = o as Throwable?
                Logger.info(TopPanelViewModel.TAG, "Error observing panel type", e)
                return Unit
            }
            13 -> {
                val popups = o as List<PopupEntry>
                // An empty list yields FlowableNever, a stream that never emits or completes, the
                // same result as when any entry comes from the API.
                if (!popups.isEmpty()) {
                    // Popups coming from the API take precedence over local ones
                    if (popups.any { it.fromApi }) {
                        return io.reactivex.internal.operators.flowable.FlowableNever.INSTANCE
                    }
                    val candidates = popups.map { it.popup }
                    // intersect keeps the order of PopupRegistry.registered and drops duplicates
                    // and unregistered candidates, so the first item is the earliest registered
                    // candidate.
                    val ordered: Iterable<*> = PopupRegistry.registered.intersect(candidates)
                    val checked = ArrayList<Any?>()
                    for (popup in ordered) {
                        PopupFilters.apiCheck.invoke(popup as IPopup)
                        checked.add(popup)
                    }
                    // When no candidate is registered the result is FlowableEmpty, which completes
                    // without emitting.
                    val first = checked.firstOrNull() as IPopup?
                    return if (first != null) Stream.just(first) else io.reactivex.internal.operators.flowable.FlowableEmpty.INSTANCE
                }
                return io.reactivex.internal.operators.flowable.FlowableNever.INSTANCE
            }
            14 -> {
                return o as String
            }
            15 -> {
                Logger.log("Unable to observe asset", o as Throwable?)
                return Unit
            }
            16 -> {
                val e = o as Throwable
                Logger.log("Unable to observe disable margin helper stream", e)
                return Unit
            }
            else -> {
                // Keys must be Numbers and are narrowed with toInt, so a Long key 5L becomes 5.
                val instruments = o as Map<*, *>
                // All instruments in an id's list share its key, so their spreads go together;
                // {5: [a, b]} gives ActiveKey(5) the markups of a and b.
                return instruments.entries.map { entry ->
                    val activeId = (entry.key as Number).toInt()
                    val items = entry.value as List<InvestInstrumentData>
                    // Spreads are wrapped in the same order as the instruments in the list.
                    val spreads = items.map { data -> SpreadMarkup.wrapInvest(data.spread) }
                    val key = ActiveKey(activeId)
                    val markups = ActiveMarkups(activeId, spreads = spreads)
                    Pair(key, markups)
                }.toMap()
            }
        }
    }
}
