package selectors

import com.quavenor.assets.horizontal.model.AssetModelImpl

/** Makes the asset list's state from its rows ([AssetModelImpl.Entry]); [kind] tags the call site. */
class AssetSelector(val kind: Int) : (Any?) -> Any? {
    override fun invoke(rows: Any?): Any? =
        AssetModelImpl.AssetsState((rows as List<*>).filterIsInstance<AssetModelImpl.Entry>())
}
