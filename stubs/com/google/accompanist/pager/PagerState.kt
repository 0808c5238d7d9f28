// Stand-in for Accompanist's pager state (com.google.accompanist:accompanist-pager, an Android-only
// library that no registry here serves for the JVM). The first commit names it as a type only.
package com.google.accompanist.pager

/** The state of a pager. */
class PagerState
