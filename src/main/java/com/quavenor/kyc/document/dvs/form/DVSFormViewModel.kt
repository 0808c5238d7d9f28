package com.quavenor.kyc.document.dvs.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks2.DispatchFunction
import app.functions6.SwitchingFunction1
import app.functions9.MultiCaseMapper
import app.functions9.StateActionDispatcher
import app.navigation.kyc.ErrorMapper
import app.navigation.kyc.FlowResultHandler
import app.ui.actions.ViewModelAction
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.kyc.document.dvs.requests.DVSFormFieldsResponse
import com.quavenor.kyc.document.dvs.requests.DVSMatchResponse
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The model of the identity document form (DVS): the questions of the document type set ("get-dvs-form-fields"),
 * the answers saved under the questions' ids, and the send through [sending], whose match result ("get-dvs-match")
 * [StateActionDispatcher] kind 2 reads. The form shows no errors of its own questions.
 */
class DVSFormViewModel(val sending: DVSSendingUseCaseImpl) : ErrorMapper {

    /** The questions of the document type. */
    val fields = MutableLiveData<List<DVSFormFieldsResponse.Field>>()

    /** The answers by question id. */
    val answers = HashMap<String, MutableLiveData<String>>()

    private val title = MutableLiveData<String>()

    override val isLoading: LiveData<Boolean> get() = sending.isSending
    override val message: LiveData<LazyString> get() = sending.errorText

    override fun getTitle(): LiveData<String> = title
    override fun getErrorText(questionText: String): LiveData<String> = MutableLiveData()
    override fun getErrorColor(questionText: String): LiveData<Int> = MutableLiveData()
    override fun getHint(name: String): LiveData<String?> = MutableLiveData(fields.value?.firstOrNull { it.id == name }?.hint)

    /** The answer to the question [id]. */
    fun answer(id: String): MutableLiveData<String> = answers.getOrPut(id) { MutableLiveData() }

    override fun saveAnswer(questionText: String, answer: String) = answer(questionText).setValue(answer)

    override fun setDocumentType(type: String) {
        title.value = type
        CoreServices.requests().request(DVSFormFieldsResponse::class.java, "get-dvs-form-fields")
            .param(type, "document_type")
            .build()
            .subscribe({ fields.postValue(it.fields) }, { MultiCaseMapper(1).invoke(it) })
    }

    override fun selectOption(option: String) = sending.selectedValue.setValue(option)

    override fun clearError() = Unit

    /** Sends the form for [country] ([ViewModelAction] kind 2), then asks whether the document matched it. */
    fun send(country: String): Disposable {
        sending.isSending.value = true
        return (ViewModelAction(sending, 2).invoke(country) as Completable)
            .andThen(CoreServices.requests().request(DVSMatchResponse::class.java, "get-dvs-match").apply { isCacheable = false }.build())
            .map { DispatchFunction(13).invoke(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { FlowResultHandler(sending, 0).invoke(null, null) }
            .subscribe({ StateActionDispatcher(sending, 2).invoke(it) }, { SwitchingFunction1(sending, 3).invoke(it) })
    }
}
