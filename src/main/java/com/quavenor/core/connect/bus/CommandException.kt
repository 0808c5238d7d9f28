package com.quavenor.core.connect.bus

/**
 * A command sent over the bus that failed; [error] is what the server answered with (a
 * ProtocolError when it sent one, also the cause), or null when the command failed without an answer.
 */
class CommandException(val error: Any?) : Exception((error as? Throwable)?.message ?: error?.toString(), error as? Throwable)
