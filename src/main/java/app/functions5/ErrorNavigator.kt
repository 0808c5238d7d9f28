/*
 * Function object that for kind 0 records a nullable return qualifier for the stored name, and for
 * any other kind reacts to a failure by closing the confirmation screen's navigation and posting
 * the resulting state.
 */
package app.functions5

import app.enhancement.TypeBuilderScope
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers

class ErrorNavigator(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as TypeBuilderScope.QualifiersBuilder
                scope.returns(target as String, *arrayOf<JavaTypeQualifiers>(PredefinedQualifiers.nullable))
                Unit
            }
            else -> {
                // The error itself is only type-checked, so every failure closes the screen the
                // same way.
                p1 as Throwable
                val model = target as MarginAssetConfirmationViewModel
                val state = model.navigation.close()
                model.navigationEvents.postValue(state)
                Unit
            }
        }
    }
}
