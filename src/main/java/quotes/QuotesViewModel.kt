package quotes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.rx.DisposableStateHost

/** The quote of an asset as the screen shows it: the formatted ask, bid and spread. */
class QuotesViewModel(
    private val host: DisposableStateHost = DefaultDisposableStateHost(),
) : ViewModel(), DisposableStateHost by host {
    val askText = MutableLiveData<String>()
    val bidText = MutableLiveData<String>()
    val spreadText = MutableLiveData<String>()

    override fun onCleared() {
        host.dispose()
        super.onCleared()
    }
}
