package com.quavenor.kyc.questionnaire.governance

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.microservices.kyc.response.questionnaire.governance.GovernanceStatus
import com.quavenor.core.microservices.kyc.response.questionnaire.governance.ProductGovernance
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel
import events.LiveEvent

/**
 * The product governance (suitability) step of the questionnaire, inside
 * [questionnaireSelectionViewModel]'s flow: the user's governance [status], the error to show, and
 * [proceed] once the step may be left.
 */
class KycGovernanceViewModel(
    application: Application,
    val questionnaireSelectionViewModel: KycQuestionnaireSelectionViewModel,
) : AndroidViewModel(application) {

    /** The user's governance status, once known. */
    val status = MutableLiveData<GovernanceStatus>()

    /** The step is done: the flow goes on. */
    val proceed = LiveEvent<Unit>()

    /** The error to show; see [errorVisible]. */
    val errorMessage = MutableLiveData<String>()

    val errorVisible = MutableLiveData(false)

    /** The status became [status]: it is kept, and [onChanged] is told the governance it makes. */
    fun onStatusChanged(status: GovernanceStatus, onChanged: (Any?) -> Any?) {
        this.status.value = status
        onChanged(ProductGovernance(status))
    }
}
