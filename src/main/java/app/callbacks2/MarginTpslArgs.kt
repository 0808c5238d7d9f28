package app.callbacks2

import com.quavenor.core.microservices.topassets.response.TopAsset

/** Whether a top asset is one of the assets left out ([excluded], by id); [kind] only named the caller's case. */
class MarginTpslArgs(val excluded: IntArray, val kind: Int) : (TopAsset) -> Boolean {
    override fun invoke(asset: TopAsset): Boolean = asset.assetId in excluded
}
