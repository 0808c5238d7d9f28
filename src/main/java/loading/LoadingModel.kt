package loading

import androidx.lifecycle.MutableLiveData

/** A screen's model that shows whether it is loading. */
interface LoadingModel {
    /** True while the screen loads. */
    val loading: MutableLiveData<Boolean>
}
