package ca

/** A server response's payload as it arrived, kept in [value] until it is passed on. */
class ResponseHolder(val value: Any?)
