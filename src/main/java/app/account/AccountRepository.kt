package app.account

/**
 * The option data that the strike option managers load ([repositories.ConfirmationInput]), under
 * the name the component's providers hand it out.
 */
typealias AccountRepository = repositories.ConfirmationInput
