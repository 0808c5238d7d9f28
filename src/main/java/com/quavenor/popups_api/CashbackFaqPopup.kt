package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Answers the common questions about cashback. */
@Parcelize
@SuppressLint("ParcelCreator")
object CashbackFaqPopup : LocalPopup()
