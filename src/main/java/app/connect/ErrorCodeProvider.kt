package app.connect

/** An error that carries the server's error code. */
interface ErrorCodeProvider {
    val code: Int
}
