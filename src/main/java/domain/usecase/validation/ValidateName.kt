/*
 * Accepts a name only if every character is an ASCII letter, space, period or hyphen. Null fails,
 * but an empty string passes because all() is true when there are no characters.
 */
package domain.usecase.validation

import models.Message

class ValidateName {
    fun execute(text: String?): Message? {
        // A missing name is rejected as well
        if (text != null && text.all { char -> isValidNameCharacter(char) }) {
            return null
        }
        return Message(
            "Only english letter, space, '.', '-' are allowed",
            "Only english letter, space, ' . ', ' - ' are allowed"
        )
    }

    private fun isValidNameCharacter(char: Char): Boolean {
        return char in 'a'..'z' || char in 'A'..'Z' || char == '.' || char == '-' || char == ' '
    }
}
