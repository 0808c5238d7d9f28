/*
 * Carries the two assisted factories that EmailConfirmViewModelFactory2 combines to build the view
 * model.
 */
package app.emailconfirm.di

class EmailConfirmComponent2(
    val viewModelAssistedFactory: EmailConfirmAssistedFactory,
    val analyticsAssistedFactory: AnalyticsAssistedFactory
)
