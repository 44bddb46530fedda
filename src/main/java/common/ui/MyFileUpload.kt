/*
 * Renders a labelled file-upload field that shows either a file the user just picked or a file
 * already on the server, with optional image preview, clear, download and upload controls. Picks
 * and permission steps are driven by one-shot boolean states: a click or permission callback sets
 * a flag, the next composition acts on it and resets it. The local pick in sharedFile always wins
 * over serverFilePath for the label, the preview and the box height. Results flow back to the
 * caller only through onFileSelect, and clearing the server file only through onClear.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import common.Height
import common.Width
import common.download
import common.loadImage
import common.strings.Strings
import common.strings.getString
import common.ui.theme.Black
import common.ui.theme.C_007456
import common.ui.theme.C_777777
import common.ui.theme.C_B4B4B3
import common.ui.theme.C_C7C7C7
import common.ui.theme.C_DCF3E5
import common.ui.theme.C_FAFAFA
import common.ui.theme.Mulish
import common.ui.theme.Poppins
import common.ui.theme.White
import common.utils.UiText

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import models.Message

import shared.rememberCameraManager
import shared.rememberFilePickerManager
import shared.rememberGalleryManager
import shared.PermissionCallback
import shared.PermissionStatus
import shared.PermissionType
import shared.createPermissionsManager
import shared.SharedFile
import shared.getContext

import unnamed.AlertMessageDialog

/**
 * Composable file-upload field; the caller owns serverFilePath and message, and this composable
 * keeps only the locally picked file, the picked camera or gallery image and the dialog and launch
 * flags.
 */
@Composable
fun MyFileUpload(
    title: String,
    serverFilePath: String,
    onFileSelect: (SharedFile?) -> Unit,
    onClear: (() -> Unit)? = null,
    showDownload: Boolean = true,
    showClose: Boolean = false,
    showImageSourceOption: Boolean = true,
    message: Message? = null,
    isRequired: Boolean = false,
    showImage: Boolean = false,
    resetFile: Boolean = false,
    height: Dp = 46.dp,
    fileTypes: Array<String> = arrayOf(),
    subTitle: String? = null
) {
    val context = getContext()
    val scope = rememberCoroutineScope()
    var imageBitmap: ImageBitmap? by remember { mutableStateOf(null) }
    // Each flag below is set by a click or callback and consumed during the next composition,
    // where it is reset to false so its action runs once per request.
    var imageSourceOptionDialog by remember { mutableStateOf(false) }
    var launchCamera by remember { mutableStateOf(false) }
    var launchGallery by remember { mutableStateOf(false) }
    var launchSettings by remember { mutableStateOf(false) }
    var showPermissionRationale by remember { mutableStateOf(false) }
    var sharedFile: SharedFile? by remember { mutableStateOf(null) }

    // While the caller keeps resetFile true, every recomposition discards the local pick, so the
    // label falls back to the server file name; the caller must turn it off to let a new pick
    // show.
    if (resetFile) {
        sharedFile = null
    }

    // A grant only sets the matching launch flag, which triggers the camera or gallery block below
    // on the next composition; any other status opens the rationale dialog instead of retrying.
    val permissions = createPermissionsManager(object : PermissionCallback {
        override fun onPermissionStatus(permissionType: PermissionType, status: PermissionStatus) {
            when (status) {
                PermissionStatus.GRANTED -> {
                    when (permissionType) {
                        PermissionType.CAMERA -> launchCamera = true
                        PermissionType.GALLERY -> launchGallery = true
                    }
                }

                else -> {
                    showPermissionRationale = true
                }
            }
        }
    })

    // The image is converted to a bitmap on Dispatchers.Default, and a null result stores a null
    // bitmap.
    val cameraManager = rememberCameraManager {
        scope.launch {
            imageBitmap = withContext(Dispatchers.Default) {
                it?.toImageBitmap()
            }
        }
    }

    val galleryManager = rememberGalleryManager {
        scope.launch {
            imageBitmap = withContext(Dispatchers.Default) {
                it?.toImageBitmap()
            }
        }
    }

    // Restricted to fileTypes, where an empty array is passed through as is; the picked file,
    // possibly null, is stored before onFileSelect sees it, so the label and callback agree.
    val filePickerManager = rememberFilePickerManager(
        fileTypes = fileTypes
    ) {
        scope.launch {
            val file = withContext(Dispatchers.Default) {
                it
            }
            sharedFile = file
            onFileSelect(sharedFile)
        }
    }

    // The upload button opens the file picker
    if (imageSourceOptionDialog) {
        // Launching from the composition body is paired with resetting the flag right after, so
        // the picker opens once per click rather than on every recomposition.
        filePickerManager.launch()
        imageSourceOptionDialog = false
    }

    // If the permission is missing it is requested instead, and the grant callback sets
    // launchGallery again, so a second pass through this block performs the actual launch.
    if (launchGallery) {
        if (permissions.isPermissionGranted(PermissionType.GALLERY)) {
            galleryManager.launch()
        } else {
            permissions.askPermission(PermissionType.GALLERY)
        }
        launchGallery = false
    }

    // Same two-pass flow as the gallery: ask first, launch when the grant callback sets the flag
    // again.
    if (launchCamera) {
        if (permissions.isPermissionGranted(PermissionType.CAMERA)) {
            cameraManager.launch()
        } else {
            permissions.askPermission(PermissionType.CAMERA)
        }
        launchCamera = false
    }

    // Reached only from the rationale dialog's confirm button, and reset immediately so the
    // settings screen opens once.
    if (launchSettings) {
        permissions.launchSettings()
        launchSettings = false
    }

    // Dismiss only hides the dialog; confirm hides it and sets launchSettings for the block above.
    if (showPermissionRationale) {
        AlertMessageDialog(
            title = "Permission Required",
            message = "To set your profile picture, please grant this permission. You can manage permissions in your device settings.",
            confirmText = "Settings",
            dismissText = "Cancel",
            onConfirm = {
                showPermissionRationale = false
                launchSettings = true
            },
            onDismiss = {
                showPermissionRationale = false
            }
        )
    }

    // A local pick shows its fileName, or the fallback text if that is null; otherwise the last
    // segment of the server path is shown, e.g. "uploads/docs/a.pdf" gives "a.pdf", while an empty
    // path or one ending in "/" gives an empty label.
    val filePath = sharedFile?.let {
        sharedFile?.fileName ?: "New file Select"
    } ?: kotlin.run { serverFilePath.split("/").last() }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.padding(start = 15.dp),
                text = title,
                color = C_777777,
                style = Mulish.Regular.s12()
            )
            if (isRequired) {
                Text(
                    modifier = Modifier.padding(start = 1.dp),
                    text = "*",
                    color = Color.Red,
                    style = Mulish.Regular.s12()
                )
            }
        }
        // The gap and subtitle appear only when subTitle is non-null; an empty string still adds
        // both.
        if (subTitle != null) {
            Height(3)
            Text(
                modifier = Modifier.padding(start = 15.dp),
                text = subTitle,
                color = C_777777,
                style = Mulish.Regular.s10()
            )
        }
        Height(5)

        // The custom height applies only while a server file is shown with no local pick, such as
        // an image preview; a local pick or an empty server path forces the standard 46dp.
        Box(
            modifier = Modifier
                .height(
                    when {
                        sharedFile != null -> 46.dp
                        serverFilePath.isEmpty() -> 46.dp
                        else -> height
                    }
                )
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
                .background(C_FAFAFA, shape = RoundedCornerShape(13.dp)),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(horizontal = 15.dp)
            ) {
                // The preview replaces the name text only when there is a server path, showImage
                // is set and nothing was picked locally; picking a file switches back to the name.
                if (serverFilePath.isNotEmpty() && showImage && sharedFile == null) {
                    serverFilePath.loadImage(
                        modifier = Modifier.weight(6f).padding(10.dp)
                    )
                } else {
                    Text(
                        text = filePath,
                        modifier = Modifier.weight(6f),
                        color = C_777777,
                        style = Mulish.Medium.s14(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // Content takes weight 6 and this spacer weight 1, so the name gets most of the
                // row before the icons.
                Spacer(Modifier.weight(1f))
                // Clearing applies only to the server file, so the icon hides once a local file is
                // picked; with no onClear the button does nothing.
                if (showClose && serverFilePath.isNotEmpty() && sharedFile == null) {
                    IconButton(
                        onClick = {
                            onClear?.invoke()
                        }
                    ) {
                        Icon(
                            modifier = Modifier.size(20.dp),
                            imageVector = Icons.Default.Close,
                            contentDescription = "file_clear_icon",
                            tint = C_777777
                        )
                    }
                }
                // Download always uses serverFilePath, even when a local file is picked; an empty
                // path only changes the colors, and the button stays clickable.
                if (showDownload) {
                    IconButton(
                        onClick = {
                            serverFilePath.download(context = context)
                        }
                    ) {
                        Box(
                            modifier = Modifier
                                .border(
                                    1.dp,
                                    if (serverFilePath.isEmpty()) C_C7C7C7 else C_007456,
                                    CircleShape
                                )
                                .background(
                                    if (serverFilePath.isEmpty()) C_C7C7C7 else C_007456,
                                    CircleShape
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Icon(
                                modifier = Modifier.size(20.dp).padding(2.dp),
                                imageVector = Icons.Default.Download,
                                contentDescription = "file_download_icon",
                                tint = if (serverFilePath.isEmpty()) C_B4B4B3 else White
                            )
                        }
                    }
                }
                // The chip only sets imageSourceOptionDialog; the picker itself opens in the block
                // above during the next composition.
                if (showImageSourceOption) {
                    Box(
                        modifier = Modifier.width(70.dp).height(25.dp)
                            .background(C_DCF3E5, shape = RoundedCornerShape(20.dp))
                            .clickable { imageSourceOptionDialog = true },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Default.FileUpload,
                                contentDescription = "file_upload_icon",
                                tint = Black
                            )
                            Width(5)
                            Text(
                                text = Strings.upload.getString(),
                                color = Black,
                                style = Mulish.Bold.s9()
                            )
                        }
                    }
                }
            }
        }
        // Text color is chosen from the English text: e.g. "Upload Successful" lowercases to
        // contain "success" and shows green, while any other text shows red.
        message?.let {
            Text(
                modifier = Modifier.padding(horizontal = 15.dp),
                text = UiText.DynamicString(it).asString(),
                color = if (it.en.lowercase().contains("success")) C_007456 else Color.Red,
                style = Poppins.Medium.s10()
            )
            // The trailing gap is added only when a message is shown, so the field's height grows
            // by the message plus 5.
            Height(5)
        }
    }
}
