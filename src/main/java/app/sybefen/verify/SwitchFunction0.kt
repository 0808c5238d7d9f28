/*
 * Dispatches on id to one of five unrelated actions, and each casts target to the type it needs.
 * The actions read the VerifyInfo argument of a VerifyAuthFragment, make a call on a
 * ComponentActivity, open a promo-code popup for a SantaViewModel, load a feature default into
 * live data for TermsUseCaseImpl, or check an AvailableBalanceData. A target of the wrong type for
 * the chosen id fails with ClassCastException. Branches that run only for their side effects
 * return Unit.
 */
package app.sybefen.verify

import android.os.Build
import android.os.Parcelable
import androidx.activity.ComponentActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.deposit.dark.perform.TermsUseCaseImpl
import com.quavenor.new_year_theme.santa.SantaPromocodeUseCase
import com.quavenor.new_year_theme.santa.SantaViewModel
import com.quavenor.popups_api.PromoCentreInfoPopup
import com.quavenor.promocode.data.requests.models.Promocode
import com.quavenor.promocode.data.requests.models.PromocodeKind
import com.quavenor.welcome.sybefen.VerifyAuthFragment
import consumers.ValueConsumer
import errors.ErrorLambda
import functions.ThrowableLambda
import io.reactivex.rxkotlin.subscribeBy
import livedata.MutableLiveData2
import ui.FragmentExtensions

/**
 * Runs one of several lambdas, chosen by [id], against [target].
 */
class SwitchFunction0(val target: Any?, val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        val target = this.target
        return when (id) {
            0 -> {
                val bundle = FragmentExtensions.requireArgs(target as VerifyAuthFragment)
                // API 33 added the class-checked getParcelable overload, and older releases use
                // the untyped one.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("ARG_VERIFY_INFO", VerifyInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("ARG_VERIFY_INFO")
                }
                // A missing argument throws instead of returning null, so callers of this branch
                // always get a VerifyInfo.
                if (parcelable == null) {
                    throw IllegalArgumentException("Required value 'ARG_VERIFY_INFO' was null")
                }
                parcelable as VerifyInfo
            }
            1 -> ComponentActivity.n(target as ComponentActivity)
            2 -> {
                val viewModel = target as SantaViewModel
                viewModel.analytics.trackSantaClick()
                // santaVisible is cleared before the popup is built, whether or not showing it
                // later succeeds.
                viewModel.santaVisible.value = false
                val useCase = viewModel.promocodeUseCase
                val kinds = listOf(PromocodeKind.CHRISTMAS)
                val translations = useCase.translations
                val regex = SantaPromocodeUseCase.placeholderRegex
                // Every regex match in the title translation becomes "60". If there is no
                // translation, a string resource is used instead.
                val title = translations.translate("promo_codes.depbonus.title")?.let { regex.replace(it, "60") }
                    ?: CoreServices.getString(2132083887)
                val longDescription = translations.translate("promo_codes.depbonus.longdescr")
                // A missing long description gives an empty text. Otherwise each ${...}
                // placeholder is replaced with a fixed literal.
                val description = if (longDescription == null) "" else longDescription
                    .replace("\${code}", "XMAS2025")
                    .replace("\${types_deposit_min_deposit}", "10")
                    .replace("\${types_deposit_bonus_percent}", "60")
                    .replace("\${types_deposit_max_bonus}", "2000")
                // Regex matches in the short description become "10", and a missing translation
                // gives an empty string.
                val shortDescription = translations.translate("promo_codes.depbonus.shortdesc")
                    ?.let { regex.replace(it, "10") } ?: ""
                val promocode = Promocode(
                    code = "XMAS2025",
                    id = 1946L,
                    kinds = kinds,
                    title = title,
                    description = description,
                    shortDescription = shortDescription,
                )
                val popup = PromoCentreInfoPopup(promocode)
                // The view model owns the popup subscription, and errors from show go to
                // ThrowableLambda.
                viewModel.addDisposable(useCase.popupManager.show(popup).subscribeBy(onError = ThrowableLambda(13)))
                Unit
            }
            3 -> {
                // The live data is returned before the Single emits, so callers must observe it
                // rather than read its value at once.
                val result = MutableLiveData2<Any?>()
                val useCase = target as TermsUseCaseImpl
                // firstOrError takes only the first feature value and fails if the stream
                // completes without emitting one.
                val single = useCase.features.observe("deposit_terms_default_state").firstOrError()
                useCase.addDisposable(
                    single.subscribeBy(onError = ErrorLambda(11), onSuccess = ValueConsumer(result, 9))
                )
                result
            }
            else -> {
                // Example: checkRequired true, available 5 and required 10 give true, while
                // available 10 gives false. If checkRequired is false, && skips reading the other
                // two lazies.
                val data = target as AvailableBalanceData
                (data.checkRequiredLazy.value as Boolean) &&
                    (data.availableLazy.value as Number).toDouble() < (data.requiredLazy.value as Number).toDouble()
            }
        }
    }
}
