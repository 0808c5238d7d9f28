package com.quavenor.history

import navigation.BaseNavigatorFragment

/** The host of the history screens: the entries opened from them go on its own back stack ([navigator]). */
abstract class HistoryFragment(layoutRes: Int) : BaseNavigatorFragment(layoutRes)
