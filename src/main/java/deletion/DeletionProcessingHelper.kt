package deletion

/** Follows an account deletion while the server processes it. */
class DeletionProcessingHelper
