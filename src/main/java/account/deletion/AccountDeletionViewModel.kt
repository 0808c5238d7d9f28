package account.deletion

import features.FeaturesProvider
import popups.LiveDataHolder
import viewmodel.BaseViewModel

/**
 * The view model of the account deletion screens: [navigation] takes the screens' commands,
 * [steps] gives the deletion's steps, [reasons] reports the reason given and [features] tells
 * which of the deletion's features are on.
 */
class AccountDeletionViewModel(
    @JvmField val navigation: LiveDataHolder,
    @JvmField val steps: StepSource,
    @JvmField val reasons: ReasonReporter,
    @JvmField val features: FeaturesProvider,
) : BaseViewModel()
