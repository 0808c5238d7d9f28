package inputs

/** One of the hosts an indicator input can take (for example the line another indicator draws). */
interface HostOption {
    val id: String

    /** The name the picker shows. */
    val name: String
}
