package countries

import app.account.ConfigurationRepository
import app.account.CountryRepositoryImpl
import app.account.DefaultCoreStreams
import com.quavenor.hor.app.IQHorApplication

/** The app's countries: the configuration's countries, the user's country and its code; made on first use. */
private val appCountries: app.account.CountryRepository by lazy {
    CountryRepositoryImpl(DefaultCoreStreams, ConfigurationRepository)
}

/** The countries of the application, shared by every caller ([CountryRepository] delegates to them). */
fun IQHorApplication.getCountryDataSource(): app.account.CountryRepository = appCountries
