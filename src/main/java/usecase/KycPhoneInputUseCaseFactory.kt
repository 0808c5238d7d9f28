package usecase

import app.account.CountryRepository
import auth.AuthManager
import com.quavenor.phoneconfirmation.input.usecases.KycPhoneInputUseCase
import javax.inject.Provider
import navigation.PhoneInputNavigation
import phonecache.PhoneCache
import phoneconfirmation2.PhoneInputUseCase
import phoneconfirmation2.PhoneInputUseCaseAdapter
import phoneinput.DisposableUseCase
import phoneinput.PhoneInputRepository
import phonenumber.PhoneNumberFactory

/**
 * Makes the KYC flow's phone input use case on each get, from the providers in the use case's
 * parameter order, as the phone input screen takes it.
 */
class KycPhoneInputUseCaseFactory(
    val phoneCacheProvider: Provider<PhoneCache>,
    val authManagerProvider: Provider<AuthManager>,
    val repositoryProvider: Provider<PhoneInputRepository>,
    val navigationProvider: Provider<*>,
    val countryRepositoryProvider: Provider<out CountryRepository>,
    val phoneNumberFactoryProvider: Provider<PhoneNumberFactory>
) : Provider<PhoneInputUseCase> {
    override fun get(): PhoneInputUseCase {
        val repository = repositoryProvider.get()
        val subscriptions = DisposableUseCase()
        val useCase = KycPhoneInputUseCase(
            phoneCacheProvider.get(),
            authManagerProvider.get(),
            repository,
            navigationProvider.get().let { it as? PhoneInputNavigation ?: phone.country.CountryPickerNavigation(it as phone.country.CountryNavigation) },
            countryRepositoryProvider.get(),
            phoneNumberFactoryProvider.get(),
            subscriptions
        )
        return PhoneInputUseCaseAdapter(useCase, repository, subscriptions)
    }
}
