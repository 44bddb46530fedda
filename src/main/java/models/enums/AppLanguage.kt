/*
 * Pairs each app language with its name in that language and its locale keyword.
 */
package models.enums

enum class AppLanguage(val languageNameInNative: String, val localeKeyword:String) {
    ENGLISH("English", "en"),
    BANGLA("বাংলা", "bn")
}
