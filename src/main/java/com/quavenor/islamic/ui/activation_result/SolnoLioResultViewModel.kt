package com.quavenor.islamic.ui.activation_result

import androidx.lifecycle.ViewModel

/** The model of the dialog that tells the result of switching the islamic account on or off. */
class SolnoLioResultViewModel : ViewModel() {
    companion object {
        const val TAG = "SolnoLioResultViewModel"
    }
}
