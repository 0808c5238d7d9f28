package extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The arguments of [fragment]; throws when it has none. */
fun requireArgs(fragment: Fragment): Bundle = fragment.requireArguments()

/** The arguments of this fragment; throws when it has none. */
fun Fragment.argumentsBundle(): Bundle = requireArguments()
