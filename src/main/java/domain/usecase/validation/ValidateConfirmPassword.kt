/*
 * Compares a password with its confirmation by exact, case-sensitive string equality, returning a
 * mismatch message or null when they match.
 */
package domain.usecase.validation

import models.Message

class ValidateConfirmPassword {
        fun execute(
            password: String,
            confirmPassword: String
        ): Message? {
            if (password != confirmPassword) {
                return Message("Password mismatch", "Password mismatch")
            }
            return null
        }
}
