package app.keys

import com.quavenor.debugmenu.debugmenu.feature.FeatureItem

/**
 * The key of a lazy list's item; [kind] picks the list. Kind 6: the debug menu's feature list,
 * keyed by the feature's name (names are unique there).
 */
class ItemKeySelector(@JvmField val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        else -> (item as FeatureItem).feature.name
    }
}
