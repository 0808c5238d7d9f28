package app.di

/** Source of the countries stream for the margin trading UI and the balance mediator. */
class CountriesLiveStreamFactory
