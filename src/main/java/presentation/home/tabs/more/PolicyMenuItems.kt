/*
 * Renders three policy rows, privacy policy, terms and conditions, and trust and safety, in that
 * order, all in the menu6 colour. Each row's click calls its own callback.
 */
package presentation.home.tabs.more

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NestCamWiredStand
import androidx.compose.material.icons.filled.Policy
import androidx.compose.material.icons.filled.Rule
import androidx.compose.runtime.Composable

import common.strings.Strings
import common.strings.getString
import common.ui.theme.menu6

/**
 * Each callback is invoked only from its own row's click lambda, so one row never triggers another
 * row's navigation.
 */
internal class PolicyMenuItems(
    private val navigateToPrivacyPolicy: () -> Unit,
    private val navigateToTermsCondition: () -> Unit,
    private val navigateToTrustAndSafety: () -> Unit
) {

    /**
     * Rows are emitted one after another into the caller's layout, so reordering the calls
     * reorders the rows on screen.
     */
    @Composable
    operator fun invoke() {
        Item(
            Icons.Default.Policy,
            getString(Strings.privacy_policy),
            color = menu6,
            onItemClick = { navigateToPrivacyPolicy.invoke() }
        )

        Item(
            Icons.Default.Rule,
            getString(Strings.terms_condition),
            color = menu6,
            onItemClick = { navigateToTermsCondition.invoke() }
        )

        Item(
            Icons.Default.NestCamWiredStand,
            getString(Strings.trust_safety),
            color = menu6,
            onItemClick = { navigateToTrustAndSafety.invoke() }
        )
    }
}
