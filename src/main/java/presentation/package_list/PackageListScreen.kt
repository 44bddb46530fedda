/*
 * Builds the premium-package information screen in Compose: a scaffold with a top bar, then one
 * scrolling column holding a header banner, a four-column fee table, a benefits list and
 * step-by-step SMS instructions. PackageListScreen reads the signed-in user's id and name from
 * AppStateManager and builds the table rows in a local list. It hands each row to TableRow, which
 * lays out four TableText cells. BoldedText renders each instruction line, bolding whole
 * space-separated tokens. Like the SMS cells of the table, it can copy a prepared command to the
 * clipboard on tap. The first table row doubles as the column header, and TableRow and TableText
 * style themselves from that index or from its white text colour.
 */
package presentation.package_list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import common.Height
import common.manager.AppStateManager
import common.strings.Strings
import common.strings.getString
import common.ui.MyTopBar
import common.ui.theme.C_007456
import common.ui.theme.C_F9F9F9
import common.ui.theme.Mulish
import common.ui.theme.black
import common.ui.theme.white
import shared.copyToClipboard
import shared.getContext

@Composable
fun PackageListScreen(
    onBackPressed: () -> Unit
) {

    // Falls back to the literal "XXXXXXXX" when there is no token data or no id, so the
    // instructions and every copied command still form a complete string. With an id of 12345, the
    // example command below becomes "ALLJOBS P2 12345".
    val userId = AppStateManager.tokenData.value?.jobSeekerId ?: "XXXXXXXX"
    // Falls back to "Name", which only appears inside the sample reply messages further down.
    val name = AppStateManager.tokenData.value?.name ?: "Name"

    // The list is rebuilt on every composition of this function and is not changed after the adds
    // below. The order of the add calls is the on-screen row order, and element 0 must stay the
    // column-title row, because TableRow and TableText style index 0 and its white text as the
    // header.
    val packageList = mutableListOf<AllPackages>()

    // The header labels carry explicit line breaks so each title sits on two lines inside the
    // fixed 60 dp row height.
    packageList.add(
        AllPackages(
            durations = "Duration",
            packageType = "Package\nType",
            subscriptionFee = "Subscription\nFee",
            smsFormat = "Sms\nFormat"
        )
    )
    // Each data row's smsFormat must contain "<space>" as its own space-separated token. That
    // token makes TableText render the cell as a copyable command, and the copied text is built
    // from packageType, not from this string.
    packageList.add(
        AllPackages(
            durations = "1825\nDays",
            packageType = "P5",
            subscriptionFee = "150 TK",
            smsFormat = "ALLJOBS <space> P5 <space> User ID"
        )
    )
    packageList.add(
        AllPackages(
            durations = "730\nDays",
            packageType = "P2",
            subscriptionFee = "65 TK",
            smsFormat = "ALLJOBS <space> P2 <space> User ID"
        )
    )
    packageList.add(
        AllPackages(
            durations = "365\nDays",
            packageType = "P1",
            subscriptionFee = "35 TK",
            smsFormat = "ALLJOBS <space> P1 <space> User ID"
        )
    )
    packageList.add(
        AllPackages(
            durations = "180\nDays",
            packageType = "P0",
            subscriptionFee = "20 TK",
            smsFormat = "ALLJOBS <space> P0 <space> User ID"
        )
    )

    Scaffold(
        topBar = {
            MyTopBar(
                title = Strings.packages.getString(),
                onBackPressed = onBackPressed
            )
        },
        backgroundColor = white,
        content = { padding ->

            Box(
                modifier = Modifier.padding(padding)
            ) {
                // A single item holds the whole page, so everything is composed together and
                // scrolls as one block. The 15 dp horizontal padding applies to all of it, the
                // table included.
                LazyColumn(
                    modifier = Modifier
                        .padding(horizontal = 15.dp),
                ) {
                    item {
                        Header()

                        Height(10)

                        ItemHeader(title = Strings._1_package_wise_subscription_fee_of_premium_member.getString())

                        Height(10)

                        // The index passed as rowIndex decides the header styling, so rows must be
                        // emitted in list order. userId is forwarded only so the SMS cells can
                        // show it and put it into the copied command.
                        packageList.forEachIndexed() { index, item ->
                            TableRow(
                                rowIndex = index,
                                item,
                                userId
                            )
                        }

                        Height(15)

                        ItemHeader(title = Strings.benifits_of_premium_menmber.getString())

                        Height(5)

                        BoldedText(
                            fullText = "ক. তার শিক্ষা এবং অভিজ্ঞতা সম্পর্কিত এসএমএস/ইমেল বিজ্ঞপ্তি।",
                            listOfHighlightedWords = listOf("ক.")
                        )

                        BoldedText(
                            fullText = "খ. যাচাইকৃত ডেটা (নাম, পিতার নাম, মায়ের নাম, এসএসসি, এইচএসসি, জন্ম তারিখ ইত্যাদি)",
                            listOfHighlightedWords = listOf("খ.")
                        )

                        BoldedText(
                            fullText = "গ. প্রশংসাপত্র আপলোড সুবিধা (এনআইডি, এসএসসি, এইচএসসি, স্নাতক/সম্মান ইত্যাদি)",
                            listOfHighlightedWords = listOf("গ.")
                        )

                        BoldedText(
                            fullText = "ঘ. সীমাহীন চাকরির আবেদনের সুবিধা।",
                            listOfHighlightedWords = listOf("ঘ.")
                        )

                        BoldedText(
                            fullText = "ঙ. সরকারী সংস্থার জন্য স্বয়ংক্রিয়ভাবে ডেটা ফিল করার সুবিধা।",
                            listOfHighlightedWords = listOf("ঙ.")
                        )

                        BoldedText(
                            fullText = "চ. লাইভ চ্যাট (মেসেঞ্জার, ফেসবুক ইত্যাদি)",
                            listOfHighlightedWords = listOf("চ.")
                        )

                        Height(15)

                        ItemHeader(title = Strings._3_example_for_sms_format.getString())

                        Height(3)

                        // Highlighting matches whole tokens, so "(Mandatory)" is bold only because
                        // it stands, parentheses included, as its own space-separated word.
                        BoldedText(
                            fullText = "** Please Send message from any Teletalk Mobile Number (Mandatory)",
                            listOfHighlightedWords = listOf("(Mandatory)")
                        )

                        Height(10)

                        // A listed word must equal a token after splitting on single spaces. The
                        // step label is bolded by listing both of its tokens, colon included.
                        BoldedText(
                            fullText = "প্রথম ধাপ:",
                            listOfHighlightedWords = listOf("প্রথম", "ধাপ:")
                        )

                        Height(2)

                        // The interpolated id lands in a token like "(12345)", which stays regular
                        // weight because it is not listed. The 28 dp start padding replaces
                        // BoldedText's default padding entirely, so these indented lines also lose
                        // its 5 dp bottom padding.
                        BoldedText(
                            fullText = "ALLJOBS <স্পেস> Package type <স্পেস> USER ID ($userId) এবং এসএমএস পাঠান 16222 নাম্বারে",
                            listOfHighlightedWords = listOf("ALLJOBS", "Package", "type", "USER", "ID", "16222"),
                            modifier = Modifier.padding(
                                start = 28.dp
                            )
                        )

                        Height(10)

                        // Only lines given copyText are tappable. A tap here copies the bare
                        // command with the current user id, without the label word in front.
                        BoldedText(
                            fullText = "উদাহরণস্বরূপ : ALLJOBS P2 $userId",
                            listOfHighlightedWords = listOf("উদাহরণস্বরূপ"),
                            modifier = Modifier.padding(
                                start = 28.dp
                            ),
                            copyText = "ALLJOBS P2 $userId"
                        )

                        Height(10)

                        BoldedText(
                            fullText = "ফিরতি মেসেজ : $name, Tk. 65 will be charged for Premium Member. Your PIN is ********. To pay fee, Type ALLJOBS YES ********",
                            listOfHighlightedWords = listOf("ফিরতি", "মেসেজ"),
                            modifier = Modifier.padding(
                                start = 28.dp
                            )
                        )

                        Height(20)

                        BoldedText(
                            fullText = "২য় ধাপ:",
                            listOfHighlightedWords = listOf("২য়", "ধাপ:")
                        )

                        Height(2)

                        BoldedText(
                            fullText = "ALLJOBS <স্পেস> YES <স্পেস> PIN এবং এসএমএস পাঠান 16222 নাম্বারে",
                            listOfHighlightedWords = listOf("ALLJOBS", "YES", "PIN", "16222"),
                            modifier = Modifier.padding(
                                start = 28.dp
                            )
                        )

                        Height(10)

                        // The copied text stops after "YES" and a trailing space; the PIN itself
                        // appears only masked on this screen.
                        BoldedText(
                            fullText = "উদাহরণস্বরূপ : ALLJOBS YES ********",
                            listOfHighlightedWords = listOf("উদাহরণস্বরূপ"),
                            modifier = Modifier.padding(
                                start = 28.dp
                            ),
                            copyText = "ALLJOBS YES "
                        )

                        Height(10)

                        // Here the interpolated "($userId)" token is listed, so the id in
                        // parentheses is bold along with the two label words.
                        BoldedText(
                            fullText = "ফিরতি মেসেজ : Congratulations! $name, You are now a Premium Member of package 3 and will get all the opportunities of Premium Member. Your User ID ($userId) & Password(***********)",
                            listOfHighlightedWords = listOf("ফিরতি", "মেসেজ", "($userId)", "***********"),
                            modifier = Modifier.padding(
                                start = 28.dp
                            )
                        )

                        Height(15)

                        // The renewal section repeats the same two-step layout, with RENEW
                        // inserted into the first command and its copy text.
                        ItemHeader(title = Strings.for_renewal_of_premium_membership.getString())

                        Height(10)

                        BoldedText(
                            fullText = "প্রথম ধাপ:",
                            listOfHighlightedWords = listOf("প্রথম", "ধাপ:")
                        )

                        Height(2)

                        BoldedText(
                            fullText = "ALLJOBS <স্পেস> RENEW <স্পেস> Package type <স্পেস> USER ID ($userId) এবং এসএমএস পাঠান 16222 নাম্বারে",
                            listOfHighlightedWords = listOf("ALLJOBS", "RENEW", "Package", "type", "USER", "ID", "16222"),
                            modifier = Modifier.padding(
                                start = 28.dp
                            )
                        )

                        Height(10)

                        BoldedText(
                            fullText = "উদাহরণস্বরূপ : ALLJOBS RENEW P2 $userId",
                            listOfHighlightedWords = listOf("উদাহরণস্বরূপ"),
                            modifier = Modifier.padding(
                                start = 28.dp
                            ),
                            copyText = "ALLJOBS RENEW P2 $userId"
                        )

                        Height(10)

                        BoldedText(
                            fullText = "ফিরতি মেসেজ : $name, Tk. 65 will be charged for Premium Member. Your PIN is ********. To pay fee, Type ALLJOBS YES ********",
                            listOfHighlightedWords = listOf("ফিরতি", "মেসেজ"),
                            modifier = Modifier.padding(
                                start = 28.dp
                            )
                        )

                        Height(20)

                        BoldedText(
                            fullText = "২য় ধাপ:",
                            listOfHighlightedWords = listOf("২য়", "ধাপ:")
                        )

                        Height(2)

                        BoldedText(
                            fullText = "ALLJOBS <স্পেস> YES <স্পেস> PIN এবং এসএমএস পাঠান 16222 নাম্বারে",
                            listOfHighlightedWords = listOf("ALLJOBS", "YES", "PIN", "16222"),
                            modifier = Modifier.padding(
                                start = 28.dp
                            )
                        )

                        Height(10)

                        BoldedText(
                            fullText = "উদাহরণস্বরূপ : ALLJOBS YES ********",
                            listOfHighlightedWords = listOf("উদাহরণস্বরূপ"),
                            modifier = Modifier.padding(
                                start = 28.dp
                            ),
                            copyText = "ALLJOBS YES "
                        )

                        Height(10)

                        BoldedText(
                            fullText = "ফিরতি মেসেজ : Congratulations! $name, You are now a Premium Member of package 3 and will get all the opportunities of Premium Member. Your User ID ($userId) & Password(***********)",
                            listOfHighlightedWords = listOf("ফিরতি", "মেসেজ", "($userId)", "***********"),
                            modifier = Modifier.padding(
                                start = 28.dp
                            )
                        )

                        // Trailing space after the last line, so the end of the content does not
                        // sit flush against the bottom edge when scrolled fully down.
                        Height(50)
                    }
                }
            }

        }
    )

}

@Composable
fun Header() {
    // Padding comes before background in the chain, so the 15 dp vertical gap stays outside the
    // grey band. The inner column's 20 dp padding falls inside it.
    Box(
        modifier = Modifier
            .padding(vertical = 15.dp)
            .fillMaxWidth()
            .background(C_F9F9F9)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 20.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = Strings.want_to_be_a_premiur_user.getString(),
                color = black,
                style = Mulish.Bold.s18()
            )

            Text(
                text = Strings.alljobs_teletalk_com_bd.getString(),
                color = C_007456,
                style = Mulish.Bold.s18()
            )
        }

    }
}

@Composable
fun ItemHeader(
    title: String
) {
    // Section titles use the bold 14 size, one step above the medium 12 size of body lines and
    // table cells.
    Text(
        text = title,
        color = black,
        style = Mulish.Bold.s14()
    )
}

@Composable
fun BoldedText(
    fullText: String,
    listOfHighlightedWords: List<String>,
    modifier: Modifier = Modifier,
    copyText: String? = null
) {
    // Splitting on one space and appending each token plus a space rebuilds the text with one
    // extra trailing space. A run of spaces survives, because each empty token it yields appends
    // one space, and line breaks inside a token are kept. Matching is exact and case-sensitive.
    val annotatedString = buildAnnotatedString {
        fullText
            .split(" ")
            .forEach { word ->
                if (listOfHighlightedWords.contains(word)) {
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append("$word ")
                    }
                } else {
                    append("$word ")
                }
            }
    }

    // The context is captured during composition so the click lambda can use it when a tap happens
    // later.
    val context = getContext()

    // Without copyText the box gets a plain Modifier and no click handling. With it, the click
    // uses a remembered interaction source and a null indication, so a tap copies silently with no
    // ripple.
    Box(
        modifier = if (copyText == null) Modifier else Modifier
            .clickable(
                interactionSource = remember{ MutableInteractionSource() },
                indication = null,
                onClick = {
                    copyToClipboard(
                        context = context,
                        text = copyText
                    )
                }
            )
    ) {
        // Comparing against the Modifier companion detects a caller that passed nothing; in that
        // case the default start 14 dp and bottom 5 dp padding applies. Any other modifier is used
        // as-is, with none of those defaults.
        Text(
            text = annotatedString,
            modifier = if (modifier == Modifier) Modifier.padding(start = 14.dp, bottom = 5.dp) else modifier,
            style = Mulish.Medium.s12()
        )
    }
}

/**
 * TableRow draws one 60 dp row of the fee table. Row 0 gets a green fill with green lines; later
 * rows get a transparent fill with light grey lines. The row draws its left, bottom and, for row 0
 * only, top edges, and each TableText draws its own right edge, so together they form the full
 * grid.
 */
@Composable
fun TableRow(
    rowIndex: Int,
    packageItem: AllPackages,
    userId: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(
                if (rowIndex == 0) C_007456 else Color.Transparent
            )
            .drawBehind {
                val borderColor = if (rowIndex == 0) C_007456 else Color.LightGray
                // Converting 1 dp inside the draw scope gives the stroke width in pixels for the
                // current screen density.
                val strokeWidth = 1.dp.toPx()

                // Top border
                if (rowIndex == 0) {
                    // Only the first row draws a top edge. Each later row relies on the bottom
                    // line of the row above as its top.
                    drawLine(
                        color = borderColor,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        strokeWidth = strokeWidth
                    )
                }

                // Bottom border
                drawLine(
                    color = borderColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = strokeWidth
                )

                // Left border
                drawLine(
                    color = borderColor,
                    start = Offset(0f, 0f),
                    end = Offset(0f, size.height),
                    strokeWidth = strokeWidth
                )
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weights 2, 2, 2 and 4 sum to 10, so the first three columns get 20 percent of the
        // width each and the SMS column gets 40 percent.
        TableText(
            text = packageItem.durations,
            color = if (rowIndex == 0) white else black,
            modifier = Modifier.weight(2f),
            userId = userId,
            packageItem = packageItem
        )

        TableText(
            text = packageItem.packageType,
            color = if (rowIndex == 0) white else black,
            modifier = Modifier.weight(2f),
            userId = userId,
            packageItem = packageItem
        )

        TableText(
            text = packageItem.subscriptionFee,
            color = if (rowIndex == 0) white else black,
            modifier = Modifier.weight(2f),
            userId = userId,
            packageItem = packageItem
        )

        TableText(
            text = packageItem.smsFormat,
            color = if (rowIndex == 0) white else black,
            modifier = Modifier.weight(4f),
            userId = userId,
            packageItem = packageItem
        )
    }
}

/**
 * TableText draws one cell: its content and its right border. A cell whose text contains the token
 * "<space>" becomes a tappable command cell; any other text is shown as plain centred text.
 */
@Composable
fun TableText(
    text: String,
    color: Color = black,
    modifier: Modifier,
    userId: String,
    packageItem: AllPackages,
) {
    val context = getContext()

    Box(
        modifier = modifier
            .fillMaxHeight()
            .drawBehind {
                // With no row index available, white text is taken to mean the header row, which
                // selects the green border to match TableRow's row 0.
                val borderColor = if (color == white) C_007456 else Color.LightGray
                val strokeWidth = 1.dp.toPx()

                // Right border
                drawLine(
                    color = borderColor,
                    start = Offset(size.width, 0f),
                    end = Offset(size.width, size.height),
                    strokeWidth = strokeWidth
                )
            },
        contentAlignment = Alignment.Center
    ) {

        // The header's "Sms\nFormat" has no such token, so only the SMS cells of data rows take
        // this branch.
        if (text.contains("<space>")) {
            // The copied command is built from packageType and userId, not from the displayed
            // text. For packageType P2 and id 12345, a tap copies "ALLJOBS P2 12345".
            Box(
                modifier = Modifier.clickable(
                    interactionSource = remember{ MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        copyToClipboard(
                            context = context,
                            text = "ALLJOBS ${packageItem.packageType} $userId"
                        )
                    }
                )
            ) {
                // Traced for "ALLJOBS <space> P5 <space> User ID", the pieces are "ALLJOBS ", grey
                // "<space>\n", "P5 ", grey "<space>\n", "User ", "ID " and a grey "(12345)". That
                // gives three centred lines: "ALLJOBS <space>", "P5 <space>" and "User ID
                // (12345)".
                val annotatedString = buildAnnotatedString {
                    text
                        .split(" ")
                        .forEach { word ->
                            if (listOf("<space>").contains(word)) {
                                withStyle(
                                    style = SpanStyle(
                                        color = Color.Gray
                                    )
                                ) {
                                    append("$word\n")
                                }
                            } else {
                                append("$word ")
                            }
                        }
                    // The user id is appended once after all tokens, so it always ends the last
                    // line, right after the "User ID" words.
                    withStyle(
                        style = SpanStyle(
                            color = Color.Gray
                        )
                    ) {
                        append("($userId)")
                    }
                }

                // Span colours override the Text colour, so the grey pieces stay grey while the
                // rest takes the colour passed in, black for data rows.
                Text(
                    text = annotatedString,
                    color = color,
                    textAlign = TextAlign.Center,
                    style = Mulish.Medium.s12()
                )
            }
        } else {
            Text(
                text = text,
                color = color,
                textAlign = TextAlign.Center,
                style = Mulish.Medium.s12()
            )
        }
    }
}
