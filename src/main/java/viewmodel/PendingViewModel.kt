package viewmodel

import androidx.lifecycle.ViewModel
import ellevel.ElleVelState

/** The model of the pending-order panel: what it shows and does is read from [state]. */
class PendingViewModel(val state: ElleVelState) : ViewModel()
