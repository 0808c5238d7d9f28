package phoneinput

import app.account.ConfigurationRepository
import app.account.CountryRepository
import app.account.CountryRepositoryImpl
import app.account.DefaultCoreStreams
import phoneconfirmation.Provider

/** The phone input feature's component, as its hand-wired use case factories name it. */
interface PhoneInputComponent {

    /**
     * Hands out the country repository that the phone input use cases check the country with: the
     * countries of the app's configuration, with the current country from the core streams.
     */
    class PhoneInputConfig : Provider<CountryRepository> {
        override fun get(): CountryRepository = CountryRepositoryImpl(DefaultCoreStreams, ConfigurationRepository)
    }
}
