package ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The arguments the fragment was opened with; throws when it has none. */
fun Fragment.requireArgs(): Bundle = requireArguments()

/** The activity that hosts the fragment; throws while it is not attached. */
fun Fragment.requireHostActivity(): FragmentActivity = requireActivity()
