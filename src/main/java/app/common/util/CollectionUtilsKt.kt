package app.common.util

fun Boolean?.unboxOrFalse(): Boolean = this ?: false
fun Boolean?.unboxOrTrue(): Boolean = this ?: true

/**
 * Returns false for a null or empty list without calling block.
 */
inline fun <T> containsMatch(list: List<T>?, block: (T) -> Boolean): Boolean {
    if (list.isNullOrEmpty()) {
        return false
    }
    return list.find(block) != null
}

/**
 * Returns the value of the first entry whose key equals key, or null when the map is null or
 * nothing matches.
 */
inline fun <T> findByKey(map: Map<String, T>?, key: String): T? {
    return map?.entries?.find { (k, v) ->
        k == key
    }?.value
}

inline fun <T> MutableList<T>.addAllIfExist(list: List<out T>? = null) {
    if (!list.isNullOrEmpty()) {
        addAll(list)
    }
}

fun ByteArray.toHex(): String = joinToString(separator = "") { "%02x".format(it) }

/**
 * Never returns unless action throws.
 */
fun loopForever(action: () -> Unit): Unit {
    while (true) {
        action()
    }
}
