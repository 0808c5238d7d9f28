package positiondetails

import com.quavenor.core.microservices.trading.response.asset.Asset

/** A history deal with what its details are written from: the deal's asset and the assets of its sub-deals. */
interface PositionSnapshot {
    val position: ClosedDeal
    val assetData: AssetData
    val resources: Resources

    /** The deal's own asset ([asset]) and every asset its sub-deals may be on ([assets]). */
    interface AssetData {
        val asset: Asset
        val assets: List<Asset>
    }

    /** The texts the details are written with. */
    interface Resources {
        /** The string resource of the count line; it takes the count as its argument. */
        fun countLabel(): Int
    }
}
