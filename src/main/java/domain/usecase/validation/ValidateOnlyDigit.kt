/*
 * Returns true when every character is a digit; null and empty strings also pass, since all() on
 * "" is true.
 */
package domain.usecase.validation

class ValidateOnlyDigit {
        fun execute(digit: String?): Boolean {
            return (digit ?: "").all { char -> char.isDigit() }
        }

}
