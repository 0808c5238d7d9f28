package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Teaches about the VIP programme. */
@Parcelize
@SuppressLint("ParcelCreator")
object VipEducationPopup : LocalPopup()
