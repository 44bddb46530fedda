/*
 * Required-field checks that return a Message on failure and null on success. The phone check
 * reuses the empty-string check and ValidateOnlyDigit before applying the length and prefix rules.
 */
package domain.usecase.validation

import models.Message

class ValidateEmpty {
        fun execute(text: String?): Message? {
            return if ((text ?: "").isEmpty()) {
                Message("Field is Required", "Field is Required")
            } else {
                null
            }
        }
        fun executeNumber(text: Int?): Message? {
            // Null is treated as 0, so null, 0 and any negative number all fail as missing.
            return if ((text ?: 0) < 1) {
                Message("Field is Required", "Field is Required")
            } else {
                null
            }
        }
        fun executePhoneNumber(text: String?): Message? {
            if (execute(text) != null) {
                return Message("Field is Required", "Field is Required")
            }

            // This point is reached only when text is non-null and non-empty, which is what makes
            // the !! below hold.
            if (ValidateOnlyDigit().execute(text)) {

                if (text!!.length != 11 ) {
                    return Message("Phone must be 11 digit", "Phone must be 11 digit")
                } else if (!text.startsWith("01")){
                    return Message("Phone must start with 01", "Phone must start with 01")
                } else {
                    return null
                }
            } else {
                return Message("Only digit are allowed", "Only digit are allowed")
            }
        }

}
