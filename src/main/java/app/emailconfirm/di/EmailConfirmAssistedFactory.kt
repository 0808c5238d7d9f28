/*
 * Contract for building an EmailConfirmViewModel from the analytics switch, the shared selection
 * view model, the email, the profile flag and the params.
 */
package app.emailconfirm.di

import com.quavenor.emailconfirmation.EmailSelectionViewModel
import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel

interface EmailConfirmAssistedFactory {
    fun create(
        analytics: EmailAnalyticsSwitch,
        viewModel: EmailSelectionViewModel,
        email: String,
        isProfile: Boolean,
        params: EmailConfirmParams
    ): EmailConfirmViewModel
}
