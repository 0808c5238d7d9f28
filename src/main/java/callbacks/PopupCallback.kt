package callbacks

/** The popup result callback under this package's name: lambdas.PopupCallback. */
typealias PopupCallback = lambdas.PopupCallback
