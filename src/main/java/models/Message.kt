/*
 * Serializable text pair holding mutable bn and en strings.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class Message(var bn: String, var en: String)
