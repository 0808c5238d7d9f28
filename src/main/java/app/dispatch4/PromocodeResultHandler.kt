package app.dispatch4

import com.quavenor.promocode.data.repository.PromocodeRepositoryImpl
import com.quavenor.promocode.data.repository.PromocodeUpdate
import com.quavenor.promocode.data.requests.models.Promocode

/**
 * Handles a promocode the server answered for [repository], chosen by [kind]. Kind 0 (and any
 * other) puts the promocode found in front of the list shown and passes it on.
 */
class PromocodeResultHandler(
    @JvmField val repository: Any,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val promocode = p1 as Promocode
        (repository as PromocodeRepositoryImpl).promocodeUpdates.onNext(PromocodeUpdate.Added(listOf(promocode)))
        return promocode
    }
}
