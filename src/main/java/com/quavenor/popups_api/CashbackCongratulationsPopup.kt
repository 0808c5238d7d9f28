package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Congratulates on a cashback. */
@Parcelize
@SuppressLint("ParcelCreator")
object CashbackCongratulationsPopup : LocalPopup()
