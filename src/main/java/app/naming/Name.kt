package app.naming

/**
 * The name of a declaration: a plain identifier, or a special name such as `<init>` (written in
 * angle brackets, and never an identifier of its own).
 */
class Name private constructor(private val name: String) {

    val isSpecial: Boolean get() = name.startsWith("<")

    /** The name as written; a special name has none. */
    val identifier: String
        get() {
            check(!isSpecial) { "not an identifier: $name" }
            return name
        }

    override fun equals(other: Any?): Boolean = other is Name && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name

    companion object {
        @JvmStatic
        fun of(name: String): Name = Name(name)

        /** Whether [name] can stand as an identifier: not empty and without `.`, `;`, `[`, `]`, `/`, `<`, `>`, `:` or `\`. */
        @JvmStatic
        fun isValidIdentifier(name: String): Boolean = name.isNotEmpty() && name.none { it in ".;[]/<>:\\" }
    }
}
