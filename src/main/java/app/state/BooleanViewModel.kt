package app.state

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** A view model that holds one flag for its screen ([flag], false until set). */
class BooleanViewModel : BaseViewModel() {
    val flag = MutableLiveData(false)
}
