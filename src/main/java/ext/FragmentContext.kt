package ext

import android.content.Context
import androidx.fragment.app.Fragment

/** The application's context of the app that this fragment runs in; fails while it is detached. */
fun Fragment.appContext(): Context = requireContext().applicationContext
