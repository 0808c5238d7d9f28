package appcomponent

import android.content.Context
import v3.AppComponent
import v3.AppComponentFactory

/** The app's component as the hand-wired screen components reach it from [context]. */
fun appComponent(context: Context): AppComponent = AppComponentFactory.get(context)
