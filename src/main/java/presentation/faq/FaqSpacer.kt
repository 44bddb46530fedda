package presentation.faq

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import common.Height

// extra spacer between FAQ ui
val faqSpacer: @Composable LazyItemScope.() -> Unit = {
    Height(15)
}
