package app.callbacks5

import com.quavenor.core.IQAccount

/**
 * A callback whose [kind] picks what it does with the value it is given; [target] is what it was
 * built with. Kind 5 maps an account to its user's id, so a stream of accounts mapped through it
 * changes only when another user signs in. Kind 5 is the only kind whose body its users show.
 */
class PrimaryLambdaSwitch(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /** A callback that captures nothing. */
    constructor(kind: Int) : this(null, kind)

    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> (value as IQAccount).userId
        else -> throw IllegalStateException("PrimaryLambdaSwitch has no case $kind")
    }
}
