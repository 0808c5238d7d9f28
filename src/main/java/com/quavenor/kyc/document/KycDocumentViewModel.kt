package com.quavenor.kyc.document

import androidx.lifecycle.MutableLiveData
import app.account.Session
import app.features.FeaturesProvider
import app.functions8.TimerData
import app.kyc.jumio.KycJumioHandler
import app.livedata.LiveDataHolder
import app.repository.Repository
import auth.SocketConnectionState
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.kyc.document.dvs.requests.DVSRequestsRepository
import com.quavenor.kyc.selection.KycSelectionViewModel
import io.reactivex.disposables.Disposable
import viewmodel.BaseViewModel

/**
 * The model of the KYC documents screen of one [step]: it posts the screen's navigation to
 * [navigation], keeps the loading flag and the document timer, and moves the identity check on
 * through [selectionViewModel]. Built by `KycDocumentViewModelFactory`, in this argument order.
 */
class KycDocumentViewModel(
    val step: KycCustomerStep,
    val navigation: LiveDataHolder<*>,
    val dvsRepository: DVSRequestsRepository,
    val session: Session,
    val stateService: FeaturesProvider,
    val disposableStateHost: DisposableStateHost,
    val repository: Repository,
    val selectionViewModel: KycSelectionViewModel,
    val jumioHandler: KycJumioHandler,
    val socketConnectionState: SocketConnectionState,
) : BaseViewModel() {

    /** Whether the screen's data is loading; [loadingData] tells the screen. */
    class LoadingTracker {
        var isLoading: Boolean = false
        val loadingData = MutableLiveData<Boolean>()
    }

    val loadingTracker = LoadingTracker()

    /** Moves the check past this screen's step when the user leaves it for later. */
    val stepNavigator = KycStepNavigator(selectionViewModel)

    /** The time the document's check has run and may run, as the timer shows it. */
    val documentState = MutableLiveData<TimerData>()

    /** Keeps [disposable] until this view model is cleared. */
    fun add(disposable: Disposable) {
        addDisposable(disposable)
    }

    companion object {
        const val TAG = "KycDocumentViewModel"
    }
}
