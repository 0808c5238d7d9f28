package orders

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.OpenOptionResult
import io.reactivex.Single

/** Why the server refused to open an option: its [message], with what the option was bought on. */
class OpenOrderException(
    message: String?,
    val instrumentType: InstrumentType,
    val chartMin: Double,
    val chartMax: Double,
    val chartDuration: Long,
) : RuntimeException(message)

/**
 * Passes on an accepted option; a refused one becomes an [OpenOrderException] that carries the
 * chart's bounds and duration at the time of buying.
 */
fun Single<OpenOptionResult>.processOpenOrderResult(
    instrumentType: InstrumentType,
    chartMin: Double,
    chartMax: Double,
    chartDuration: Long
): Single<OpenOptionResult> = flatMap { result ->
    if (result.isSuccessful) Single.just(result)
    else Single.error(OpenOrderException(result.message, instrumentType, chartMin, chartMax, chartDuration))
}
