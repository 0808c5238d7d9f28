package app.repositories

/** The expirations and strikes that the strike option managers load ([repositories.ConfirmationInput]), under the name their wiring imports. */
typealias StrikesRepository = repositories.ConfirmationInput
