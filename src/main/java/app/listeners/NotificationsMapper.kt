/*
 * Packs many unrelated one-argument functions into one class; the kind given to the constructor
 * picks a branch in invoke, which casts the argument to the type that branch expects. Some
 * branches log a failure and return Unit, some map values, and some build shared streams. Any kind
 * outside 0 to 17 falls to the last branch, which reports whether an AudListState has items. An
 * argument of the wrong type for the chosen kind throws a ClassCastException.
 */
package app.listeners

import androidx.compose.animation.ContentTransform
import app.lambda.JsonParser
import callbacks.ResponseCallbacks
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.microservices.configuration.response.CountriesResponse
import com.quavenor.core.microservices.exchangerates.ExchangeRateResponse
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.util.Optional
import com.quavenor.general_onboarding.data.feature_status.EvleLioFeatureStatus
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentEntry
import com.quavenor.notifications.pushemail.NotificationsViewModel
import com.quavenor.portfolio.PortfolioSnapshot
import com.quavenor.portfolio.hor.margin.MarginOpenListState
import com.quavenor.promo_centre.ui.trade_room.PromoCentreLanteRelViewModel
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentStatus
import com.quavenor.tournaments.impl.common.data.model.TournamentWinners
import confirmation.ConfirmationViewModel
import filters.CurrencyPairFilters
import invest.InvestFilterViewModel
import loaders.InstrumentTypeLoaders
import logging.Logger2
import models.ResponseModel
import streams.SharedStream
import streams.StreamPolicy
import transitions.ContentTransitions
import wrappers.ValueWrapper

/**
 * Holds several small independent functions; [kind] selects the one that runs.
 */
class NotificationsMapper(private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 casts to a nullable Throwable, so a null argument is still logged; the
                // other logging kinds need a non-null Throwable.
                Logger2.error(NotificationsViewModel.TAG, "Error getSubscriptions", o as Throwable?)
                Unit
            }
            1 -> {
                Logger2.error(PromoCentreLanteRelViewModel.TAG, "Error when requesting all the promo codes", o as Throwable)
                Unit
            }
            2 -> (o as InstrumentEntry).instrument
            3 -> {
                Logger2.warn(ConfirmationViewModel.TAG, "Error during update data for confirmation", o as Throwable)
                Unit
            }
            4 -> {
                // An absent feature, or one with a null status, falls back to "disabled" before
                // fromServerValue maps it.
                val featureOpt = o as Optional<Feature>
                val feature = featureOpt.value
                EvleLioFeatureStatus.fromServerValue(feature?.status ?: "disabled")
            }
            5 -> (o as List<*>).size
            6 -> (o as MarginOpenListState) != MarginOpenListState.EMPTY
            7 -> (o as ValueWrapper).value
            8 -> {
                val instrument = o as Instrument
                val strikes = instrument.strikes
                // Without base strikes the list is empty even if extraStrikes has values;
                // otherwise extra strikes come first and repeats are dropped, so extra [1, 2] with
                // strikes [2, 3] gives [1, 2, 3].
                val allStrikes = if (strikes != null) {
                    (instrument.extraStrikes + strikes).distinct()
                } else {
                    emptyList()
                }
                Pair(instrument.asset, allStrikes)
            }
            9 -> (o as TournamentWinners).status == TournamentStatus.FINISHED
            10 -> {
                Logger2.warn(InvestFilterViewModel.TAG, "Error while invest filer observing", o as Throwable)
                Unit
            }
            11 -> {
                val instrumentType = o as InstrumentType
                // Creates a shared stream labelled with the instrument type, from a loader for
                // that type and the io and ui schedulers.
                SharedStream.create(
                    CoreServices.connection(),
                    "Markups: $instrumentType",
                    InstrumentTypeLoaders(instrumentType, 9),
                    CoreServices.schedulers().io(),
                    CoreServices.schedulers().ui(),
                    48
                )
            }
            12 -> (o as PortfolioSnapshot).grouped(AssetGroupTick.Type.INSTRUMENT_TYPE)
            // Parses the JSON text into a CountriesResponse and returns only its country list.
            13 -> JsonParser.parse(CountriesResponse::class.java, o as String).getCountries()
            14 -> JsonParser.parseTree(o as com.google.gson.JsonObject, ResponseModel::class.java).result
            15 -> {
                val info = o as TournamentInfo
                // A known participant count is formatted into one string; a null count selects a
                // different string with no arguments.
                info.participantsCount?.let { LazyString.from(2132085342, it) } ?: LazyString.from(2132086136)
            }
            // The argument is ignored; each call returns a new ContentTransform with the shared
            // enter and exit transitions and no size transform.
            16 -> ContentTransform(ContentTransitions.enter, ContentTransitions.exit, sizeTransform = null)
            17 -> {
                // The pair is read as (base, quote), and both go into the request and the event
                // subscription under the same parameter names.
                val (baseCurrency, quoteCurrency) = o as Pair<String, String>
                val requestBuilder = CoreServices.requests()
                    .create(ExchangeRateResponse::class.java, "exchange-rates.get-exchange-rate")
                requestBuilder.version = "2.0"
                requestBuilder.param(baseCurrency, "base_currency")
                requestBuilder.param(quoteCurrency, "quote_currency")
                // The one-off request result is turned into a Flowable so it can be emitted ahead
                // of pushed updates.
                val currentRate = requestBuilder.exec()
                    .doOnSuccess(ResponseCallbacks(9))
                    .toFlowable()
                val eventBuilder = CoreServices.events()
                    .create(ExchangeRateResponse::class.java, "exchange-rate-generated")
                eventBuilder.version = "2.0"
                eventBuilder.param(baseCurrency, "base_currency")
                eventBuilder.param(quoteCurrency, "quote_currency")
                // The event filter is built from the same currency pair as the request parameters.
                eventBuilder.filter = CurrencyPairFilters(1, baseCurrency, quoteCurrency)
                val rateUpdates = eventBuilder.exec()
                // concatWith subscribes to rateUpdates only after currentRate completes, so the
                // fetched rate comes first and later events follow it; the combined stream is
                // shared under a name containing the pair.
                SharedStream.share(
                    StreamPolicy,
                    "Exchange rate: $baseCurrency/$quoteCurrency",
                    currentRate.concatWith(rateUpdates)
                )
            }
            else -> (o as AudListState<*>).items.isNotEmpty()
        }
    }
}
