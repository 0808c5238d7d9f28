/*
 * Holds the request code that is handed through to the email-confirmation view model.
 */
package app.emailconfirm.di

class EmailConfirmParams(
    val requestCode: Int
)
