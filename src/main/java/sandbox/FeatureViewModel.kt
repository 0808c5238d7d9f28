package sandbox

import androidx.lifecycle.ViewModel

/** The view model of the debug menu's feature screen. */
class FeatureViewModel : ViewModel()
