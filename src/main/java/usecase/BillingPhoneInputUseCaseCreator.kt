package usecase

import app.account.CountryRepository
import com.quavenor.phoneconfirmation.BillingPhoneVerification
import com.quavenor.phoneconfirmation.input.usecases.BillingPhoneInputUseCase
import javax.inject.Provider
import navigation.PhoneInputNavigation
import phoneinput.PhoneInputRepository

/** Makes the billing flow's phone input use case for a verification, from the providers. */
class BillingPhoneInputUseCaseCreator(
    val repositoryProvider: Provider<PhoneInputRepository>,
    val navigationProvider: Provider<*>,
    val countryRepositoryProvider: Provider<out CountryRepository>
) {
    fun create(mode: BillingPhoneVerification): BillingPhoneInputUseCase = BillingPhoneInputUseCase(
        mode,
        repositoryProvider.get(),
        navigationProvider.get().let { it as? PhoneInputNavigation ?: phone.country.CountryPickerNavigation(it as phone.country.CountryNavigation) },
        countryRepositoryProvider.get()
    )
}
