package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Asks for the consent that GDPR requires. */
@Parcelize
@SuppressLint("ParcelCreator")
object GdprWarningPopup : LocalPopup()
