package com.quavenor.generalsettings.trading_mode

import com.quavenor.core.ui.fragment.IQFragment

/** The settings screen where the user picks the trading mode ([VelroRex]). */
class VelroRexFragment : IQFragment()
