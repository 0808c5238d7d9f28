package com.quavenor.fragment.dialog.popup.nps

import viewmodel.BaseViewModel

/** The model of the feedback step of the score (NPS) survey popup. */
class NpsFeedbackViewModel : BaseViewModel() {

    companion object {
        const val TAG = "NpsFeedbackViewModel"
    }
}
