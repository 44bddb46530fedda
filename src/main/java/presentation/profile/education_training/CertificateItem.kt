/*
 * Renders one certificate as a read-only card. A header row holds a numbered title, a delete
 * button and an edit button, followed by a divider and read-only fields for name, provider, issue
 * date, expiry date and the attached file. Clicks change nothing here: each button passes this
 * certificate back to the caller through its callback. The caller's isLoadingDelete flag replaces
 * the delete button with a loading indicator.
 */
package presentation.profile.education_training

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import common.Height
import common.completeLink
import common.strings.Strings
import common.strings.getString
import common.ui.MyFileUpload
import common.ui.MyLoading
import common.ui.ProfileTextField
import common.ui.theme.C_929292
import common.ui.theme.Mulish

import data.source.remote.dto.job_seeker_certificates.Certificate

/**
 * index is zero-based and is only used for the title number. The two callbacks receive the same
 * certificate object that was passed in.
 */
@Composable
fun CertificateItem(
    certificate: Certificate,
    index: Int,
    isLoadingDelete: Boolean,
    onDeleteClick: (certificate: Certificate) -> Unit,
    onEditClick: (certificate: Certificate) -> Unit,
) {
    Column {
        Height(9)
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 15.dp, top = 0.dp, end = 7.dp, bottom = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The title shows index + 1, so the first item (index 0) reads as certificate 1.
            Text(getString(Strings.certificates) + " " + (index + 1), style = Mulish.Bold.s16())
            // The weighted spacer takes the leftover width, which pushes the delete and edit
            // controls to the end of the row.
            Spacer(Modifier.weight(1f))
            // While a delete is in progress, the red button is not composed, so it can't be tapped
            // again. The edit button stays available.
            if (isLoadingDelete)
                MyLoading(Modifier.wrapContentSize().size(25.dp))
            else Box(
                modifier = Modifier.padding(5.dp).background(Color.Red, CircleShape),
                contentAlignment = Alignment.TopStart
            ) {
                // clip comes before clickable, so the click ripple stays inside the circle. The
                // padding after clickable lies inside the tappable area.
                Box(
                    modifier = Modifier.clip(CircleShape).clickable {
                        onDeleteClick(certificate)
                    }.padding(5.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp).padding(3.dp),
                        tint = Color.White
                    )
                }
            }

            Box(
                modifier = Modifier.padding(5.dp).border(1.dp, C_929292, CircleShape),
                contentAlignment = Alignment.TopStart
            ) {
                // Here padding comes before clickable and there is no clip, so the outer 5dp is
                // not tappable and the ripple is rectangular.
                Box(
                    modifier = Modifier.padding(5.dp).clickable {
                        onEditClick(certificate)
                    }
                ) {

                    Icon(
                        imageVector = Icons.Filled.Edit,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp).padding(3.dp),
                        tint = Color.Black
                    )
                }
            }
        }


        Divider()
        Height(9)
        // Every field is read-only with an empty onValueChange, so nothing typed can change the
        // certificate. A null value shows as an empty field.
        ProfileTextField(
            getString(Strings.certificate_name),
            certificate.certificateName ?: "", isReadOnly = true,
            onValueChange = { }
        )
        Height(9)
        ProfileTextField(
            getString(Strings.provider), certificate.provider ?: "", isReadOnly = true,
            onValueChange = { }
        )
        Height(9)
        // Splitting on "T" keeps only the date part of an ISO-style timestamp, so
        // "YYYY-MM-DDThh:mm:ss" displays as "YYYY-MM-DD". A value with no "T" is shown whole.
        ProfileTextField(
            getString(Strings.issue_date),
            certificate.issueDate?.split("T")?.first() ?: "", isReadOnly = true,
            onValueChange = { }
        )
        Height(9)
        ProfileTextField(
            getString(Strings.expired_date),
            certificate.expiredAt?.split("T")?.first() ?: "",
            isReadOnly = true, onValueChange = { }
        )
        Height(9)
        // A null file becomes an empty string before completeLink is applied. onFileSelect ignores
        // any choice, so this control only displays the stored file. The allowed types are PNG,
        // JPG, JPEG and PDF.
        MyFileUpload(
            getString(Strings.certificate_file),
            (certificate.certificateFile ?: "").completeLink(),
            fileTypes = arrayOf("image/png", "image/jpg", "image/jpeg", "application/pdf"),
            onFileSelect = { }
        )
        Height(9)
    }

}
