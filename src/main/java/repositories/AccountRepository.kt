package repositories

/** The account repository under the name the app component returns it by. */
typealias AccountRepository = app.account.AccountRepository
