package popups

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.data.model.InstrumentType

/** Tells the popups which kind of instrument the user just opened an order of, for the popups due on it. */
object PopupLiveDataObserver {
    private val openedTypes = MutableLiveData<InstrumentType>()

    val instrumentTypes: LiveData<InstrumentType> get() = openedTypes

    @JvmStatic
    fun post(instrumentType: InstrumentType) = openedTypes.postValue(instrumentType)
}
