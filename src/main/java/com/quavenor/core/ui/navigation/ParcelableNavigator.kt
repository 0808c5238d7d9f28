package com.quavenor.core.ui.navigation

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the screens that a screen opens are to be opened, as its arguments carry it: [type] 1 through
 * the nearest [navigator.NavigatorHost], 2 through the nearest [navigator.OptionsHost]; [bundle]
 * says which host ("arg.uid") and, for an options host, what to do with its stack.
 */
@Parcelize
class ParcelableNavigator(val type: Int, val bundle: Bundle?) : Parcelable
