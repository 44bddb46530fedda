/*
 * Holds the inputs of a plain sign-up once the code is known.
 */
package domain.model.register

data class RegisterRequest(
    val name: String,
    val email: String,
    val phoneNumber: String,
    val password: String,
    val otp: String,
    val subscribe: Boolean
)
