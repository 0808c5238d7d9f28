package app.chat.indicators

import com.quavenor.core.microservices.configuration.response.CountriesResponse
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.instrument.quantitytools.QuantityManagerImpl
import com.quavenor.instruments.Instrument
import io.reactivex.Flowable

/** The quantity last traded in the type of [instrument]'s margin asset, again on each change. */
fun QuantityManagerImpl.create(instrument: Instrument): Flowable<Double> = streamFor(instrument.asset as MarginAsset)

/** The countries of the answer ([CountriesResponse.getCountries]). */
internal val CountriesResponse.countries: List<Country>
    get() = getCountries()
