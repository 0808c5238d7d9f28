package pending

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import details.PendingDetails

/** The model of the pending screen: the [details] to show, null until they are known. */
class PendingViewModel : ViewModel() {
    val details: MutableState<PendingDetails?> = mutableStateOf(null)
}
