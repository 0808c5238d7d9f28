package app.account

/** The app's source of countries and their states ([CountryDataSource]) under the name the country repositories give it. */
typealias SmsConsentReceiver = CountryDataSource
