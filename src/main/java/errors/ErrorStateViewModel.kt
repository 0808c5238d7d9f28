package errors

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** A view model that tells its screen when loading failed ([errorState] true). */
class ErrorStateViewModel : BaseViewModel() {
    val errorState = MutableLiveData<Boolean>()
}
