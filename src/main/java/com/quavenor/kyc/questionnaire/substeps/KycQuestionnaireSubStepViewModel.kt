package com.quavenor.kyc.questionnaire.substeps

import androidx.lifecycle.MutableLiveData
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel
import viewmodel.BaseViewModel

/**
 * One sub-step of the KYC questionnaire: its answers are saved through the questionnaire's
 * [selectionViewModel]; [answerSelected] turns true once an answer is chosen, [showError] when
 * saving failed.
 */
class KycQuestionnaireSubStepViewModel(
    val selectionViewModel: KycQuestionnaireSelectionViewModel,
) : BaseViewModel() {

    val showError = MutableLiveData<Boolean>()

    val answerSelected = MutableLiveData<Boolean>()
}
