package com.quavenor.kyc.document.upload.poi

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.quavenor.core.Core
import com.quavenor.core.microservices.kyc.response.document.KycDocumentSide
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.hor.HorCommonProvider
import com.quavenor.kyc.document.upload.poa.FileData
import com.quavenor.kyc.document.upload.widget.DocumentUploadWidget
import com.quavenor.kyc.document.upload.widget.PreviewImage

import phoneconfirmation.CommonProvider

import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import livedata.LiveDataHolder

import viewmodel.BaseViewModel

/**
 * Business logic for poi document upload.
 *
 * @param navigation Navigation through one flow document upload screens
 * @param isLightFlow User has flow document upload in light mode
 * @param isFront Shows that this widget upload front or back side of the document
 */
class PoiDocumentViewModel(
    key: String,
    private val savedStateHandle: SavedStateHandle,
    private val canSkip: Boolean,
    val document: KycPoiDocumentRepository.PoiDocument,
    private val navigation: LiveDataHolder<PoiNavigator>,
    private val isFront: Boolean,
    private val isLightFlow: Boolean
) : BaseViewModel(), DocumentUploadWidget {
    private val commonProvider: CommonProvider = Core.instance.let { HorCommonProvider }
    private val analytics: KycUploadAnalytics = LightFlowAnalytics()
    val stateLiveData = MutableLiveData<State>(State.Default)

    override val previewLiveData = MutableLiveData<PreviewImage>()

    override val keyLiveData = MutableLiveData<String>(key)

    override val state: LiveData<State>
        get() = stateLiveData

    /** The state of the document's upload (failed, uploading, uploaded), as the upload callbacks post it. */
    val uploadState = MutableLiveData<DocumentUploadWidget.State>()

    /** Gives the text to show for a failed upload: the server's message, null when it sent none. */
    val errorMapper = ErrorMapper

    /** Told when an upload of [document] fails; does nothing until a screen sets one. */
    var uploadListener: UploadListener = UploadListener { }

    /** The text of a failed upload, as the server wrote it. */
    object ErrorMapper {
        fun getMessage(error: Throwable): String? = app.lambda.ProtocolErrorParser.messageOf(error)
    }

    /** Hears of the failed uploads of a document. */
    fun interface UploadListener {
        fun onUploadFailed(document: KycPoiDocumentRepository.PoiDocument)
    }

    /** The upload widget's state, for the upload callbacks that post its progress. */
    val widgetState: MutableLiveData<State>
        get() = stateLiveData

    /**
     * Per-widget saved-state key, e.g. key "front" gives "front-isLoaded".
     */
    private val loadedKey = "$key-isLoaded"
    private val uploadRequested = BehaviorProcessor.createDefault(false)
    /**
     * Starts from the saved flag, or false when nothing was saved under loadedKey.
     */
    private val isLoaded: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(savedStateHandle.get<Boolean>(loadedKey) ?: false)

    init {
        // A document already uploaded before the state was restored is loaded again.
        if (isLoaded.value == true) {
            loadDocument()
        }
    }

    override fun requestUpload() {
        // BehaviorProcessor keeps the latest request, so a later subscriber still receives it.
        uploadRequested.onNext(true)
    }

    override fun submitDocument(isAccepted: Boolean) {
        analytics.logUploadStatus(
            isLightFlow,
            document.side == KycDocumentSide.BACK_SIDE,
            isFront,
            isAccepted
        )

        val seed = keyLiveData.value ?: ""
        navigation.liveData.postValue(PoiNavigationEvent(navigation.navigator, isFront, seed))
    }

    fun toggleWidgetState(isActive: Boolean) {
        // Only Default and Active switch; any other state is left as it is.
        if (isActive && stateLiveData.value == State.Default) {
            stateLiveData.value = State.Active
        } else if (!isActive && stateLiveData.value == State.Active) {
            stateLiveData.value = State.Default
        }
    }

    fun loadDocument() {
        // A failed load resets the widget to Default and is only logged; setLoaded runs only on
        // success.
        addDisposable(
            document.load()
                .map { State.Preview(it, canSkip) }
                .doOnSuccess { stateLiveData.postValue(it) }
                .doOnError { stateLiveData.postValue(State.Default) }
                .subscribeBy(
                    onError = { Log.w(logTag, it) },
                    onSuccess = { setLoaded(true) }
                )
        )
    }

    /**
     * Stored in both the processor and the saved state, so after recreation init reloads the
     * document.
     */
    fun setLoaded(loaded: Boolean) {
        isLoaded.onNext(loaded)
        savedStateHandle.set(loadedKey, loaded)
    }

    override fun retry() {
        loadDocument()
    }

    override fun uploadFile(data: FileData?) {
        // A new processor per upload; its progress values pass through d0 with 333 ms before
        // becoming Progress states.
        val processor = PublishProcessor.create<Double>()
        val progressListener = PublishProcessorConsumer(processor)
        addDisposable(processor.throttleLatest(333L, TimeUnit.MILLISECONDS)
            .subscribe(
                { stateLiveData.postValue(State.Progress(it)) },
                { Log.w(logTag, it) }
            )
        )
        addDisposable(
            document.upload(data, progressListener)
                .doOnSubscribe { stateLiveData.postValue(State.Progress(0.0)) }
                .subscribeOn(RxSchedulers.ioScheduler)
                .subscribeBy(
                    onError = {
                        Log.w(logTag, it)
                        analytics.logDocumentError(isLightFlow)
                        // The server's message becomes the error state, then [uploadListener] hears of it.
                        app.callbacks3.ResultHandler2(this, 7).invoke(it)
                    },
                    onComplete = {
                        setLoaded(true)
                        stateLiveData.postValue(
                            State.Preview(previewLiveData.value ?: PreviewImage(keyLiveData.value ?: ""), canSkip)
                        )
                    }
                )
        )
    }
}
