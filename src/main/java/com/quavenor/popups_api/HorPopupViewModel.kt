/*
 * Exposes popups from a PopupSource as LiveData for one fragment. get creates the view model in
 * the fragment's ViewModelStore through a factory, which builds the popup component from that
 * fragment and asks it for the source. The init block then forwards each emitted popup to popups.
 */
package com.quavenor.popups_api

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.lambda.DecimalConstants
import com.quavenor.popups_api.di.HorPopupComponent
import components.HorPopupSubcomponent
import io.reactivex.rxkotlin.subscribeBy
import livedata.MutableLiveData2
import app.popup.PopupSource
import timber.log.Timber
import viewmodel.BaseViewModel

internal class HorPopupViewModel(
    popupSupplier: PopupSource
) : BaseViewModel() {

    companion object {
        val TAG = DecimalConstants.tag(HorPopupViewModel::class)

        fun get(fragment: Fragment): HorPopupViewModel {
            return ViewModelProvider(
                fragment.viewModelStore,
                ViewModelFactory(fragment)
            ).get(HorPopupViewModel::class.java)
        }
    }

    private class ViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The component is cast to HorPopupSubcomponent to reach popupSupplier. The requested
            // modelClass is ignored and the result is cast to T.
            return with(HorPopupComponent.create(fragment) as HorPopupSubcomponent) {
                HorPopupViewModel(popupSupplier.getPopups()) as T
            }
        }
    }

    val popups = MutableLiveData2<IPopup>()

    /**
     * postValue lets the stream emit on any thread. Errors are only logged, and the subscription
     * is handed to autoDispose.
     */
    init {
        popupSupplier
            .popups
            .subscribeBy(
                onError = { Timber.tag(TAG).e(it, null) },
                onNext = popups::postValue
            )
            .autoDispose()
    }
}
