package com.quavenor.new_year_theme.santa

import com.quavenor.core.data.prefs.TradingPrefs

/** The winter holiday theme's Santa settings, kept in the user's trading [prefs]. */
class SantaPrefsImpl(val prefs: TradingPrefs)
