package expirationchooser

import viewmodel.BaseViewModel

/** The model of an expiration chooser; the screens' model map keys its provider by this class. */
abstract class ExpirationChooserViewModel : BaseViewModel()
