package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Explains trailing stops (second version). */
@Parcelize
@SuppressLint("ParcelCreator")
object TrailingNewEducationHintPopup : LocalPopup()
