package phoneconfirmation

import android.content.Context
import v3.AppComponent
import v3.AppComponentFactory

/** The component of the application that this context belongs to. */
val Context.appComponent: AppComponent
    get() = AppComponentFactory.get(this)
