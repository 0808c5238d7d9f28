package com.quavenor.islamic.ui.delegate_trade_room

import androidx.lifecycle.ViewModel

/** The trade room's part for Islamic accounts; its callers so far only log under its tag. */
class IslamicLanteRelViewModel : ViewModel() {

    companion object {
        const val TAG = "IslamicLanteRelViewModel"
    }
}
