package models

/** A model that ML Kit downloads; [getUniqueModelName] names it in the settings it is stored under. */
interface RemoteModel {
    fun getUniqueModelName(): String
}
