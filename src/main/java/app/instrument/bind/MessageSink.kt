/*
 * Contract for a receiver with two no-argument calls and one call that displays a string message.
 */
package app.instrument.bind

public interface MessageSink {

    public fun raw()

    public fun data()

    public fun showMessage(format: String)
}
