package models

/** The result that a step of a flow hands on, when it has one. */
interface Result
