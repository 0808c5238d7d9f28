package extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The arguments of [fragment]; throws when it has none. */
fun requireArgs(fragment: Fragment): Bundle = fragment.requireArguments()

/** The arguments of this fragment; throws when it has none (the same as [requireArgs] of it). */
@JvmName("requireArgsOf")
fun Fragment.requireArgs(): Bundle = requireArguments()

/** The arguments of this fragment; throws when it has none. */
fun Fragment.argumentsBundle(): Bundle = requireArguments()

/** The same as [argumentsBundle]. */
fun Fragment.args(): Bundle = requireArguments()

/** The nearest of [fragment] (itself when [includeSelf]) and its parents that is a [cls]; throws when none is. */
fun <T : Any> findHost(fragment: Fragment?, cls: Class<T>, includeSelf: Boolean): T =
    app.lambda.FragmentUtils.findHost(fragment, cls, includeSelf)

/** The activity [fragment] is attached to; throws when it is not attached. */
fun hostActivity(fragment: Fragment): androidx.fragment.app.FragmentActivity = fragment.requireActivity()
