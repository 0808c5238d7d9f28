package models

/** The state a trade room model is given to show; none of its members is read. */
interface ModelData
