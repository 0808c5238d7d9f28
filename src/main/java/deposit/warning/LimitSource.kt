/*
 * Offers the deposit limit both as a Flowable and as its current value.
 */
package deposit.warning

import com.quavenor.core.util.Optional
import io.reactivex.Flowable

interface LimitSource {
    fun getLimitFlow(): Flowable<Optional<Double>>
    val limit: Optional<Double>
}
