/*
 * Supplies a FlagSource whose observeFlag returns a new LiveData, starting at false, on every
 * call.
 */
package app.durationtext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.flags.FlagSource

internal class FalseLiveDataProvider : FlagSource {

    override fun observeFlag(): LiveData<Boolean> =
        MutableLiveData(false)
}
