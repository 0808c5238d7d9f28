package app.aldafen.lanterel

import com.quavenor.deposit_bonus.ui.trade_room.AldaFenLanteRelViewModel

/** Makes the deposit bonus's trade room view model, as the deposit bonus view model factory asks for it. */
interface AldaFenLanteRelViewModelProvider : dagger.internal.Provider<AldaFenLanteRelViewModel>
