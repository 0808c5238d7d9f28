package app.bindings

import androidx.lifecycle.MutableLiveData
import app.account.CountryRepository
import com.quavenor.core.Core
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.kyc.profile.steps.KycProfileStepViewModel
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import io.reactivex.Single
import phoneconfirmation.PhoneConfirmationViewModel
import usecase.TournamentDetailsLoadingUseCase

/*
 * The members that LambdaBinding's targets are read by, in the form its callbacks take, where the
 * target classes hold them under other names.
 */

/** Shows [value] in this live data (from any thread), as a stream's next item. */
internal fun <T> MutableLiveData<T>.onNext(value: T) {
    postValue(value)
}

/** The countries the KYC profile step picks the user's country from: the app's country repository. */
internal val KycProfileStepViewModel.profileRepository: ProfileCountries
    get() = ProfileCountries((Core.instance as IQHorApplication).countryRepository())

/** The countries of [repository], as the KYC profile step loads them. */
internal class ProfileCountries(private val repository: CountryRepository) {
    /** The countries; [refresh] loads them from the server again. */
    fun getProfile(refresh: Boolean): Single<List<Country>> = repository.getCountries(refresh)
}

/** Restarts the countdown until another code may be asked for, from the time stored last ([PhoneConfirmationViewModel.reset]). */
internal fun PhoneConfirmationViewModel.updateResendTimer() {
    reset()
}

/** The screen's loading use case: the model's own private field, read by reflection. */
internal val TournamentDetailsRootViewModel.loadingUseCase: TournamentDetailsLoadingUseCase
    get() = TournamentDetailsRootViewModel::class.java.getDeclaredField("loadingUseCase")
        .apply { isAccessible = true }
        .get(this) as TournamentDetailsLoadingUseCase

/** The confirmation's [FxConfirmationViewModel.Args] with the [asset] it shows (null until it is known). */
internal class FxConfirmationArgs(val args: FxConfirmationViewModel.Args, val asset: Asset?)

/** The confirmation's arguments and the asset it shows now. */
internal fun FxConfirmationViewModel.getArgs(): FxConfirmationArgs = FxConfirmationArgs(args, asset.value)

/** A balance of the balance filter list, under the name the filter's callbacks use: [BalanceFilterAdapterItem]. */
typealias BalanceFilterItem = BalanceFilterAdapterItem
