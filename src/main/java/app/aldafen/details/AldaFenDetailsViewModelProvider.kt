package app.aldafen.details

import com.quavenor.deposit_bonus.ui.details.AldaFenDetailsViewModel

/** Makes the deposit bonus details' view model, as the deposit bonus view model factory asks for it. */
interface AldaFenDetailsViewModelProvider : dagger.internal.Provider<AldaFenDetailsViewModel>
