package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Tells about changes to islamic accounts. */
@Parcelize
@SuppressLint("ParcelCreator")
object IslamicUpdatesPopup : LocalPopup()
