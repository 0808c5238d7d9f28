package channels

/** A channel that a provider.ResourceProvider hands its data through. */
interface DataChannel
