/*
 * Keeps named values of any type in a map, concurrent by default.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

data class Properties(private val data: MutableMap<String, Any> = ConcurrentHashMap()) {
    fun <T> setProperty(key: String, value: T) {
        // A null value throws at this cast before reaching the map.
        data[key] = value as Any
    }
}
