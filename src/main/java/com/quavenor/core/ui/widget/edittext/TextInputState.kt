package com.quavenor.core.ui.widget.edittext

import androidx.lifecycle.MutableLiveData

/** The state of an amount field: the [text] typed and the [currency] the amount is in. */
class TextInputState(val currency: String) {
    val text = MutableLiveData("")
}
