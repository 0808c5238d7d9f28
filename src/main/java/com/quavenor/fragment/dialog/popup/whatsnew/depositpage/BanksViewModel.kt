package com.quavenor.fragment.dialog.popup.whatsnew.depositpage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The deposit page popup's view model: the [banks] it offers, posted from the popup's "banks" parameter. */
class BanksViewModel : ViewModel() {
    @JvmField
    val banks: LiveData<BankItem.List> = MutableLiveData()
}
