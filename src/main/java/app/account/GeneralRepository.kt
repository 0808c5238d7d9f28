package app.account

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.CurrencyLookup
import io.reactivex.Single

/** The app-wide data that the trading screens read: the currencies the server has sent. */
class GeneralRepository {
    private val currencies = CurrencyLookup()

    /** The currency named [name], or an empty value when the server has sent none of that name. */
    fun getCurrencySingle(name: String): Single<Optional<Currency>> = currencies.getCurrency(name)
}
