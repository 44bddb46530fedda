/*
 * Builds the More tab as one lazy-list item: a column of sections separated by fixed spacers,
 * where login state decides which sections appear. Login state comes from
 * AppStateManager.isLogin(), collected as Compose state at each check, so the item recomposes when
 * login changes. Logged-out users get a login hint; logged-in users also get notice, result and
 * admit card, and account sections. Settings, policies, help center and logout sections are shown
 * in both cases.
 */
package presentation.home.tabs.more

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import common.Height
import common.manager.AppStateManager
import common.strings.Strings
import common.strings.getString

/**
 * Each navigation callback is only forwarded to the matching section content, and clickOnUrgent is
 * passed on as a shared flag that the notice content can read or set.
 */
fun LazyListScope.moreTabContent(
    navigateToAuth: () -> Unit,
    navigateToNotice: () -> Unit,
    clickOnUrgent: MutableState<Boolean>,
    navigateToResultAndAdmit: () -> Unit,
    navigateToNotification: () -> Unit,
    navigateToPrivacyPolicy: () -> Unit,
    navigateToTermsCondition: () -> Unit,
    navigateToTrustAndSafety: () -> Unit,
    navigateToAboutUs: () -> Unit,
    navigateToFaq: () -> Unit,
    navigateToContactUs: () -> Unit,
    navigateToChangePassword: () -> Unit
) {
    // All sections sit in a single item, so they scroll and recompose together as one block.
    item {
        Height(20)
        //hint content
        if (AppStateManager.isLogin().collectAsState().value.not()) {
            LoginHints(navigateToAuth)
        }
        //Notice and Result and admit card content
        if (AppStateManager.isLogin().collectAsState().value) {
            Section(
                content = listOf {
                    NoticeContent(
                        navigateToNotice = navigateToNotice, clickOnUrgent = clickOnUrgent
                    )
                })
            Height(15)
            Section(
                content = listOf {
                    ResultAndAdmitContent(
                        navigateToResultAndAdmit = navigateToResultAndAdmit,
                    )
                }
            )
            Height(15)
        }

        //settings content
        Section(
            title = "Settings",
            content = listOf {
                NotificationContent(
                    navigateToNotification = navigateToNotification
                )
            }
        )
        Height(15)

        //Policies content
        Section(
            title = getString(Strings.policies),
            content = listOf {
                PolicyContent(
                    navigateToPrivacyPolicy,
                    navigateToTermsCondition,
                    navigateToTrustAndSafety = navigateToTrustAndSafety
                )
            }
        )
        Height(15)


        //Help Center content
        Section(
            title = getString(Strings.help_center),
            content = listOf {
                HelpCenterContent(
                    navigateToAboutUs,
                    navigateToFaq,
                    navigateToContactUs
                )
            }
        )
        Height(15)

        //ACCOUNT content
        if (AppStateManager.isLogin().collectAsState().value) {
            Section(
                title = getString(Strings.account),
                content = listOf {
                    AccountContent(navigateToChangePassword)

                }
            )
            Height(15)
        }

        //LOGOUT content
        Section(
            content = listOf {
                LogoutContent()
            }
        )
        // A larger trailing spacer than the 15 used between sections ends the list.
        Height(100)

    }
}
