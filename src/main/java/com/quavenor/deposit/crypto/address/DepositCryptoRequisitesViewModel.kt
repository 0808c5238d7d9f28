package com.quavenor.deposit.crypto.address

import viewmodel.BaseViewModel

/** The view model of the screen that shows the requisites (address) of a crypto deposit. */
class DepositCryptoRequisitesViewModel : BaseViewModel() {

    /** What the QR code of the requisites is drawn from: its text and its side in pixels. */
    data class Data(val content: String, val size: Int)
}
