package app.trading.popular

import app.binding.MilaLorMapper
import app.callbacks6.ResultMapper
import app.compose.LambdaFunction
import app.functions3.ValueMapper
import app.functions9.SwitchFunction1
import app.milalor.AssetPredicate
import app.milalor.PopularAssetItem
import app.milalor.TopAssetMapper
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.Asset

// The collection operations of the trending assets with the app's untyped dispatch functions: a
// predicate's answer is read as a Boolean, a mapper's as the popular item it makes (null: none).

internal fun MutableList<TopAsset>.removeAll(predicate: SwitchFunction1): Boolean = removeAll { predicate(it) as Boolean }

internal fun MutableList<Asset>.removeAll(predicate: LambdaFunction): Boolean = removeAll { predicate(it) as Boolean }

internal fun Sequence<Asset>.filter(predicate: AssetPredicate): Sequence<Asset> = filter { predicate(it) as Boolean }

internal fun <T> Sequence<T>.mapNotNull(transform: TopAssetMapper): Sequence<PopularAssetItem> = mapNotNull { transform(it) as PopularAssetItem? }

internal fun <T> Sequence<T>.mapNotNull(transform: ValueMapper): Sequence<PopularAssetItem> = mapNotNull { transform(it) as PopularAssetItem? }

internal fun <T> Sequence<T>.mapNotNull(transform: ResultMapper): Sequence<PopularAssetItem> = mapNotNull { transform(it) as PopularAssetItem? }

internal fun <T> Sequence<T>.mapNotNull(transform: MilaLorMapper): Sequence<PopularAssetItem> = mapNotNull { transform(it) as PopularAssetItem? }
