package viewmodel

import androidx.lifecycle.ViewModel

/** A view model kept under its own name in a ViewModelStore; its Rx work is owned by its parts. */
open class NamedViewModel : ViewModel()
