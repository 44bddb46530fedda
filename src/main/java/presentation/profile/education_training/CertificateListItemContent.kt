/*
 * Renders certificates as a vertical run of white cards, each with elevation 4 and 7 dp vertical
 * padding, framed by spacers. It is an extension on LazyItemScope, so it is called from a lazy
 * item's content.
 */
package presentation.profile.education_training

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.Height
import common.ui.theme.white
import data.source.remote.dto.job_seeker_certificates.Certificate

@Composable
@Suppress("FunctionName")
internal fun LazyItemScope.CertificateList(
    jobSeekerCertificate: List<Certificate>,
    isDeleteCertificate: Boolean,
    onDeleteClick: (Certificate) -> Unit,
    onEditClick: (Certificate) -> Unit,
) {
    Height(10)
    // Same layout as TrailList: one card per certificate, all inside this single lazy item.
    jobSeekerCertificate.forEachIndexed { index, certificate ->
        Card(
            modifier = Modifier.padding(vertical = 7.dp),
            backgroundColor = white,
            elevation = 4.dp
        ) {
            // Every card gets the same delete flag and callbacks, and index is the certificate's
            // position in the list.
            CertificateItem(certificate, index, isDeleteCertificate, onDeleteClick, onEditClick)
        }
    }
    // An empty list still emits both spacers and no card.
    Height(70)
}
