/*
 * Does one of two jobs chosen by keyCase. Case 0 looks up value in an Int-keyed asset map and
 * returns a Maybe of the hit. Any other case stores value under delegate on a
 * SemanticsPropertyReceiver and returns Unit.
 */
package app.functions9

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.tournaments.impl.list.presentation.ui.delegate
import io.reactivex.Maybe

class IntKeyFunction1(
    private val value: Int,
    private val keyCase: Int
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        return when (keyCase) {
            0 -> {
                p1 as Map<Int, Asset>

                val asset = p1[value]
                // A missing key yields Maybe.empty rather than an error.
                if (asset != null) {
                    Maybe.just(asset)
                } else {
                    Maybe.empty()
                }
            }
            else -> {
                p1 as SemanticsPropertyReceiver
                p1[delegate] = value
                Unit
            }
        }
    }
}
