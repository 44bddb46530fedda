/*
 * Keeps values of any type under string keys in one map. getOrPut builds a missing value lazily
 * and stores it. close shuts every AutoCloseable value before emptying the map.
 */
package moe.tlaster.precompose.stateholder

class StateHolder : AutoCloseable {
    private val _states = mutableMapOf<String, Any?>()

    operator fun <T> set(key: String, value: T?) {
        _states[key] = value
    }

    /**
     * If the key is absent or holds null, defaultValue runs and its result is stored through set,
     * so a later get returns that value.
     */
    fun <T : Any> getOrPut(key: String, defaultValue: () -> T): T =
        _states[key] as? T ?: defaultValue().apply { set(key, this) }

    fun remove(key: String) {
        _states.remove(key)
    }

    operator fun <T> get(key: String): T? = _states[key] as? T

    /**
     * Values are closed first and the map is cleared only afterwards. If a close throws, clear is
     * never reached.
     */
    override fun close() {
        _states.values.forEach { value ->
            (value as? AutoCloseable)?.close()
        }
        _states.clear()
    }

    internal fun contains(key: String): Boolean {
        return _states.containsKey(key)
    }
}
