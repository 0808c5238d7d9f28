package repos

/** Holds the source of fees; one per app component. */
class FeeSourceHolder
