package lifecycles

/** A manager of strike options, under the type the app's lifecycle code passes it on as; it adds no members. */
interface StrikeOptionLifecycle
