package com.quavenor.insurance.ui.trade_room_delegate

import viewmodel.BaseViewModel

/** The trade room's part of the deal insurance. */
class InsuranceLanteRelViewModel : BaseViewModel() {

    companion object {
        const val TAG = "InsuranceLanteRelViewModel"
    }
}
