package instruments

import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Single

/** The same answer; a failure is told with the [instrumentType] it was asked for. */
fun <T> Single<T>.withInstrumentType(instrumentType: InstrumentType): Single<T> =
    onErrorResumeNext { error: Throwable ->
        Single.error(IllegalStateException("Request for $instrumentType failed", error))
    }
