package fragments

import android.content.Context
import androidx.fragment.app.Fragment

/** The application context, from which `AppComponentFactory.from` reads the app's component. */
fun Fragment.provideAppComponent(): Context = requireContext().applicationContext
