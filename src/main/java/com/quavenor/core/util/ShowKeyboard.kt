package com.quavenor.core.util

import android.view.View

/** Focuses this view and shows the soft keyboard for it. */
fun View.showKeyboard() = KeyboardUtils.showKeyboard(this)
