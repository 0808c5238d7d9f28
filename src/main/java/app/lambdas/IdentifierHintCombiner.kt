/*
 * Combines an identifier type with an Optional into a hint. When the view model judges the
 * Optional email-only, the hint is empty. Otherwise PHONE yields footerText, EMAIL yields
 * headerText, and any other type yields an empty string.
 */
package app.lambdas

import io.reactivex.functions.BiFunction
import com.quavenor.core.LazyString
import com.quavenor.core.util.Optional
import com.quavenor.welcome.phone.IdentifierInputViewModel
import com.quavenor.welcome.phone.IdentifierType

@Suppress("ktlint")
class IdentifierHintCombiner<T1, T2, R>(val viewModel: IdentifierInputViewModel) : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2) = (
                if (viewModel.isEmailOnly(t2 as Optional<*>)) {
                    LazyString.Defaults.EMPTY
                } else {
                    // t1 and t2 are cast to the expected types, so other inputs throw
                    // ClassCastException.
                    val type = (t1 as IdentifierType)
                    when {
                        type == IdentifierType.PHONE -> viewModel.hints.footerText
                        type == IdentifierType.EMAIL -> viewModel.hints.headerText
                        else -> LazyString.Defaults.EMPTY
                    }
                }
            ) as R
}
