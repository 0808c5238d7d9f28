package app.functions8

/**
 * [MappingFunction] under the name ClickAction imports: the same class. Its case 1 turns an event of
 * the promocode input (a [changes.ChangeSet]) into the update of the input's state.
 */
typealias InputMapper = MappingFunction
