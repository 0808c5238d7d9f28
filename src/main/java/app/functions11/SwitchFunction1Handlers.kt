/*
 * A one-argument function where kind picks a small handler: logging or asserting on a throwable,
 * negating a boolean, uppercasing a string, wrapping an instrument's selection in an Optional, or
 * parsing a currencies response from JSON. The logging and assert branches return Unit, and the
 * other branches return the converted value.
 */
package app.functions11

import app.expirations.ExpirationsRepository
import app.lambda.JsonParser
import app.logging.Logger
import com.quavenor.appsflyer.AppsFlyerInitializer
import com.quavenor.cashback.ui.welcome.CashbackWelcomeViewModel
import com.quavenor.core.microservices.configuration.response.GetCurrenciesResponse
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.instruments.Instrument
import com.quavenor.portfolio.currency_conversion.ClosedPositionCurrencyConversionUseCase
import com.quavenor.portfolio.hor.margin.MarginPositionsUseCase
import java.util.Locale

class SwitchFunction1Handlers(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        6 -> Optional.of((value as Instrument).details.selection)
        1 -> {
            // This branch accepts a null throwable, while kinds 3, 4 and 7 cast to a non-null
            // Throwable, so a null value throws there.
            Logger.error(MarginPositionsUseCase.TAG, "Error during observing group math store", value as Throwable?)
            Unit
        }
        3 -> {
            Logger.warn(CashbackWelcomeViewModel.TAG, "Error get cashback terms url with token", value as Throwable)
            Unit
        }
        4 -> {
            Logger.error(ExpirationsRepository.TAG, "Error get expirations", value as Throwable)
            Unit
        }
        7 -> {
            Logger.error(AppsFlyerInitializer.TAG, "AppsFlyer init error", value as Throwable)
            Unit
        }
        2 -> !(value as Boolean)
        // The string is parsed as a GetCurrenciesResponse, and only its currencies are returned.
        5 -> (JsonParser.parse(GetCurrenciesResponse::class.java, value as String) as GetCurrenciesResponse).currencies()
        // Locale.ROOT keeps the case mapping the same on every device locale, which avoids the
        // Turkish dotless i, for example.
        0 -> (value as String).uppercase(Locale.ROOT)
        else -> {
            // A null value throws NullPointerException at the !! before Assert.fail runs.
            Assert.fail(ClosedPositionCurrencyConversionUseCase.TAG, (value as Throwable?)!!)
            Unit
        }
    }
}
