package app.di

/** Input of the bonus limits factory, built with the app module. */
class BonusLimitInputFactory(val module: AppModule, val kind: Int)
