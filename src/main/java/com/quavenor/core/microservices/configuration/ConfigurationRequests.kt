/*
 * Loads configuration data from the backend: assets, countries, states, currencies and platforms.
 * Most calls go through the CoreServices request and event builders, and a few go straight over
 * HTTP through HttpClient. The companion object implements the interface itself, so callers can
 * reach getAssets without an instance. The change-event streams gather events into five-second
 * batches, drop empty batches and share one upstream subscription among all subscribers.
 * getAllStates first loads the countries and then asks for the states of each one in turn.
 */
package com.quavenor.core.microservices.configuration

import android.util.Log
import com.google.gson.Gson
import com.quavenor.core.Core
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.analytics.TrafficMonitor
import com.quavenor.core.connect.http.HttpClient
import com.quavenor.core.microservices.Event
import com.quavenor.core.microservices.configuration.response.AssetInfo
import com.quavenor.core.microservices.configuration.response.CountriesResponse
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.configuration.response.GetCurrenciesResponse
import com.quavenor.core.microservices.configuration.response.Platform
import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.core.microservices.configuration.response.StateResponse
import com.quavenor.hor.app.IQHorApplication
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.Request

interface ConfigurationRequests {

    fun getAssets(assetIds: List<Int>): Single<Map<Int, AssetInfo>>

    companion object : ConfigurationRequests {
        // Command name matching the one getStates sends.
        const val CMD_GET_COUNTRY_STATES = "get-country-states"

        // Loads a single asset by sending the "get-active" command (version 5.0) with the id as
        // "id". It logs only on success, and errors pass through unchanged.
        fun getAsset(assetId: Int): Single<AssetInfo> {
            return CoreServices.requests()
                .request(AssetInfo::class.java, "get-active")
                .param(assetId, "id")
                .version("5.0")
                .build()
                .doOnSuccess {
                    Log.d("ConfigurationRequests", "Asset loaded: $assetId")
                }
        }

        /**
         * Запрашивает активы по списку id и собирает их в карту по id.
         */
        override fun getAssets(assetIds: List<Int>): Single<Map<Int, AssetInfo>> {
            // Single.zip over an empty source list signals NoSuchElementException instead of
            // emitting, so an empty id list returns an empty map right away.
            if (assetIds.isEmpty()) {
                return Single.just(emptyMap())
            }
            // zip subscribes to one request per id at the same time, and if any request fails the
            // whole result fails. The map is keyed by the id in each response, not the requested
            // id, and if two entries share an id the last one wins. For example, ids [3, 7]
            // produce {3 -> asset3, 7 -> asset7}.
            val requests = assetIds.map { getAsset(it) }
            return Single.zip(requests) { results ->
                results.map { it as AssetInfo }.associateBy { it.id }
            }
        }

        /**
         * Запрашивает все страны.
         */
        fun getCountries(): Single<List<Country>> {
            return CoreServices.requests()
                .create<List<Country>>("get-countries-list-by-company")
                .version("1.0")
                .build()
                .map {
                    Log.d("ConfigurationRequests", "Countries loaded " + it.size)
                    it
                }
        }

        /**
         * Запрашивает все страны.
         */
        fun getCountriesHttp(): Single<List<Country>> {
            // The path has no leading slash and is appended straight to the host, so the host
            // string must end with the separator.
            val path =
                if (TrafficMonitor.isNetworkOptimizationEnabled) "api/v5/countries/short"
                else "api/v5/countries"
            // The cast throws ClassCastException if the Core instance is not an IQHorApplication.
            val url = (Core.getInstance() as IQHorApplication).getHosts().getCountriesHost()

            return HttpClient.execute(
                Request.Builder()
                    .url(url + path)
                    .get(),
                { json -> Gson().fromJson(json, CountriesResponse::class.java).getCountries() }
            )
        }

        /**
         * Запрашивает страну по [id].
         * @param id id страны.
         */
        fun getCountry(id: Long): Single<Country> {
            return CoreServices.requests()
                .request(Country::class.java, "get-country-by-brand")
                .param(id, "id")
                .version("1.0")
                .build()
        }

        /**
         * Подписывается на добавление, изменение и удаление стран.
         */
        fun getCountryUpdates(): Flowable<List<Event<Country>>> {
            // Each of the three global event streams is tagged with its Event type, so consumers
            // can tell additions, changes and removals apart in one merged list.
            val created = CoreServices.events()
                .event(Country::class.java, "country-created")
                .version("3.0")
                .global(true)
                .build()
                .map {
                    Log.i("ConfigurationRequests", "Create country: " + it.id)
                    Event(Event.TYPE_ADDED, it)
                }

            val updated = CoreServices.events()
                .event(Country::class.java, "country-updated")
                .version("3.0")
                .global(true)
                .build()
                .map { Event(Event.TYPE_MODIFIED, it) }

            val deleted = CoreServices.events()
                .event(Country::class.java, "country-deleted")
                .version("3.0")
                .global(true)
                .build()
                .map { Event(Event.TYPE_REMOVED, it) }

            // merge interleaves the three streams, and buffer emits one list per five-second
            // window. For example, two creations and one deletion in the same window arrive as one
            // list of three events. filter drops the empty windows, and share keeps a single
            // upstream subscription while any subscriber remains.
            return Flowable.merge(listOf(created, updated, deleted))
                .buffer(5, TimeUnit.SECONDS)
                .filter { events -> events.isNotEmpty() }
                .share()
        }

        fun getCurrencies(): Single<List<Currency>> {
            // Unwraps the currencies list from the response object.
            return CoreServices.requests()
                .request(GetCurrenciesResponse::class.java, "get-currencies-list")
                .version("5.0")
                .build()
                .map { it.currencies }
        }

        /**
         * Возвращает список всех доступных валют.
         * @param countryId id страны.
         */
        fun getAvailableCurrencies(countryId: Long): Single<List<Currency>> {
            // setUrl adds country_id as a query parameter, and the body is parsed as a bare JSON
            // array of currencies.
            return HttpClient.execute(
                HttpClient.setUrl(
                    Request.Builder(),
                    (Core.getInstance() as IQHorApplication).getHosts().getCurrenciesHost(),
                    "api/v1/currencies/available",
                    mapOf("country_id" to countryId)
                ),
                { json -> Gson().fromJson(json, Array<Currency>::class.java).toList() }
            )
        }

        /**
         * Проверяет обновление валют.
         */
        fun getCurrencyUpdates(): Flowable<List<Event<Currency>>> {
            // Unlike the other event builders in this file, no version is set here, and the events
            // get the same five-second batching and sharing as the country updates.
            return CoreServices.events()
                .event(Currency::class.java, "currency-updated")
                .global(true)
                .build()
                .map { Event(Event.TYPE_MODIFIED, it) }
                .buffer(5, TimeUnit.SECONDS)
                .filter { events -> events.isNotEmpty() }
                .share()
        }

        /**
         * Запрашивает список поссибле стейтов для выбранной страны.
         * @param countryId id страны.
         */
        fun getStates(countryId: Long): Single<List<State>> {
            // Converts the StateResponse wrapper into its list of states.
            return CoreServices.requests()
                .request(StateResponse::class.java, "get-country-states")
                .param(countryId, "country_id")
                .version("1.0")
                .build()
                .map(StateResponse::getStates)
        }

        /**
         * Запрашивает все платформы.
         */
        fun getPlatforms(): Single<List<Platform>> {
            return CoreServices.requests()
                .create<List<Platform>>("get-clientplatforms-list")
                .version("2.0")
                .build()
                .map {
                    // The log line passes the list through unchanged.
                    Log.d("ConfigurationRequests", "Platforms loaded " + it.size)
                    it
                }
        }

        /** The states (regions) of every country: the states of each country the server lists. */
        fun getAllStates(): Single<List<State>> =
            getCountries()
                .flattenAsFlowable { it }
                .concatMapSingle { country -> getStates(country.id) }
                .reduce(emptyList<State>()) { all, states -> all + states }

        /** Each state (region) the server changes ("state-updated"). */
        fun getStateUpdates(): Flowable<State> =
            CoreServices.events()
                .event(State::class.java, "state-updated")
                .version("1.0")
                .global(true)
                .build()

        /** The countries of the app's first configuration, asked once when subscribed to. */
        fun createConfigurationRequest(): Flowable<List<Country>> = getCountries().toFlowable()
    }
}
