package app.callbacks3

/**
 * What ViewModelProvider2 builds for a TP/SL screen without a TP/SL source (EmptyTpslSource in
 * TpslUseCaseFactory): there is nothing to stream, and no member of it is read.
 */
class AppBackgroundState
