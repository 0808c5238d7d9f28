package app.rxlambdas

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.Commission
import com.quavenor.promocode.data.repository.PromocodeRepositoryImpl

/**
 * A function bound to [target]; [kind] picks what it does with each value: 0 loads the promocodes
 * of [PromocodeRepositoryImpl] for the currency given (a Single), 1 pairs the instrument type with
 * its commissions by asset id.
 */
class BoundFunction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val repository = target as PromocodeRepositoryImpl
            repository.api.fetchPromocodes(repository.localeProvider.locale(), value as String)
        }
        else -> Pair(target as InstrumentType, value as Map<Int, Commission>)
    }
}
