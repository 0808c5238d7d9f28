package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Introduces the islamic account. */
@Parcelize
@SuppressLint("ParcelCreator")
object IslamicWelcomePopup : LocalPopup()
