/*
 * Dispatches one callback on an integer kind: it fetches a promocode, posts a refreshed user
 * picture, picks a state by its code, or checks whether an instrument update matches an expected
 * asset. `owner` and `value` are cast to whatever the chosen branch needs, so a wrong pairing of
 * kind and arguments throws ClassCastException.
 */
package app.dispatch4

import android.os.SystemClock
import chatstate.UserPicUpdate
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.core.microservices.trading.response.invest.InvestInstrumentsUpdateResult
import com.quavenor.core.util.Optional
import com.quavenor.kyc.profile.steps.KycProfileStepViewModel
import com.quavenor.promocode.data.repository.PromocodeRepositoryImpl
import com.quavenor.promocode.data.requests.models.Promocode
import reactive.SingleTask

class ActionHandler(
    val kind: Int,
    val owner: Any?,
    val value: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val currencyName = p1 as String
                val repository = owner as PromocodeRepositoryImpl
                val api = repository.api
                val locale = repository.localeProvider.locale()
                // The promocode code comes from `value`, the currency name from p1, and the locale
                // from the repository.
                val single: SingleTask<Promocode> = api.fetchPromocode(value as String, locale, currencyName)
                val handler = PromocodeResultHandler(repository, 0)
                single.map(ResultWrapper(handler, 0))
            }

            1 -> {
                // The argument is only type-checked and its value is not used.
                p1 as Boolean?
                val userPicState = (owner as RoomViewModel).userPicState
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val userPic = value as String
                // The current elapsed-realtime clock is stored with the picture, so each post
                // carries a fresh value even when the same picture string is posted again.
                userPicState.postValue(UserPicUpdate(userPic, true, elapsedRealtime, null))
                Unit
            }

            2 -> {
                val states = p1 as List<*>
                // Only the first state whose code equals `value` is taken. With no match nothing
                // is posted, and the previous selection stays.
                val state = states.firstOrNull { (it as State).code == value as String } as State?
                if (state != null) {
                    (owner as KycProfileStepViewModel).selectedState.postValue(Optional.of(state))
                }
                Unit
            }

            else -> {
                var matches = false
                val result = p1 as InvestInstrumentsUpdateResult
                // The instrument type is compared first, so an update for a different type is
                // rejected even when the asset ids match.
                if (result.instrumentType == owner as InstrumentType?) {
                    val assetId = result.assetId
                    val expected = value as Int?
                    if (expected != null && assetId == expected) {
                        matches = true
                    }
                }
                matches
            }
        }
}
