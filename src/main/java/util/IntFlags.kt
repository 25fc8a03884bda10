package util

/**
 * Reads a 0/1 integer flag, as the radios server sends them: any non-zero value is true.
 */
fun Int.toBoolean(): Boolean = this != 0
