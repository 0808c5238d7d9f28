package leveragetext

import com.quavenor.core.LazyString
import com.quavenor.instrument.marginal.cross.quantity.CrossMarginQuantityModelImpl
import com.quavenor.margin.format.MarginFormat
import io.reactivex.functions.Consumer

/**
 * Writes a leverage into a screen's text; [kind] picks the screen. Kind 4: the cross margin
 * quantity field, whose title becomes the amount's name followed by the leverage, as "Lots 1:50".
 */
class LeverageTextConsumer(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val format: MarginFormat) :
    Consumer<Int> {
    override fun accept(leverage: Int) {
        when (kind) {
            else -> {
                val model = target as CrossMarginQuantityModelImpl
                val title = model.titleText.value
                model.titleText.value = LeveragedTitle(title, leverage)
            }
        }
    }

    /** [title] followed by the leverage; a title that has a leverage already keeps only the new one. */
    private class LeveragedTitle(title: LazyString, @JvmField val leverage: Int) : LazyString {
        private val base: LazyString = if (title is LeveragedTitle) title.base else title

        override fun resolve(resources: android.content.res.Resources): CharSequence =
            "${base.resolve(resources)} 1:$leverage"

        override fun equals(other: Any?): Boolean =
            other is LeveragedTitle && other.base == base && other.leverage == leverage

        override fun hashCode(): Int = 31 * base.hashCode() + leverage
    }
}
