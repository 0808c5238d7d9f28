package com.quavenor.alerts.ui.market_open_notice

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The notice that the market of an asset with a price alert has opened; its arguments are
 * ASSET_NAME_KEY, ASSET_ID_KEY and INSTRUMENT_TYPE_KEY.
 */
class AlertsMarketOpenNoticeFragment : IQFragment()
