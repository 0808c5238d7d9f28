package emailconfirm

/**
 * The e-mail confirmation screen's parameters under the name the screen and its view model use: the
 * fragment builds them where the assisted factory takes EmailConfirmParams.
 */
typealias NamedViewModel = app.emailconfirm.di.EmailConfirmParams
