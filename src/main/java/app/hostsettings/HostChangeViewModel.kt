package app.hostsettings

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/**
 * The debug screen that points the app at another server: the chosen [host], and whether the
 * change failed ([hasError]) with which [errorMessage].
 */
class HostChangeViewModel : BaseViewModel() {
    val host = MutableLiveData<String?>()
    val hasError = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()
}
