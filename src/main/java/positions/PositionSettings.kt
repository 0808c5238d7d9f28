package positions

/** Position settings as the parent component hands them out. */
class PositionSettings
