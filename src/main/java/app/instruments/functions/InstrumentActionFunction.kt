/*
 * Three unrelated actions share the class, selected by kind, with first, second and third cast per
 * branch. Kind 0 builds a Completable that stores the first margin value for the instrument
 * through InstrumentMarginAction, and on error continues with InstrumentUpdateAction kind 0, which
 * reloads the instrument list and recalculates. Kind 1 pulls profile fields out of a JSON object.
 * Other kinds return a copy of a TP/SL state.
 */
package app.instruments.functions

import app.rxadapters.CompletableMapper
import app.rxadapters.ErrorResumeMapper
import com.facebook.AccessToken
import com.quavenor.instruments.InstrumentImpl
import com.quavenor.instruments.margin.MarginInstrumentLifecycle
import com.quavenor.instruments.storage.InstrumentStorage
import com.quavenor.tpsl.LimitState
import com.quavenor.tpsl.TpslState
import com.quavenor.tpsl.TpslValues
import com.quavenor.welcome.social.facebook.FacebookAuthViewModel
import io.reactivex.internal.operators.completable.CompletableResumeNext
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import org.json.JSONObject
import java.util.UUID

/**
 * Kind 0 updates the margin data of an instrument, kind 1 passes a Facebook profile to the
 * auth view model, other kinds apply the given limit values to a [TpslState].
 */
class InstrumentActionFunction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Only the second element of the pair, the instrument, is used.
                val (_, value) = o as Pair<*, *>
                val instrument = value as InstrumentImpl
                val marginInstruments = first as MarginInstrumentLifecycle
                val margin = marginInstruments.marginProvider.observe(instrument.asset, instrument.params)
                // Element 0 with no default turns the margin stream into a single of its first
                // value. The single errors with NoSuchElementException if the stream completes
                // empty.
                val single = FlowableElementAtSingle(margin, 0, null)
                val instrumentId = third as UUID
                val storage = second as InstrumentStorage<InstrumentImpl>
                val action = InstrumentMarginAction(marginInstruments, storage, instrumentId, instrument)
                val completable = SingleFlatMapCompletable(single, CompletableMapper(action, 1))
                val fallback = InstrumentUpdateAction(marginInstruments, storage, instrument, 0)
                // CompletableResumeNext passes any upstream error, including an empty margin
                // stream, to the ErrorResumeMapper that wraps the fallback action.
                return CompletableResumeNext(completable, ErrorResumeMapper(fallback, 2))
            }
            1 -> {
                // The received credential must be non-null, or this throws NullPointerException.
                val credential = (o as String?)!!
                val token = (first as AccessToken).h
                val json = second as JSONObject
                // Missing id or name keys do not throw, because optString falls back to a default
                // value.
                val id = json.optString("id")
                val firstName = json.optString("first_name")
                val lastName = json.optString("last_name")
                var pictureUrl: String? = null
                val picture = json.optJSONObject("picture")
                // A url is passed only when picture.data exists and is_silhouette is present and
                // false. A missing is_silhouette flag counts as true, so that case also gives a
                // null url.
                if (picture != null) {
                    var data = picture.optJSONObject("data")
                    if (data != null) {
                        // a silhouette is the default picture, so no url is passed for it
                        if (data.optBoolean("is_silhouette", true)) {
                            data = null
                        }
                        if (data != null) {
                            pictureUrl = data.optString("url")
                        }
                    }
                }
                (third as FacebookAuthViewModel).onProfileLoaded(firstName, lastName, id, token, credential, pictureUrl)
                return Unit
            }
            else -> {
                val state = o as TpslState
                // Take profit gets a LimitState whose three flags are all true, while stop loss
                // below differs only in a false second flag.
                val takeProfitValues = second as TpslValues?
                val takeProfit = if (takeProfitValues == null) {
                    null
                } else {
                    LimitState(true, true, true, takeProfitValues)
                }
                val resolvedTakeProfit = takeProfit ?: state.takeProfit
                val stopLossValues = third as TpslValues?
                val stopLoss = if (stopLossValues != null) {
                    LimitState(true, false, true, stopLossValues)
                } else {
                    null
                }
                // Only the two limits change in the copy. For example, with take-profit values
                // given and stop-loss values null, takeProfit is replaced and stopLoss keeps its
                // current value.
                return state.copy(takeProfit = resolvedTakeProfit, stopLoss = stopLoss ?: state.stopLoss)
            }
        }
    }
}
