package screens

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import viewmodel.BaseViewModel

/** A screen's view model whose state comes from [source]; [state] holds the latest one the screen took. */
open class ScreenViewModel(@JvmField val source: RxLiveStreamSupplier<Any>) : BaseViewModel() {
    val state = MutableLiveData<Any?>()
}
