package adapters

/** An action to take on a change of a scope; [kind] names which. */
class ChangeAction(@JvmField val kind: Int)
