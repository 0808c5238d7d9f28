package com.quavenor.core.microservices.trading

import com.quavenor.core.CoreServices
import com.google.gson.reflect.TypeToken
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.EventBuilder
import com.quavenor.core.data.requests.RequestBuilder
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.leverage.LeverageInfo
import com.quavenor.core.microservices.trading.response.leverage.LeverageKey
import io.reactivex.Flowable
import java.util.concurrent.ConcurrentHashMap

/**
 * The server's trading service of one instrument type: the versions its requests and events are
 * asked in, and its lists of assets, instruments and leverages, each the answer to a request
 * followed by the changes the server sends.
 */
class TradingMicroService private constructor(val instrumentType: InstrumentType) {

    /** The name of the instrument type that the service's requests carry. */
    val name: String get() = instrumentType.serverValue

    /** The server's service that answers the requests of the instrument type. */
    val microserviceName: String get() = name

    /** The same as [microserviceName]. */
    val serviceName: String get() = microserviceName

    val requestVersion: String get() = "1.0"

    /** The version the service's requests are asked in ([requestVersion]). */
    fun getVersion(): String = requestVersion

    val eventVersion: String get() = "1.0"

    val underlyingListVersion: String get() = requestVersion

    val underlyingListChangedVersion: String get() = eventVersion

    val instrumentsVersion: String get() = requestVersion

    val instrumentsChangedVersion: String get() = eventVersion

    /** The assets of the instrument type. */
    fun assets(): Flowable<Assets> =
        Flowable.concat(
            CoreServices.requests().request(Assets::class.java, "get-underlying-list")
                .version(requestVersion).param(name, "type").build().toFlowable(),
            CoreServices.events().event(Assets::class.java, "underlying-list-changed")
                .version(eventVersion).param(name, "type").build(),
        )

    /** The instruments of the instrument type, each of the kind [T] the type has. */
    inline fun <reified T> instruments(): Flowable<Instruments<T>> {
        val type = object : TypeToken<Instruments<T>>() {}.type
        return Flowable.concat(
            RequestBuilder<Instruments<T>>(type, "get-instruments")
                .version(requestVersion).param(name, "type").build().toFlowable(),
            EventBuilder<Instruments<T>>(type, "instruments-changed")
                .version(eventVersion).param(name, "type").build(),
        )
    }

    /** The leverages of the instrument type's assets, again on each change. */
    fun observeLeverageChange(): Flowable<Leverages> =
        Flowable.concat(
            CoreServices.requests().request(Leverages::class.java, "get-available-leverages")
                .version("2.0").param(name, "instrument_type").build().toFlowable(),
            CoreServices.events().event(Leverages::class.java, "available-leverages-changed")
                .version("2.0").param(name, "instrument_type").build(),
        )

    /**
     * A list of assets as the server sends it: a list that also names itself [assets]. Answers read
     * it with [AssetsReader] (a list type is otherwise read only from a bare array, into itself).
     */
    class Assets(val assets: List<Asset> = emptyList()) : List<Asset> by assets

    /**
     * Reads [Assets] from the answer's object ({"assets": [...]}) or from a bare array of assets; an asset of a margin
     * instrument type is read as the [MarginAsset] the margin screens take (its quantity steps too).
     */
    class AssetsReader : com.google.gson.JsonDeserializer<Assets> {
        override fun deserialize(
            json: com.google.gson.JsonElement,
            typeOfT: java.lang.reflect.Type,
            context: com.google.gson.JsonDeserializationContext,
        ): Assets {
            val items = if (json.isJsonArray) json.asJsonArray else json.asJsonObject.getAsJsonArray("assets")
            return Assets(items?.map { item ->
                context.deserialize<Asset>(item, Asset::class.java)
                    .let { if (it.instrumentType.isMarginal) context.deserialize(item, MarginAsset::class.java) else it }
            } ?: emptyList())
        }
    }

    /** A list of instruments as the server sends it. */
    class Instruments<T>(val instruments: List<T> = emptyList())

    /** The leverages of the assets as the server sends them. */
    class Leverages(val leverages: Map<LeverageKey, LeverageInfo> = emptyMap())

    companion object {
        private val services = ConcurrentHashMap<InstrumentType, TradingMicroService>()

        /** The service of [instrumentType]. */
        @JvmStatic
        fun getMs(instrumentType: InstrumentType): TradingMicroService =
            services.getOrPut(instrumentType) { TradingMicroService(instrumentType) }
    }
}
