package com.quavenor.kyc.navigator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavenor.core.LazyString

/** What the identity check's frame shows around its steps: the title, a warning, a progress. */
class KycNavigatorViewModel : ViewModel() {
    val title = MutableLiveData<String>()
    val warning = MutableLiveData<LazyString>()
    val isLoading = MutableLiveData(false)

    companion object {
        const val TAG = "KycNavigatorViewModel"
    }
}
