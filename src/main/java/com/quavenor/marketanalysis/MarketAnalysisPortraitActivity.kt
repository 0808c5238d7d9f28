package com.quavenor.marketanalysis

import androidx.appcompat.app.AppCompatActivity

/**
 * The market analysis in portrait; its intent carries the tab to show ("EXTRA_SELECTED_TAB") or
 * the feed item to open ("EXTRA_FEED_DETAILS").
 */
class MarketAnalysisPortraitActivity : AppCompatActivity()
