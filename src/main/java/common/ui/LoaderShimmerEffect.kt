/*
 * Draws grey placeholder layouts while content loads, picking one layout from the
 * ShimmerEffectType passed to LoaderShimmerEffect. Every shape ends in the shimmerEffect modifier.
 * The list-style types pass through Items, which repeats GovtJobOrgItem cards in a
 * LazyVerticalGrid, while JobDetails builds a whole page layout. The small TextEffect,
 * ButtonEffect and BoxEffect helpers all go through Effect, which adds shimmerEffect at the end of
 * whatever modifier it is given. A modifier a caller passes to these helpers replaces the default
 * chain entirely rather than extending it, and no state is shared between the composables.
 */
package common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import common.Height
import common.Width
import common.shimmerEffect
import common.ui.theme.C_C7C7C7
import common.ui.theme.C_E8E8E8

import models.enums.ShimmerEffectType

/**
 * Only the Custom branch reads height and width, and only the Normal branch reads
 * horizontalPadding. Every other branch uses fixed sizes, so those arguments have no effect there.
 */
@Composable
fun LoaderShimmerEffect(
    type: ShimmerEffectType = ShimmerEffectType.Normal,
    height: Dp = 10.dp,
    width: Dp = 20.dp,
    horizontalPadding: Dp = 15.dp
){

    when(type){
        // RoundedCornerShape with an Int takes a percentage of the shorter side, so this
        // 100dp-tall strip gets 10dp corners. Padding comes before clip, so the rounded shimmer is
        // inset by horizontalPadding on both sides.
        ShimmerEffectType.Normal -> {
            Box(
                modifier = Modifier.height(100.dp)
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding)
                    .clip(shape = RoundedCornerShape(10))
                    .shimmerEffect()
            )
        }

        // Same strip as Normal, but 150dp tall with no side padding. At 10 percent, the corners
        // become 15dp whenever the strip is wider than it is tall.
        ShimmerEffectType.Tender -> {
            Box(
                modifier = Modifier.height(150.dp)
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(10))
                    .shimmerEffect()
            )
        }

        // Items defaults to two columns, so four cards form a 2x2 grid inside a 225dp-tall box.
        ShimmerEffectType.GovtJob -> {
            Items(
                count = 4,
                height = 225.dp
            ){
                GovtJobOrgItem()
            }
        }

        // With the default 10dp by 20dp size, the 10 percent radius is taken from the 10dp side,
        // which gives 1dp corners.
        ShimmerEffectType.Custom -> {
            Box(
                modifier = Modifier.height(height = height)
                    .width(width = width)
                    .clip(shape = RoundedCornerShape(10))
                    .shimmerEffect()
            )
        }

        ShimmerEffectType.Text -> {
            Box(
                modifier = Modifier.height(height = 30.dp)
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(10))
                    .shimmerEffect()
            )
        }

        // Three 100dp squares placed left to right, with no spacing and no clipping.
        ShimmerEffectType.Category -> {
            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                Box(modifier = Modifier.size(100.dp).shimmerEffect())
                Box(modifier = Modifier.size(100.dp).shimmerEffect())
                Box(modifier = Modifier.size(100.dp).shimmerEffect())
            }
        }

        // Because a modifier is passed, Items skips its height fallback. The default 100dp height
        // goes unused, and the one-column list of ten cards takes the parent's full height
        // instead.
        ShimmerEffectType.Notification -> {
            Items(
                count = 10,
                columns = 1,
                modifier = Modifier.fillMaxHeight()
            ){
                GovtJobOrgItem()
            }
        }

        ShimmerEffectType.JobDetails -> JobDetails()
    }
}

/**
 * A card made of a logo square beside two text bars, then a shorter bar and a pill. The outer
 * Column centres those last two under the header row.
 */
@Composable
fun GovtJobOrgItem(){
    Box(
        modifier = Modifier
            .background(color = C_E8E8E8)
            .padding(5.dp),
        contentAlignment = Alignment.TopStart
    ){
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                // Passing a modifier replaces BoxEffect's whole default chain. This 50dp square
                // therefore has no rounded grey background of its own, only the shimmer that
                // Effect appends.
                BoxEffect(Modifier.size(50.dp))

                Width(5)

                Column (
                    horizontalAlignment = Alignment.Start
                ){
                    TextEffect()

                    Height(7)

                    TextEffect()
                }
            }

            Height(5)

            // This 100dp by 12dp bar also carries no C_C7C7C7 fill, because the supplied modifier
            // stands in for the default one.
            TextEffect(Modifier.width(100.dp).height(12.dp))

            Height(7)

            ButtonEffect()

        }
    }
}

/**
 * The elvis picks either the caller's modifier or the whole default chain, never both. Callers
 * that want the grey fill must add background themselves, as JobDetails does.
 */
@Composable
fun TextEffect(modifier: Modifier? = null){
    Effect(
            modifier = modifier ?: Modifier
            .fillMaxWidth()
            .height(height = 10.dp)
            .background(color = C_C7C7C7)
    )
}

/**
 * clip comes before background here, so the grey fill and the shimmer that Effect appends after it
 * are both cut to the 20dp-radius pill.
 */
@Composable
private fun ButtonEffect(modifier: Modifier? = null){
    Effect(
            modifier = modifier ?: Modifier
            .width(80.dp)
            .height(height = 25.dp)
            .clip(shape = RoundedCornerShape(20.dp))
            .background(color = C_C7C7C7)
    )
}

/**
 * The shape is given to background rather than to clip, so only the grey fill is rounded. Nothing
 * in this chain clips the modifiers that follow, including the appended shimmer.
 */
@Composable
fun BoxEffect(modifier: Modifier? = null){
    Effect(
            modifier = modifier ?: Modifier
            .size(100.dp)
            .background(color = C_C7C7C7, shape = RoundedCornerShape(20.dp))
    )
}

/**
 * shimmerEffect goes last in the chain, after any size, padding, clip or background the caller
 * set. It therefore works within the same bounds and clip as those.
 */
@Composable
private fun Effect(modifier: Modifier){
    Box(modifier = modifier.shimmerEffect())
}

/**
 * The height argument only matters when modifier is null, because a caller's modifier replaces the
 * whole fallback chain. Either way, the Box bounds the grid's height, which a LazyVerticalGrid
 * needs since it cannot be measured with infinite height.
 */
@Composable
private  fun Items(
    modifier: Modifier? = null,
    height: Dp = 100.dp,
    columns: Int = 2,
    count: Int = 2,
    content: @Composable () -> Unit
){
    Box(
        modifier = modifier ?: Modifier
            .height(height = height)
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ){
        // Fixed(columns) splits the width evenly after the 30dp of side padding and the 6dp gaps.
        // For example, a 360dp-wide box with two columns gives (360 - 30 - 6) / 2 = 162dp per
        // cell. The index from items(count) is ignored, so every cell draws the same content.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            contentPadding = PaddingValues(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            content = {
                items(count) {content()}
            }
        )
    }
}

/**
 * A full-page layout stacked top to bottom: a header card, a two-column date and posts card, a
 * label bar, an about card, another label bar, a details card, and an ad strip pushed down by a
 * weighted spacer.
 */
@Composable
private fun JobDetails(){
    Column (
        horizontalAlignment = Alignment.Start
    ){

        //Logo + Name + Buttons...
        Box(
            modifier = Modifier
                .padding(15.dp)
                .background(color = C_E8E8E8),
            contentAlignment = Alignment.TopStart
        ){
            // The surrounding Box applies padding before background, so the grey panel is inset
            // 15dp. The panel has no inner padding, which is why the Row below adds its own 10dp.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ){

                Row (
                    modifier = Modifier.padding(10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    BoxEffect(Modifier.size(50.dp))

                    Width(5)

                    Column (
                        horizontalAlignment = Alignment.Start
                    ){
                        // Same shape as TextEffect's default but 15dp tall. background is repeated
                        // because the supplied modifier replaces the default chain.
                        TextEffect(
                            Modifier
                                .fillMaxWidth()
                                .height(15.dp)
                                .background(C_C7C7C7)
                        )

                        Height(7)

                        // A thin 5dp line under the taller bar. The fill is restated for the same
                        // reason.
                        TextEffect(
                            Modifier
                                .fillMaxWidth()
                                .height(5.dp)
                                .background(C_C7C7C7)
                        )
                    }
                }

                Height(5)

                Row (
                    modifier = Modifier.padding(horizontal = 15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    ButtonEffect()
                    // The weighted Spacer takes all the width left over after the two 80dp pills,
                    // pushing them to opposite ends of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    ButtonEffect()
                }

                Height(10)

            }
        }

        //Last updated date + Posts
        Box(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp, bottom = 15.dp)
                .background(color = C_E8E8E8),
            contentAlignment = Alignment.TopStart
        ){
            // Both inner Rows have weight 1f, so the two blocks split the panel width equally. The
            // 10dp padding sits inside each half.
            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){

                Row (
                    modifier = Modifier.padding(10.dp).weight(weight = 1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    BoxEffect(Modifier.size(25.dp))

                    Width(5)

                    Column (
                        horizontalAlignment = Alignment.Start
                    ){
                        TextEffect(
                            Modifier
                                .fillMaxWidth()
                                .height(10.dp)
                                .background(C_C7C7C7)
                        )

                        Height(7)

                        TextEffect(
                            Modifier
                                .fillMaxWidth()
                                .height(5.dp)
                                .background(C_C7C7C7)
                        )
                    }
                }

                Row (
                    modifier = Modifier.padding(10.dp).weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    BoxEffect(Modifier.size(25.dp))

                    Width(5)

                    Column (
                        horizontalAlignment = Alignment.Start
                    ){
                        TextEffect(
                            Modifier
                                .fillMaxWidth()
                                .height(10.dp)
                                .background(C_C7C7C7)
                        )

                        Height(7)

                        TextEffect(
                            Modifier
                                .fillMaxWidth()
                                .height(5.dp)
                                .background(C_C7C7C7)
                        )
                    }
                }
            }
        }

        // background follows padding, so the grey bar is 150 - 2 × 15 = 120dp wide rather than
        // 150dp. The appended shimmer covers the same inset area.
        TextEffect(
            Modifier
                .height(10.dp)
                .width(150.dp)
                .padding(horizontal = 15.dp)
                .background(C_C7C7C7)
        )

        //About
        Box(
            modifier = Modifier
                .height(100.dp)
                .padding(15.dp)
                .background(color = C_E8E8E8),
            contentAlignment = Alignment.TopStart
        ){

            // The Box is 100dp tall, and its 15dp padding leaves 70dp. This Column's own 15dp
            // padding leaves 40dp, which fits four bars of 7dp.
            Column (
                modifier = Modifier.padding(15.dp),
                horizontalAlignment = Alignment.Start
            ){

                // padding(bottom = 5dp) after height(7dp) leaves a 2dp bar with a 5dp gap below
                // it. background and shimmer come after the padding, so they only paint the top
                // 2dp.
                TextEffect(
                    Modifier
                        .fillMaxWidth()
                        .height(7.dp)
                        .padding(bottom = 5.dp)
                        .background(C_C7C7C7)
                )

                TextEffect(
                    Modifier
                        .fillMaxWidth()
                        .height(7.dp)
                        .padding(bottom = 5.dp)
                        .background(C_C7C7C7)
                )

                TextEffect(
                    Modifier
                        .fillMaxWidth()
                        .height(7.dp)
                        .padding(bottom = 5.dp)
                        .background(C_C7C7C7)
                )

                TextEffect(
                    Modifier
                        .fillMaxWidth()
                        .height(7.dp)
                        .padding(bottom = 5.dp)
                        .background(C_C7C7C7)
                )
            }

        }

        // 80dp wide minus 15dp on each side leaves a 50dp grey bar.
        TextEffect(
            Modifier
                .height(10.dp)
                .width(80.dp)
                .padding(horizontal = 15.dp)
                .background(C_C7C7C7)
        )

        Box(
            modifier = Modifier
                .height(200.dp)
                .padding(15.dp)
                .background(color = C_E8E8E8),
            contentAlignment = Alignment.TopStart
        ){

            // 200dp minus two rounds of 15dp padding on each side leaves 140dp. Eight bars of 12dp
            // take 96dp of that.
            Column (
                modifier = Modifier.padding(15.dp),
                horizontalAlignment = Alignment.Start
            ){

                // Each 12dp slot draws a 7dp bar with a 5dp gap below it, for the same reason as
                // the about bars.
                TextEffect(
                    Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .padding(bottom = 5.dp)
                        .background(C_C7C7C7)
                )

                TextEffect(
                    Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .padding(bottom = 5.dp)
                        .background(C_C7C7C7)
                )

                TextEffect(
                    Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .padding(bottom = 5.dp)
                        .background(C_C7C7C7)
                )

                TextEffect(
                    Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .padding(bottom = 5.dp)
                        .background(C_C7C7C7)
                )

                TextEffect(
                    Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .padding(bottom = 5.dp)
                        .background(C_C7C7C7)
                )

                TextEffect(
                    Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .padding(bottom = 5.dp)
                        .background(C_C7C7C7)
                )

                TextEffect(
                    Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .padding(bottom = 5.dp)
                        .background(C_C7C7C7)
                )

                TextEffect(
                    Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .padding(bottom = 5.dp)
                        .background(C_C7C7C7)
                )
            }

        }

        // When the parent gives JobDetails a bounded height, this Spacer takes whatever height the
        // sections above leave. That places the ad strip at the bottom.
        Spacer(modifier = Modifier.weight(1f))

        //Ad
        Box(
            modifier = Modifier
                .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 15.dp)
                .background(color = C_E8E8E8),
            contentAlignment = Alignment.TopStart
        ){
            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                // Weights 4f and 6f give this block 40 percent of the row width and the next one
                // 60 percent. Each block centres its content both ways.
                Row (
                    modifier = Modifier.padding(10.dp).weight(4f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    BoxEffect(Modifier.size(25.dp))
                }

                Row (
                    modifier = Modifier.padding(10.dp).weight(6f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // The supplied modifier makes a 130dp by 35dp pill. clip and background are
                    // restated because ButtonEffect's default chain is dropped.
                    ButtonEffect(
                        Modifier
                            .width(130.dp)
                            .height(35.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .background(C_C7C7C7)
                    )
                }
            }
        }
    }
}
