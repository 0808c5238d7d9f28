package expirationselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The expiration selection: the rows it shows, and whether any can be bought and whether there is a choice. */
class ExpirationSelectionViewModel : ViewModel() {
    val expirations = MutableLiveData<List<ExpirationItem>?>()

    val hasAvailableExpiration = MutableLiveData<Boolean>()

    val hasSeveralExpirations = MutableLiveData<Boolean>()
}
