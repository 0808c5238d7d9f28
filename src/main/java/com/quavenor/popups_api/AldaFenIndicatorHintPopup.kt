package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Explains the deposit bonus indicator. */
@Parcelize
@SuppressLint("ParcelCreator")
object AldaFenIndicatorHintPopup : LocalPopup()
