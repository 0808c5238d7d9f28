/*
 * Packs a set of unrelated one-argument mappings and actions into one class. kind chooses the
 * branch of invoke, and owner holds the captured object that branch casts and uses. Branches 4, 5,
 * 6, 8 and 9 return a computed value, and the rest run for their side effects and return Unit.
 * Casts are not checked against kind, so a wrong owner or source fails with ClassCastException.
 * Kind 0 is the marginal-instrument error logger that InstrumentDataProvider attaches to its
 * positions stream.
 */
package app.asset.display

import android.app.Application
import app.assets.FunctionWrapper
import app.functions9.CountryLookup
import app.logging.Logger2
import app.shared.CancellationInfoMapper
import app.support.SupportNavigation
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.margin.MarginUnderlyingResult
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.deposit.complete.CompletePaymentDarkFragment
import com.quavenor.deposit_bonus.data.models.AldaFenCancellationInfo
import com.quavenor.deposit_bonus.ui.details.AldaFenDetailsViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import com.quavenor.kyc.profile.steps.KycProfileStepViewModel
import com.quavenor.kyc.questionnaire.governance.KycGovernanceViewModel
import com.quavenor.welcome.sybefen.ChooseFactorViewModel

/**
 * Shared mapping callback whose behaviour is chosen by [kind]; [owner] is the object captured for it.
 */
public class ValueMapper(
    @JvmField val owner: Any,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Any kind outside 0 to 10 falls into the last branch, which expects a SupportNavigation owner
     * and a fragment source.
     */
    override fun invoke(source: Any?): Any? {
        when (kind) {
            0 -> {
                val error = source as Throwable
                val assets = owner as List<*>
                Logger2.errorWithTag(
                    InstrumentDataProvider.tag,
                    "Failed during observing marginal instrument: $assets",
                    error
                )
            }

            1 -> {
                val d = source as AldaFenCancellationInfo
                val info = owner as AldaFenDetailsViewModel
                val state = info.cancellationState
                // The raw cancellation info is converted by the state's own mapper and then
                // posted, so the LiveData can be updated from any thread.
                state.data.postValue((state.mapper as CancellationInfoMapper).map(d))
            }

            2 -> {
                val chat = owner as CompletePaymentDarkFragment
                chat.binding.statusText.setText(null)
            }

            3 -> {
                val chat = owner as IQFragment
                chat.close()
            }

            4 -> {
                val type = source as VerifyMethod
                val fragment = owner as ChooseFactorViewModel
                // Builds one FactorItem per available method, in the view model's order, and marks
                // only the method identical to the chosen one. For example, methods [SMS, EMAIL]
                // with EMAIL chosen give [SMS false, EMAIL true]. Any method other than SMS, EMAIL
                // or PUSH throws IllegalStateException, which aborts the whole list.
                val intArray = fragment.methods.map { method ->
                    val name = when (method) {
                        VerifyMethod.SMS ->
                            2132085741

                        VerifyMethod.EMAIL ->
                            2132083621

                        VerifyMethod.PUSH ->
                            2132085435

                        else ->
                            throw IllegalStateException("Can't find name for $method")
                    }
                    val isSelected = method === type
                    ChooseFactorViewModel.FactorItem(
                        name,
                        isSelected,
                        method
                    )
                }
                return intArray
            }

            5 -> {
                val argtask = source as Long
                val before = owner as KycProfileStepViewModel
                // Countries are requested with true. Each result is mapped together with the
                // incoming Long, and the single is then turned into a one-shot Flowable.
                val singleRemote = before.countryRepository.getCountries(true)
                val timer = CountryLookup(
                    argtask,
                    5
                )
                return io.reactivex.internal.operators.single.SingleMap(
                    singleRemote,
                    FunctionWrapper(timer, 8)
                ).toFlowable()
            }

            6 -> {
                val vmz = owner as NewAuthProvider
                return vmz.authStateStream()
            }

            7 -> {
                val e = source as Throwable
                Logger2.error("Unable to put governance", e)
                val vmz = owner as KycGovernanceViewModel
                vmz.errorMessage.postValue(
                    vmz.getApplication<Application>().getString(2132086255)
                )
                // errorVisible uses setValue, which applies at once and must run on the main
                // thread. The message uses postValue, so it may arrive after the flag is already
                // set.
                vmz.errorVisible.setValue(true)
            }

            8 -> {
                val e = source as MarginUnderlyingResult
                val vmz = owner as InstrumentType
                return e.forInstrument(vmz)
            }

            9 -> {
                val e = source as Map<*, *>
                // A missing key yields null, which the nullable cast lets through instead of
                // throwing.
                val asset = e[
                    (owner as MarginAssetConfirmationViewModel).assetKey
                ]
                return asset as Asset?
            }

            10 -> {
                val coordinates = source as LayoutCoordinates
                val vmg = owner as MutableIntState
                // The width comes from the layout size in pixels. Writing it to the state makes
                // any composable that reads it recompose.
                val width = coordinates.size.width
                vmg.intValue = width
            }

            else -> {
                val en = source as IQFragment
                val vmz = owner as SupportNavigation
                // A new dialog is created on each call and shown over the given fragment.
                val argument = vmz.dialogFactory.create()
                IDialogRouter.getInstance().show(en, argument, null)
            }
        }
        return Unit
    }
}
