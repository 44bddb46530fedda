package presentation.home.tabs.home

import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.image_teletalk_ads
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import common.Height
import common.ui.EmptyMsg
import common.ui.LoaderShimmerEffect
import common.ui.SectionTitle
import common.strings.Strings
import common.strings.getString
import domain.model.private_job.PrivateJobCategory
import models.enums.ShimmerEffectType
import org.jetbrains.compose.resources.painterResource

@Composable
fun PrivateJobCategory(
    navigateToPrivateJob: () -> Unit,
    navigateToPrivateJobsByCategory: (Int, String) -> Unit,
    isLoading: Boolean,
    category: List<PrivateJobCategory>
) {

    // Only the first 10 categories are shown; since this never exceeds category.size, indices
    // passed to the grid stay within the list.
    val itemCount = category.size.coerceAtMost(10)

    // Rounds up to match the two-column grid: 7 categories give 4 rows.
    val rowCount = if (category.size % 2 == 0) {
        category.size / 2
    } else {
        (category.size / 2) + 1
    }

    // For example, 4 rows give 36 + 320 = 356 dp.
    val sectionHeight = (36 + (rowCount * 80))// 36 for the title plus 80 per row

    val maxHeight = 460

    // Caps the section at 460 dp; anything taller scrolls inside the grid.
    val gridHeight = (if (sectionHeight > maxHeight) maxHeight else sectionHeight)

    Column(
        modifier = Modifier.padding(top = 15.dp)
    ) {
        SectionTitle(
            title = getString(Strings.browse_category),
            navigateToPage = { navigateToPrivateJob() }
        )

        Height(7)

        // Checked before emptiness, so an empty list while loading shows the shimmer rather than
        // the empty message.
        if (isLoading) {
            LoaderShimmerEffect(type = ShimmerEffectType.Normal)
        } else {
            if (category.isEmpty()) {
                EmptyMsg(
                    title = getString(Strings.no_category_found),
                    subTitle = getString(Strings.private_job_category_not_available_at_this_moment)
                )
            } else {

                val contentPadding = PaddingValues(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 15.dp)

                // A fixed height keeps the lazy grid bounded; it cannot be measured with unbounded
                // height, such as inside a vertically scrolling parent.
                Box(
                    modifier = Modifier.height(gridHeight.dp)
                ) {

                    LazyVerticalGrid(
                        columns = GridCells.Fixed(count = 2),
                        contentPadding = contentPadding,
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        items(
                            count = itemCount,
                            itemContent = privateJobCategoryItem(
                                category = category,
                                navigateToPrivateJobsByCategory = navigateToPrivateJobsByCategory
                            )
                        )
                    }

                }
            }
        }
    }
}

@Composable
fun PaidAds() {
    // The height is fixed at 200 dp first, so fillMaxSize widens the image without changing its
    // height. FillBounds stretches it to that box, ignoring aspect ratio.
    Image(
        painter = painterResource(Res.drawable.image_teletalk_ads),
        contentDescription = "image_teletalk_ads",
        modifier = Modifier
            .height(200.dp)
            .fillMaxSize()
            .padding(15.dp),
            contentScale = ContentScale.FillBounds
    )
}
