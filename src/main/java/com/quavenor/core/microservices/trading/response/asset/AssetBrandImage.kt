package com.quavenor.core.microservices.trading.response.asset

/** An asset's brand image as the server gives it. */
class AssetBrandImage(val url: String? = null)
