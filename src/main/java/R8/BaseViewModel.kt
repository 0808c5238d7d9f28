package R8

/** A view model whose Rx subscriptions end when it is cleared ([viewmodel.BaseViewModel]). */
abstract class BaseViewModel : viewmodel.BaseViewModel()
