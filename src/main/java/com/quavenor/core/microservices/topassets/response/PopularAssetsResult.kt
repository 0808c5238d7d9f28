package com.quavenor.core.microservices.topassets.response

/** The server's answer with the popular assets, as it ranks them ([assets]). */
data class PopularAssetsResult(val assets: List<TopAsset> = emptyList())
