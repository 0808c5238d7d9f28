package app.dispatch4

import com.quavenor.promocode.data.repository.PromocodeRepositoryImpl
import io.reactivex.Flowable

/**
 * A value source bound to [target] and [argument]; [kind] selects it. Kind 0: the promocodes the
 * user can apply, loaded from the repository ([target]) for the selected balance's currency, and
 * loaded again on each signal of [argument].
 */
class BoundSupplier(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val repository = target as PromocodeRepositoryImpl
            val signals = argument as Flowable<*>
            signals.map { Unit }
                .startWith(Unit)
                .switchMap {
                    repository.promocodesStream()
                        .firstOrError()
                        .flatMap { currency -> repository.api.fetchPromocodes(repository.localeProvider.locale(), currency) }
                        .toFlowable()
                }
        }
        else -> throw IllegalArgumentException("Unknown kind: $kind")
    }
}
