package com.quavenor.instrument.confirmation.new_vertical_confirmation.loss_limit_type

import androidx.lifecycle.MutableLiveData
import com.quavenor.LossLimitType

/** The loss limit type chooser of the vertical confirmation: gives the store of its choice. */
interface LossLimitTypeComponent {
    fun getStore(): LossLimitTypeStore
}

/** Keeps the loss limit type chosen for the deal and tells its observers when it changes. */
class LossLimitTypeStore {
    val liveType = MutableLiveData<LossLimitType>()
}
