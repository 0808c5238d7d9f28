package base

import android.app.Application

/**
 * The app's view model base, as [viewmodel.BaseViewModel]: its subscriptions end when it is cleared.
 * A class rather than an alias, so the Java callers that import it under this name see it too.
 */
abstract class BaseViewModel : viewmodel.BaseViewModel {
    constructor() : super()

    constructor(app: Application) : super(app)
}
