/*
 * Plain value holder for one package's display strings, compared and copied by value.
 */
package presentation.package_list

data class AllPackages(
    val durations: String,
    val packageType: String,
    val subscriptionFee: String,
    val smsFormat: String
)
