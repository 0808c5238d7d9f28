package app.phoneselection

/** The phone selection step's verifier, under the name its callbacks use. */
internal typealias PhoneSelectionUseCase = phoneverification.SelectionPhoneVerifier
