package com.quavenor.fragment.rightpanel.trailing

import com.quavenor.core.tabs.TabType

/** The kind of tab whose asset the trailing panel follows: a chart tab. */
val TabChart: TabType = TabType.CHART
