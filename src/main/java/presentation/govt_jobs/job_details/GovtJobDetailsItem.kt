/*
 * Renders the detail section for one government job inside a lazy list: the shared job card, the
 * published-to-deadline span, a row with an advertisement download button and a follow toggle,
 * then two text sections. Most of the values come from the GovtJob passed in. The advertisement
 * file is the exception: it is read from GovtJobDetailsViewModel's state. The follow button only
 * draws the isCompanyFollowed value it is given, and a tap is sent to FollowedCompanyViewModel or,
 * when no user is logged in, sets showLoginDialog to true. The composable keeps no state of its
 * own.
 */
package presentation.govt_jobs.job_details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Download
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import common.Height
import common.Width
import common.completeLink
import common.download
import common.manager.AppStateManager
import common.strings.Strings
import common.strings.getString
import common.ui.GovtJobItem
import common.ui.theme.C_007456
import common.ui.theme.C_828282
import common.ui.theme.Mulish
import common.ui.theme.White
import common.utils.UiText

import data.source.remote.dto.govt_job_org.org_jobs.GovtJob

import models.Message

import presentation.my_wishlist.followed_company.FollowedCompanyViewModel

/**
 * Declared on LazyItemScope, so it must be called with that receiver, from inside a lazy list
 * item.
 */
@Composable
internal fun LazyItemScope.GovtJobDetailsItem(
    govtJobItem: GovtJob, isCompanyFollowed: Boolean,
    viewModel: GovtJobDetailsViewModel,
    context: Any?,
    followedCompanyViewModel: FollowedCompanyViewModel,
    showLoginDialog: MutableState<Boolean>
) {
    Height(15)
    GovtJobItem(govtJobItem, {}, true)
    Height(10)
    // A null published or deadline date is shown as "-" instead of an empty value.
    JobDeadline(
        startDate = govtJobItem.publishedDate ?: "-",
        endDate = govtJobItem.deadlineDate ?: "-"
    )
    Height(15)
    Row {
        // The weights 6f and 4f split the space left after the 20 dp spacer, so on a 360 dp row
        // the two buttons get 204 dp and 136 dp.
        Box(modifier = Modifier
            .weight(6f)
            .height(40.dp)
            .border(1.dp, C_007456, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable {
                // The URL is read from the view model's state when the button is tapped, not when
                // the item is composed, so it reflects details that load later. If the details or
                // the file are null, an empty string goes to completeLink and download.
                val url = viewModel.state.value.details?.advertisementFile ?: ""
                url.completeLink().download(context)
            }, contentAlignment = Alignment.Center) {
            Row(
                modifier = Modifier.padding(5.dp, 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    modifier = Modifier.size(18.dp),
                    imageVector = Icons.Default.Download,
                    contentDescription = null,
                    tint = C_007456
                )
                Width(7)
                Text(
                    text = "Download Advertisement",
                    color = C_828282,
                    style = Mulish.Medium.s14(),
                    textAlign = TextAlign.Center
                )
            }
        }
        Width(20)
        // The fill is drawn with CircleShape while the border and clip use 50 dp corners. At a
        // height of 40 dp both give fully rounded ends. The fill colour only marks the followed
        // state.
        Box(
            modifier = Modifier
                .weight(4f)
                .fillMaxWidth()
                .height(40.dp)
                .background(if (isCompanyFollowed) C_007456 else White, CircleShape)
                .border(1.dp, C_007456, RoundedCornerShape(50.dp))
                .clip(RoundedCornerShape(50.dp))
                .clickable {
                    // Following requires a signed-in user; otherwise ask for login
                    if (AppStateManager.isLogin.value)
                        // A missing organizationId is sent as 0. The button's look does not change
                        // here; it changes only when the caller passes a new isCompanyFollowed.
                        followedCompanyViewModel.updateItemInCompany(
                            1,
                            govtJobItem.organizationId ?: 0
                        )
                    else
                        showLoginDialog.value = true
                },
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.padding(20.dp, 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = if (isCompanyFollowed) Icons.Default.Check else Icons.Default.Add,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = if (isCompanyFollowed) White else C_007456
                )
                Width(7)
                Text(
                    text = if (isCompanyFollowed) "Followed" else "Follow",
                    color = if (isCompanyFollowed) White else C_828282,
                    style = Mulish.Medium.s14()
                )
            }
        }
    }
    Height(20)
    // The title is a fixed literal, while the body is built through UiText and resolved to a plain
    // String before it is passed on.
    OtherInfo(
        title = "Read Before Apply",
        body = UiText.DynamicString(
            Message(
                getString(Strings.teletalk_job_does_not_charge_any_fee_at_any_stage_of_the_recruitment_process_please_note_that_teletalk_job_is_an_equal_employment_organization_any_form_of_persuasion_will_disqualify_the_candidature),
                getString(Strings.teletalk_job_does_not_charge_any_fee_at_any_stage_of_the_recruitment_process_please_note_that_teletalk_job_is_an_equal_employment_organization_any_form_of_persuasion_will_disqualify_the_candidature)
            )
        ).asString(),
        style = Mulish.SemiBold.s12()
    )
    Height(10)
    // "-" is shown when either the organization object or its details are null.
    OtherInfo(
        title = getString(Strings.organization_information),
        body = govtJobItem.jobUtilitiesGovtorganization?.details ?: "-",
        style = Mulish.Regular.s13()
    )
    Height(15)
}
