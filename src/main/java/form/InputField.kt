package form

/** A field of a withdrawal method's form: its [name] and the text typed into it. */
interface InputField {
    val name: String
    val value: String
}
