package app.ui.bindings

import app.aldafen.lanterel.AldaFenLanteRelViewModelProvider

/** The part of the app's components that makes the deposit bonus's trade room view model. */
interface BindingsComponent : AldaFenLanteRelViewModelProvider
