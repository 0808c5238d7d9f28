package viewmodelscope

import androidx.lifecycle.ViewModel

/** The view model that lives as long as its owner's view-model store: one per owner. */
class ScopedViewModel : ViewModel()
