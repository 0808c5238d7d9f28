/*
 * Acts as one untyped callback whose work is picked by the integer mode fixed at construction,
 * casting the argument to the type that mode expects. Mode 0 publishes a chat state to
 * ChatStateHolder, mode 2 logs an error, and mode 3 stores a new access token. Mode 1 returns the
 * input unchanged, and the remaining modes return values derived from it.
 */
package app.chat.indicators

import app.marginal.trade.MarginalQuoteUpdate
import auth.AccessTokenStore
import com.quavenor.chat.ChatState
import com.quavenor.core.microservices.auth.response.VerifyResponse
import com.quavenor.kyc.profile.steps.KycProfileStepViewModel
import filters.IndicatorPredicate
import kotlin.collections.asSequence
import kotlin.sequences.toList
import kotlin.sequences.filter
import kotlin.sequences.map
import lists.ItemsFunction
import logging.Logger2
import transforms.IndicatorTransform

/**
 * Callback whose behaviour is selected by [mode].
 */
class ChatStateMapper(val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                // postValue can be called from any thread, and a null state is posted unchanged.
                val state = o as ChatState?
                ChatStateHolder.chatStateLiveData.postValue(state)
                return Unit
            }
            1 -> {
                // identity
                return o
            }
            2 -> {
                val e = o as Throwable
                Logger2.error(KycProfileStepViewModel.TAG, "Unable to get steps", e)
                return Unit
            }
            3 -> {
                val response = o as VerifyResponse
                Logger2.debug("TAG_ACCESS_TOKEN", "After change", null)
                val token = response.accessToken
                // A response without a token leaves the stored token as it was.
                if (token != null) {
                    AccessTokenStore.accessToken = token
                }
                return Unit
            }
            4 -> {
                val update = o as MarginalQuoteUpdate
                return update.value()
            }
            5 -> {
                val indicators = o as List<*>
                // Keeps the items the predicate accepts and then transforms each one, so an empty
                // list gives an empty list.
                return indicators.asSequence().filter(IndicatorPredicate(11)).map(IndicatorTransform(11)).toList()
            }
            else -> {
                val items = o as List<*>
                // Any mode not matched above, including negative ones, lands here.
                return ItemsFunction(items, 6)
            }
        }
    }
}
