package phoneconfirmation2

import android.util.Log
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.IQBehaviorProcessor
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import phoneinput.PhoneInputRepository
import result.OptionalResult
import verification.VerificationResult

/**
 * The phone input screen's [PhoneInputUseCase] over a flow's use case ([usecase.PhoneInputUseCase],
 * KYC or billing) and the [repository] it selects its country in: the selected country reaches
 * [countryProcessor], the split input shows while the flow shows its country field, and the phone
 * is sent through the flow's verifyPhone. [dispose] ends its subscriptions and the flow's
 * [useCaseSubscriptions].
 */
class PhoneInputUseCaseAdapter(
    val useCase: usecase.PhoneInputUseCase,
    val repository: PhoneInputRepository,
    useCaseSubscriptions: Disposable? = null
) : PhoneInputUseCase, Disposable {

    /** The answer to a phone that the flow took: [verification] is its check, null when it sent none. */
    class PhoneAccepted(val verification: VerificationResult?) : OptionalResult

    private val disposables = CompositeDisposable()

    override val hint: String?
        get() = useCase.hint

    override val isSplitPhoneEmailEnabled: Boolean
        get() = useCase.showCountryField

    override val countryProcessor: IQBehaviorProcessor<Country> = IQBehaviorProcessor.create()

    init {
        // The flow's own subscriptions (when it keeps any) end with this adapter.
        useCaseSubscriptions?.let { disposables.add(it) }
        disposables.add(repository.observeSelectedCountry().subscribe { countryProcessor.onNext(it) })
        // The flow's own first country (the current one, or the first one its codes allow) is
        // selected in the repository, which passes it on to countryProcessor above.
        disposables.add(useCase.selectedCountry().subscribe({}, { Log.e(TAG, "Country loading failed", it) }))
    }

    override fun selectCountry(country: Country) = repository.selectCountry(country)

    /** The split input's country selector is enabled while the flow lets the country be picked. */
    override fun observeContinueEnabled(): Flowable<Boolean> = useCase.countrySelectable()

    /** The confirmation text shows while the flow lets the phone be edited. */
    override fun observeInputEnabled(): Flowable<Boolean> = useCase.phoneEditable()

    override fun updatePhone(phone: PhoneNumber): Single<OptionalResult> =
        useCase.verifyPhone(phone)
            .map<OptionalResult> { PhoneAccepted(it) }
            .toSingle(PhoneAccepted(null))

    override fun currentPhone(): String? = useCase.initPhone()

    override fun dispose() = disposables.dispose()

    override fun isDisposed(): Boolean = disposables.isDisposed

    companion object {
        private const val TAG = "PhoneInputUseCaseAdapter"
    }
}
