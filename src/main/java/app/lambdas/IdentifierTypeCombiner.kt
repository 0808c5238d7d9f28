/*
 * Combines an identifier type with an Optional into the effective type. When the view model judges
 * the Optional email-only, the result is EMAIL. Otherwise the given type passes through unchanged.
 */
package app.lambdas

import io.reactivex.functions.BiFunction
import com.quavenor.core.util.Optional
import com.quavenor.welcome.phone.IdentifierInputViewModel
import com.quavenor.welcome.phone.IdentifierType

@Suppress("ktlint")
class IdentifierTypeCombiner<T1, T2, R>(val viewModel: IdentifierInputViewModel) : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2) = (
                if (viewModel.isEmailOnly(t2 as Optional<*>)) {
                    IdentifierType.EMAIL
                } else {
                    (t1 as IdentifierType )
                }
            ) as R
}
