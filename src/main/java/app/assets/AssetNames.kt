package app.assets

import com.quavenor.core.microservices.trading.response.asset.Asset

/** Names of an asset as the lists show them ([assets.AssetNames]), under the name these callers import. */
typealias AssetNames = assets.AssetNames

/** The asset's name as the screens show it ([AssetFormatter.displayName]). */
fun Asset.displayName(): String = AssetFormatter.displayName(this)
