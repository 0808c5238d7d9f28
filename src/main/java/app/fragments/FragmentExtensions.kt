package app.fragments

/** The app's fragment extensions under the name these callers import. */
typealias FragmentExtensions = app.lambda.FragmentExtensions

/** The activity that hosts this fragment; it must be attached. */
fun androidx.fragment.app.Fragment.hostActivity(): androidx.fragment.app.FragmentActivity = requireActivity()
