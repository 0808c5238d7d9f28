package com.quavenor.core.marketanalysis

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Names one item of the market analysis feed ([id]), to open its details; it travels in the
 * portrait market analysis screen's intent as "EXTRA_FEED_DETAILS".
 */
@Parcelize
data class FeedDetailsIdentifier(val id: Long) : Parcelable
