package com.quavenor.instrument.invest.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Keeps what the invest right panel shows; it starts on the overview. */
class InvestRightPanelStateHolder {

    private val stateData = MutableLiveData<InvestRightPanelState>().also { it.value = InvestRightPanelState.OVERVIEW }

    /** The shown state, again on each change. */
    val state: LiveData<InvestRightPanelState> get() = stateData

    /** Shows [state]; callable from any thread, so the value is posted. */
    fun setState(state: InvestRightPanelState) {
        stateData.postValue(state)
    }
}
