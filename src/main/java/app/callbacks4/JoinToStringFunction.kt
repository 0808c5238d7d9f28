package app.callbacks4

import com.quavenor.zenmerio.model.indicator.MetaIndicator

/**
 * What joinToString writes for each element; [kind] picks how: 8 writes a chart indicator's id
 * ([MetaIndicator.uid]); any other kind writes the element as a string.
 */
class JoinToStringFunction(@JvmField val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = when (kind) {
        8 -> (item as MetaIndicator).uid
        else -> item.toString()
    }
}
