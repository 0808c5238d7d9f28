/*
 * Dispatches one of four callbacks by kind, casting target, argument and the invoked value to the
 * types that case expects. Kind 0 turns a tapped domain suggestion into a completed email and logs
 * the choice. Kind 1 reacts to a boolean by fetching promo codes or posting a status action, and
 * kind 2 renders a portfolio quantity. Any other kind rewrites a tournament list, and only that
 * case returns data; the others return Unit. A kind paired with a target or argument of another
 * type fails at its first cast.
 */
package app.suggestions

import com.google.gson.JsonObject
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel
import com.quavenor.promo_centre.ui.trade_room.PromoCentreLanteRelViewModel
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentPosition
import io.reactivex.rxkotlin.subscribeBy
import app.listeners.NotificationsMapper
import portfoliobinding.PortfolioQuantityBinding
import portfoliostate.PortfolioQuantityState
import portfoliostate.PortfolioState
import promo.lanterel.PromocodeLookupAction
import app.actions2.PromoScreenActions
import suggestionmodel.DomainSuggestion
import tournament.flow.TournamentStreamsImpl
import uikit.setDrawableStart

/**
 * kind selects the branch; every value other than 0, 1 and 2 goes to the tournament branch.
 */
class MultiActionFunction(
    val kind: Int,
    val target: Any,
    val argument: Any?
): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // kind 0 handles a tapped domain suggestion. Here argument is the SuggestionsBinder
            // and target is the ZaldaLiaViewModel.
            0 -> {
                val currentSuggestion = p1 as DomainSuggestion
                val binding = argument as SuggestionsBinder
                val typedEmail = binding.emailInput.text.toString()
                val inputCarretStart = binding.emailInput.selectionStart
                val screenName = binding.screenProvider()
                val viewModel = target as ZaldaLiaViewModel

                // A blank input leaves suggestedEmail unchanged and logs nothing.
                if (typedEmail.isNotBlank()) {
                    // characters dropped before the caret shift the caret back
                    var removedBeforeCaret = 0
                    // Ignored characters are dropped, but only those before the caret are counted,
                    // since removing later ones doesn't move it. Example: if the character at
                    // index 1 is ignored and the caret is at 4, the caret becomes 3.
                    val emailWithoutBadSymbols = buildString {
                        typedEmail.forEachIndexed { currentIndex, char ->
                            if (char !in ZaldaLiaViewModel.IGNORED_CHARACTERS) {
                                append(char)
                            } else if (currentIndex < inputCarretStart) {
                                removedBeforeCaret++
                            }
                        }
                    }
                    // Everything from the first '@' on is discarded; without an '@' the whole
                    // cleaned text is the user part.
                    val user = emailWithoutBadSymbols.substringBefore('@')
                    val domain = currentSuggestion.domain
                    // Publishes the email built from user and domain together with the adjusted
                    // caret as one pair, the same shape that ResultActionFunction kind 0 writes
                    // back into the field.
                    viewModel.suggestedEmail.value =
                        androidx.appcompat.graphics.drawable.a_2.d(user, domain) to inputCarretStart - removedBeforeCaret
                    // The event is logged only after the new value is set, carrying the chosen
                    // domain and the screen's name.
                    val chooseEvent = viewModel.analytics
                    JsonObject().apply {
                        addProperty("email_domain", domain)
                        addProperty("screen_name", screenName.name)
                    }.also {
                        chooseEvent.eventLogger.logEvent("autocomplete-email_choose", it)
                    }
                }
                return Unit
            }
            1 -> {
                // A false value does nothing.
                if (p1 as Boolean) {
                    val lanteRelAdapter = target as PromoCentreLanteRelViewModel
                    // A non-null id triggers a promo-code fetch; null posts the status action
                    // instead.
                    val longArrayList = argument as Long?
                    if (longArrayList != null) {
                        // The subscription is handed to the view model through addDisposable;
                        // NotificationsMapper(1) is the error handler and PromocodeLookupAction,
                        // built from the view model and the id, handles the other callback.
                        lanteRelAdapter.addDisposable(
                            lanteRelAdapter.promoCodesRepository.getPromoCodes().subscribeBy(
                                NotificationsMapper(1) as (Throwable) -> Unit,
                                PromocodeLookupAction(lanteRelAdapter, longArrayList)
                            )
                        )
                    } else {
                        val promoScreenActionsHolder = lanteRelAdapter.screenActionsHolder
                        promoScreenActionsHolder.actionEvents.postValue(
                            (promoScreenActionsHolder.actions as PromoScreenActions).statusAction()
                        )
                    }
                }
                return Unit
            }
            2 -> {
                val portfolioState = p1 as PortfolioState
                // Other PortfolioState subtypes leave the views as they are.
                if (portfolioState is PortfolioQuantityState) {
                    val quantityBinding = argument as PortfolioQuantityBinding
                    // Only isPositive chooses which of the two resource ids is set as the start
                    // drawable; quantity and change are copied into the views as given.
                    quantityBinding.qtyValue.setDrawableStart(
                        when (portfolioState.isPositive) {
                            true -> 2131231505
                            false -> 2131231849
                        }
                    )
                    quantityBinding.qtyValue.text = portfolioState.quantity
                    quantityBinding.qtyChange.text = portfolioState.change
                }
                return Unit
            }
            else -> {
                // Returns a new list of the same size and order in which only entries whose
                // tournamentId matches the position's are replaced by withPosition's result.
                // Example: ids [5, 7] with position id 7 give [5, withPosition(7)].
                val stateList = p1 as List<TournamentInfo>
                return stateList.map { tournamentsListAdapter ->
                    val tournamentPosition = target as TournamentPosition

                    if (tournamentsListAdapter.tournamentId == tournamentPosition.tournamentId) {
                        (argument as TournamentStreamsImpl).withPosition(
                            tournamentsListAdapter,
                            tournamentPosition
                        )
                    } else {
                        tournamentsListAdapter
                    }
                }
            }
        }
    }
}
