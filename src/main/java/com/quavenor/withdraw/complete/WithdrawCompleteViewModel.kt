package com.quavenor.withdraw.complete

import viewmodel.BaseViewModel

/**
 * The model of the last screen of the withdrawal flow ([WithdrawCompleteFragment]); its message,
 * the amount sent and the balance left, is built from the balance stream by the screen's callbacks.
 */
class WithdrawCompleteViewModel : BaseViewModel()
