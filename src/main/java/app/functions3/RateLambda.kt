package app.functions3

import com.quavenor.core.microservices.exchangerates.ExchangeRateResponse

/** Reads an exchange rate; kind 0 (the only one built) gives the rate of a response as a Double. */
class RateLambda(val kind: Int) : AssetChartRequest {
    override fun invoke(p1: Any?): Any? = (p1 as ExchangeRateResponse).rate.toDouble()
}
