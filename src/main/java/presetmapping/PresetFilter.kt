package presetmapping

/** Lets through only a non-empty list of presets. [kind] tags the call site. */
class PresetFilter(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(items: Any?): Any? = (items as List<*>).isNotEmpty()
}
