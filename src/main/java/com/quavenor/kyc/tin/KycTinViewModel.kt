package com.quavenor.kyc.tin

import viewmodel.BaseViewModel

/** The tax identification number (TIN) step of the identity check. */
class KycTinViewModel : BaseViewModel() {
    companion object {
        @JvmField
        val TAG: String = KycTinViewModel::class.java.simpleName
    }
}
