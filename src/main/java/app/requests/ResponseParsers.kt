package app.requests

/** [requests.ResponseParsers] under the name these callers import: how server answers are read. */
typealias ResponseParsers = requests.ResponseParsers
