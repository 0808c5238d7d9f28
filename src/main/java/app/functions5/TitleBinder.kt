/*
 * Function object that for kind 0 records a parameter with one not-platform qualifier, and for any
 * other kind binds a title and subtitle item into a view holder's two text views.
 */
package app.functions5

import app.bindings.ViewHolderBinding
import app.enhancement.TypeBuilderScope
import app.items.TitleSubtitleItem
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers

class TitleBinder(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as TypeBuilderScope.QualifiersBuilder
                scope.parameter(target as String, *arrayOf<JavaTypeQualifiers>(PredefinedQualifiers.notPlatform))
                Unit
            }
            else -> {
                // A null item leaves the previously bound texts on screen.
                if (p1 != null) {
                    val item = p1 as TitleSubtitleItem
                    val binding = target as ViewHolderBinding
                    binding.title.setText(item.title)
                    binding.subtitle.setText(item.subtitle)
                }
                Unit
            }
        }
    }
}
