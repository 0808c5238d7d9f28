package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Introduces cashback. */
@Parcelize
@SuppressLint("ParcelCreator")
object CashbackWelcomePopup : LocalPopup()
