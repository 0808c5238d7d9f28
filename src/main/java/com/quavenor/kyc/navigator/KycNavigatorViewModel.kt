package com.quavenor.kyc.navigator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import kyc.steps.PanelItem

/** What the identity check's frame shows around its steps: the title, a warning, a progress. */
class KycNavigatorViewModel : ViewModel() {
    val title = MutableLiveData<String>()
    val warning = MutableLiveData<LazyString>()
    val isLoading = MutableLiveData(false)

    /** The action the shown step puts in the toolbar; none until a step sets one. */
    val panelItem = MutableLiveData<PanelItem>(PanelItem.EmptyPanelItem)

    /** The step whose screen was opened last. */
    var shownStep: KycCustomerStep? = null

    companion object {
        const val TAG = "KycNavigatorViewModel"
    }
}
