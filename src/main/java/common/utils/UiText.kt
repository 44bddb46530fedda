/*
 * Represents user-facing text either as a bilingual Message or as a plain string. asString renders
 * the English text, with a fixed English fallback when the Message is null.
 */
package common.utils

import androidx.compose.runtime.Composable

import models.Message

sealed class UiText {
    class DynamicString(val value: Message?) : UiText()
    class StringResource(val text: String) : UiText()

    @Composable
    fun asString(): String {
        return when (this) {
            is DynamicString -> this.value?.en ?: Message("\u0985\u09a8\u09c1\u09ac\u09be\u09a6 \u0995\u09b0\u09a4\u09c7 \u09ac\u09cd\u09af\u09b0\u09cd\u09a5","Failed to translate").en
            is StringResource -> this.text
        }
    }
}
