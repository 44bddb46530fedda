/*
 * Lists the three social account providers: Google, Facebook and LinkedIn.
 */
package models.enums

enum class SocialAccountType {
    GOOGLE,
    FACEBOOK,
    LINKEDIN
}
