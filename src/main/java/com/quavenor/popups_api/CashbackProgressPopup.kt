package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Shows how far the cashback has got. */
@Parcelize
@SuppressLint("ParcelCreator")
object CashbackProgressPopup : LocalPopup()
