package mappers

/**
 * Maps a value of one type to another.
 */
interface Mapper<T, R> {
    fun apply(types: T): R
}
