package app.mappers

import com.quavenor.core.data.mediators.BalanceData
import io.reactivex.Single

/**
 * Maps a value for the view model [target], picked by [kind]. Kind 10 (a balance watcher's first
 * balance) gives the balance as a Single, so that it can be chained on.
 */
class ViewModelMapper(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        else -> Single.just(value as BalanceData)
    }
}
