package presentation.auth.login

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

// Back-arrow icon content shared by the login screen.
internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back"
        )
}
