package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Tells that the balance was switched to the real one after a deposit. */
@Parcelize
@SuppressLint("ParcelCreator")
object BalanceChangedToReal : LocalPopup()
