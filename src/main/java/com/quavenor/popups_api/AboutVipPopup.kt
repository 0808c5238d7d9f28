package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Tells about the VIP programme. */
@Parcelize
@SuppressLint("ParcelCreator")
object AboutVipPopup : LocalPopup()
