package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Explains trailing stops (first version). */
@Parcelize
@SuppressLint("ParcelCreator")
object TrailingEducationHintPopup : LocalPopup()
