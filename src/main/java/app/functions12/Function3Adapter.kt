/*
 * Exposes a MultiAssetCombiner as an RxJava Function3. Kind 0 casts the result to Boolean and any
 * other kind to MultiAssetViewModel.State, so the combiner's own kind must match.
 */
package app.functions12

import io.reactivex.functions.Function3
import com.quavenor.view.multiasset.MultiAssetViewModel

class Function3Adapter(
    val function: (Any, Any, Any) -> Any,
    val kind: Int
) : Function3<Any, Any, Any, Any> {
    override fun apply(t: Any, u: Any, v: Any): Any = when (kind) {
        0 -> (function as MultiAssetCombiner).invoke(t, u, v) as Boolean
        else -> (function as MultiAssetCombiner).invoke(t, u, v) as MultiAssetViewModel.State
    }
}
