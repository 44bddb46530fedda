package domain.usecase.validation

import models.Message

class ValidateOnlyBangla {
        fun execute(text: String?): Message? {
            // A missing text is rejected as well
            if (text != null && text.all { char -> isBanglaCharacter(char) }) {
                return null
            }
            return Message("Only Bangla allowed", "Only Bangla allowed")
        }

        private fun isBanglaCharacter(char: Char): Boolean {
            // Bangla Unicode range: U+0980 to U+09FF
            return char in '\u0980'..'\u09FF' || char == ' ' || char.isWhitespace()
        }

}
