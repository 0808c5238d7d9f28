package status

/** A function that the dispatching adapters call through invoke. */
interface BanStatusMapper {
    operator fun invoke(value: Any?): Any?
}
