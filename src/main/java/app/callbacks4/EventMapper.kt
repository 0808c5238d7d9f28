/*
 * Turns one input value into a result for whichever of many small callbacks `callbackType`
 * selects, using the captured object as that callback's context. Each branch casts `p1` and
 * `captured` to the types it needs. Depending on the branch, the result is a Boolean filter
 * result, an `Optional`, a `LazyString`, a `Flowable`, a formatted duration, or `Unit` after a
 * side effect.
 */
package app.callbacks4

import androidx.compose.runtime.MutableState
import app.router.FunctionWrapper
import app.functions1.Cancellable
import app.kycflow.KycCallback
import app.logging.Logger2
import app.profiles.ProfileSelectionMapper
import app.rx.ChartEvent
import app.rx.Event2
import app.uistate.ScreenState
import com.quavenor.R
import com.quavenor.asset.mediators.AssetDisplayData
import com.quavenor.core.LazyString
import com.quavenor.core.ext.FunctionAdapterLima
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.DateFormats
import com.quavenor.core.util.DurationFormatter
import com.quavenor.core.util.Optional
import com.quavenor.instruments.StrikeOption
import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.promo_centre.domain.PromoCentreHigherPayoutsUseCaseImpl
import com.quavenor.promocode.data.RemovePromocodeButtonState
import com.quavenor.promocode.domain.PromocodeInputUseCaseImpl
import com.quavenor.vellarex.VideosHelper
import com.quavenor.withdrawal.history.overview.WithdrawalHistoryOverviewViewModel
import io.reactivex.Flowable
import java.util.UUID

/**
 * The branch is fixed when the object is built; `captured` must match the type the chosen branch
 * casts to, or the cast fails with ClassCastException only when `invoke` runs.
 */
class EventMapper(
    val captured: Any?,
    val callbackType: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (callbackType) {
            // Works as a filter: true only for events about the instrument whose id is the
            // captured UUID.
            0 -> (p1 as InstrumentEvent).instrument.id == captured as UUID
            // Ignores `p1` and only switches the captured use case's remove button to LOADING.
            1 -> {
                (captured as PromocodeInputUseCaseImpl).removeButtonState.onNext(RemovePromocodeButtonState.LOADING)
                Unit
            }

            2 -> {
                val map = p1 as Map<*, *>
                // Looks up the map entry keyed by the captured asset's `assetId` and wraps
                // whatever it finds in an `Optional`.
                Optional
                    .of(map[(captured as Asset).assetId])
            }

            // True when the display data is for a different asset than the strike option's own, so
            // the option's asset is filtered out.
            3 ->
                (p1 as AssetDisplayData).asset.assetId != (captured as StrikeOption).assetId
            4 -> {
                val createdAt = p1 as Long
                // Builds a lazily resolved string resource whose single format argument is
                // `createdAt` run through the shared time format.
                LazyString
                    .from(R.string.str_resend_info,
                        arrayOf(DateFormats.timeFormat.format(createdAt)))
            }

            5 -> {
                val event = p1 as ChartEvent

                // `captured` may be null; a null id skips the all-catalogs case and goes to the
                // lookup, which then looks for a category whose id equals null.
                val catId = captured as Long?

                if (catId != null && catId == -2L) {
                    // All catalogs
                    VideosHelper.Update(emptyList(),
                        (event.catalogs as Iterable<Event2>).map { it.items }.flatten())
                } else {
                    // Received a concrete catalog by ID
                    val nextCatalog =
                        (event.catalogs as Iterable<Event2>).find { catalog -> catalog.category.id == catId }
                            ?: throw NullPointerException("Catalog with category ID $catId is not found")
                    // For a concrete id, the sections and items come from that catalog. In the -2
                    // case, sections are empty and items are all catalogs' items flattened into
                    // one list.
                    VideosHelper.Update(nextCatalog.sections, nextCatalog.items)
                }
            }

            6 -> {
                val profileFields = p1 as ProfileFieldsResponse
                val field = profileFields.primaryField()

                // The profile stream is built only when a primary field exists and is required;
                // otherwise the result is an empty `Flowable` that completes without emitting.
                if (field != null && field.isRequired()) {
                    val model = captured as KycProfileSelectionViewModel
                    // Profiles are observed on the computation scheduler, mapped, and deduplicated
                    // against the previous value. Through `switchMap`, a new profile drops the
                    // inner stream started for the one before.
                    model.repository.profileStream.observeOn(RxSchedulers.computationScheduler)
                        .flatMap(FunctionAdapterLima(ProfileSelectionMapper(0)))
                        .distinctUntilChanged()
                        .switchMap(FunctionWrapper(KycCallback(model, 8), 4))
                } else {
                    Flowable.empty<Any>()
                }
            }

            7 -> {
                val e = p1 as Throwable
                Logger2.error(KycQuestionnaireSelectionViewModel.TAG,
                    "unable to get failed warning",
                    e)
                // The model is read only after logging, so the error is logged even if the cast
                // then fails.
                val model = captured as KycQuestionnaireSelectionViewModel
                // Loading is stopped before the error is posted, so whatever handles `errors` sees
                // a model that is no longer loading.
                model.stopLoading()
                model.errors.postValue(e)
                Unit
            }

            // When `p1` is true, the captured use case's `state` stream is passed on. When false,
            // a single empty `Optional` is emitted, so a subscriber still gets one value.
            8 ->
                if (p1 as Boolean) {
                    (captured as PromoCentreHigherPayoutsUseCaseImpl).state

                } else {
                    Flowable.just(Optional.empty<Any>())
                }

            // Only clears the loading flag through the handler's callback; `p1` is not read.
            9 -> {
                (captured as WithdrawalHistoryOverviewViewModel.Handler).onLoadingChanged.invoke(false)
                Unit
            }

            // Cancels the captured work and returns `Unit`; the incoming value is ignored.
            10 -> {
                (captured as Cancellable).cancel()
                Unit
            }
            11 -> {
                val list = p1 as List<*>
                val state = captured as MutableState<ScreenState>
                // The state is replaced by a copy with the new items, which keeps every other
                // field. Assigning `value` on a Compose `MutableState` is what makes readers of it
                // recompose.
                state.value = state.value.copy(items = list)
                Unit
            }

            else -> DurationFormatter.format((p1 as Position).duration())
        }
    }
}
