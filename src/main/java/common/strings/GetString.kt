package common.strings

import common.manager.AppStateManager

/**
 * Text of a [Strings] entry for the current app language, or its "en" text when the entry has
 * none for that language.
 */
fun getString(key: Map<String, String>): String =
    key[AppStateManager.language.value] ?: key.getValue("en")

// Named apart on the JVM, where it would clash with getString(key) above.
@JvmName("getStringExtension")
fun Map<String, String>.getString(): String = getString(this)
