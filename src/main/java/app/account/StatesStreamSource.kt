package app.account

import com.quavenor.core.microservices.configuration.response.State
import io.reactivex.internal.operators.flowable.x_2

/**
 * Exposes the state list as a stream for subscribers.
 */
interface StatesStreamSource {
    fun getStatesStream(): x_2<List<State>>
}
