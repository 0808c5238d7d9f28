package Fq

import io.reactivex.functions.Predicate

/** The test of errors that accepts every throwable, so a retry or filter using it never drops one. */
class MiscHelpers : Predicate<Throwable> {
    override fun test(t: Throwable): Boolean = true
}
