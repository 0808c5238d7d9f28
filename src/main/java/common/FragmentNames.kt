package common

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/** The arguments of this fragment; throws when it has none. */
fun Fragment.args(): Bundle = requireArguments()

/** The class's full name, as the navigation entries name their fragments. */
fun KClass<*>.className(): String = java.name
