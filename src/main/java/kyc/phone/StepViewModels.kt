package kyc.phone

import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import com.quavenor.kyc.profile.steps.KycProfileStepViewModel

/** The profile steps' shared model, under the name that the phone step's actions use. */
val KycProfileStepViewModel.selectionViewModel: KycProfileSelectionViewModel
    get() = profileSelectionViewModel
