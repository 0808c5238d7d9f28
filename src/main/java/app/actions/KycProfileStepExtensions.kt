package app.actions

import com.quavenor.core.util.CountryFlagLoader
import com.quavenor.kyc.profile.steps.KycProfileStepViewModel

/** The flag loader of the profile step, under the name these callbacks read: its [KycProfileStepViewModel.flags]. */
val KycProfileStepViewModel.countryFlagLoader: CountryFlagLoader
    get() = flags
