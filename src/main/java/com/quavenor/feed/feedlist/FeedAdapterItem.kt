package com.quavenor.feed.feedlist

import com.quavenor.asset.mediators.AssetDisplayData
import com.quavenor.core.microservices.feed.response.FeedItem

/**
 * A row of the feed: the [feedItem], whether its author is blocked by the user ([isBlocked]), and
 * the asset its button opens, when known.
 */
data class FeedAdapterItem(
    @JvmField val feedItem: FeedItem,
    @JvmField val isBlocked: Boolean,
    @JvmField val assetDisplayData: AssetDisplayData?,
)
