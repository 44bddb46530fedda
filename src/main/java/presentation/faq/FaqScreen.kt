/*
 * Shows a fixed list of question and answer pairs in a scrolling column under a top bar with a
 * back action. FaqScreen reads the current token data from AppStateManager on each composition and
 * splices the job seeker id and name into one answer. It then passes the whole list to a
 * LazyColumn. Each entry is drawn as a header row, built by the private header function, followed
 * by its answer text. Navigation belongs to the caller: the screen only forwards onBackPressed to
 * the top bar.
 */
package presentation.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import common.Width
import common.manager.AppStateManager
import common.strings.Strings
import common.strings.getString
import common.ui.MyTopBar
import common.ui.theme.C_147492
import common.ui.theme.Mulish

/**
 * Holds no state of its own. The list is rebuilt on every recomposition, so the interpolated
 * answer always reflects the token data current at that moment.
 */
@Composable
fun FaqScreen(
    onBackPressed: () -> Unit
) {
    // When tokenData holds null, or its jobSeekerId is null, the literal on the right is used
    // instead. That keeps the SMS instructions from printing null, and the value appears twice in
    // the premium membership answer.
    val jobSeekerId = (AppStateManager.tokenData.value?.jobSeekerId ?: "XXXXXXXX")
    // Same fallback rule as the id: a missing token or name yields the literal on the right. The
    // result appears twice in the premium answer, once in each SMS reply line.
    val name = AppStateManager.tokenData.value?.name ?: "Name"
    // Both values must be computed before this list because the third entry's answer concatenates
    // them when the list is built. Only that answer goes through trimIndent, which drops the blank
    // first line and the all-space last line and strips the shared 16-space indent. So a line
    // written as sixteen spaces plus text is shown flush left, while the other answers keep their
    // text exactly as concatenated.
    val data = mutableListOf(
        FaqItem("https://careers.northwind.example/ কি?", "বাংলাদেশের একমাত্র রাষ্ট্রীয় মোবাইল অপারেটর নর্থউইন্ডের জব পোর্টাল যা সরকারি এবং বেসরকারি চাকুরীর নির্ভুল তথ্য সম্বলিত ওয়েবসাইট: http://careers.northwind.example/"),
        FaqItem("https://careers.northwind.example/ এর কাজ কী?", "আপনি যদি বাংলাদেশের একজন চাকুরী প্রার্থী হয়ে থাকেন তবে আপনার মূল্যবান সময়গুলো কেবলমাত্র https://careers.northwind.example সাইটে ব্যয় করা উচিত কারণ এটি আপনার জন্য “One Stop Solution “। \n" +
                "\n" +
                "•  ফ্রি প্রোফাইল তৈরী ও জবের আবেদনের সুবিধা \n" +
                "\n" +
                "•  সরকারী চাকরী! নর্থউইন্ড বছরের পর বছর ধরে সর্বাধিক সরকারী সংস্থার জন্য অনলাইন চাকুরীর অ্যাপ্লিকেশনগুলোর টেকনিক্যাল সাপোর্ট ও পরিচালনা করছে এবং সুতরাং সরকারি চাকুরীর যেকোন তথ্য আপনি অন্য যে কোনও উৎসের আগে নর্থউইন্ডের এই জব সাইটে জানতে পারবেন। \n" +
                "\n" +
                "•  আপনি নতুন সরকারি জবের আবেদন করতে চান তাহলে আপনার প্রয়োজনীয় সমস্ত ডেটা “Auto Upload” উপভোগ করতে পারবেন এবংসহজেই কম সময়ে আবেদন করতে পারবেন। \n" +
                "\n" +
                "•  Premium Membership সুবিধা \n" +
                "\n" +
                "•  সার্টিফিকেট আপলোড সুবিধা।")
        ,
        FaqItem("আমি কিভাবে Premium Member হবো?", ("\n" +
                "                Account create করার পরে প্রাপ্ত User ID ("+jobSeekerId+") ব্যবহার করে নিম্নোক্ত পদ্ধতি অনুসরণ করে “Premium Member” হতে পারবেন। \n" +
                "                \n" +
                "                যে কোন নর্থউইন্ডের মোবাইল নম্বর থেকে নিম্নলিখিত ফরমেটে 02 টি SMS করুন: \n" +
                "                \n" +
                "                1st SMS Format: CAREERS <Package Type> <User ID> and send SMS to 12345\n" +
                "                [Example: CAREERS P0 "+ jobSeekerId +"].\n" +
                "                \n" +
                "                1st SMS Reply: "+name+", Tk. 20 will be charged for Premium Member. Your PIN is XXXXXXXX. To pay fee, Type-- CAREERS YES XXXXXXXX \n" +
                "                \n" +
                "                \n" +
                "                2nd SMS Format: CAREERS YES <PIN> and send SMS to 12345\n" +
                "                [Example: CAREERS YES XXXXXXXX]. \n" +
                "                \n" +
                "                2nd SMS Reply: Congratulations! "+name+", you are now a Premium Member and will get all the opportunities of Premium Member as stated above. Your User ID(A1B2C3D4E5) & Password (XXXXXXX)\n" +
                "            ").trimIndent()),
        FaqItem("আমি কিভাবে Account create করব?", "https://careers.northwind.example এই সাইটে প্রবেশ করুন।\n" +
                "\n" +
                "• Create Account or Sign In(Job seeker হিসেবে ) এ ক্লিক করুন। \n" +
                "\n" +
                "• তারপর আপনার যেকোন ইমেইল দিন এবং যেকোন Strong পাসওয়ার্ড সেট করুন। Strong পাসওয়ার্ড হতে হবে- \n" +
                "    ক) ন্যূনতম ০১ টি বড় হাতের অক্ষর \n" +
                "    খ) ন্যূনতম ০২ টি ছোট হাতের অক্ষর \n" +
                "    গ) ন্যূনতম ০২ টি সংখ্যা \n" +
                "    ঘ) কমপক্ষে !,@,#,$,%,&,* এইগুলোর যেকোন একটি চিহ্ন । উদাহরণ- Sample897 ** @ \n" +
                "    \n" +
                "• I agree to the Northwind Careers Terms of use. Terms & Conditions এই অপশনটিতে টিক দিন। \n" +
                "\n" +
                "• Submit বাটনে ক্লিক করুন। \n" +
                "\n" +
                "• আপনার ইমেইলে একটি OTP যাবে। সেটি এখানে দিতে হবে। \n" +
                "\n" +
                "• তারপর Personal Information এর যাবতীয় তথ্য প্রদান করে নির্দিষ্ট সাইজের ছবি ও স্বাক্ষর আপলোড করে Submit করলে একটি User ID পাবেন।")
        ,
        FaqItem("SMS পাঠানোর সময় কি Northwind Number বাধ্যতামূলক না অন্য মোবাইল অপারেটর হলেও চলবে?", "অবশ্যই Northwind Number হতে হবে।\n")
        ,
        FaqItem("আমি “Premium Member” না। তবুও কি CV/Resume আপলোড করে সরকারি/বেসরকারি জবের জন্য আবেদন করতে পারব?", "অবশ্যই আবেদন করতে পারবেন। তবে “Premium Member” এর সুবিধাসমূহ পাবেন না।")
        ,
        FaqItem("আমি কীভাবে আমার CV/Resume edit করতে পারি?", "আপনার User ID ব্যবহার করে https://careers.northwind.example/en/ সাইন ইন করুন। \n" +
                "\n" +
                "• সাইন ইন করার পরে Edit Resume এ ক্লিক করুন। \n" +
                "\n" +
                "• এবার Personal, Education, Profile, Experience ক্লিক করে প্রয়োজনীয় ডাটা আপডেট করতে পারবেন। \n" +
                "\n" +
                "• তথ্য আপডেট করার পরে Submit বাটনে ক্লিক করে সেভ করুন।")
        ,
        FaqItem("আপনাদের কি কি সামাজিক যোগাযোগ মাধ্যম আছে?", "List of social links: \n" +
                "\n" +
                "1. Facebook: https://www.facebook.com/northwindcareers \n" +
                "\n" +
                "2. Twitter: https://twitter.com/northwindcareers\n" +
                "\n" +
                "3. YouTube: https://www.youtube.com/channel/UCexampleChannel0000000\n" +
                "\n" +
                "4. Instagram: https://www.instagram.com/northwindcareers\n" +
                "\n" +
                "5. LinkedIn: https://www.linkedin.com/in/northwind-careers")
        ,
        FaqItem("আপনাদের সাথে কিভাবে যোগাযোগ করতে পারি?", "help@northwind.example এই address এ ইমেইল করতে পারেন ।")
        ,
        FaqItem(
            "Premium Member এর সুবিধা কী কী ?",
            "ক) শিক্ষাগত এবং অভিজ্ঞতা সম্পর্কিত চাকুরীর জন্য এসএমএস / ইমেইল প্রদান। \n" +
                    "\n" +
                    "খ) যাচাই করা ডেটা (নাম, পিতার নাম, মাতার নাম, এসএসসি, এইচএসসির তথ্য, জন্ম তারিখ ইত্যাদি) \n" +
                    "\n" +
                    "গ) সার্টিফিকেট আপলোড সুবিধা (এনআইডি, এসএসসি, এইচএসসি, স্নাতক ও সম্মান ইত্যাদি) \n" +
                    "\n" +
                    "ঘ) যত খুশি ততগুলো জবের আবেদনের সুবিধা। \n" +
                    "\n" +
                    "ঙ) সরকারী সংস্থার জন্য অটো ফিল ডেটা সুবিধা। \n" +
                    "\n" +
                    "চ) লাইভ চ্যাট (মেসেঞ্জার, ফেসবুক ইত্যাদি)"
        )
    )
    // Scaffold supplies innerPadding sized for the top bar. Applying it to the Box below keeps the
    // first entry from being drawn under the bar.
    Scaffold(
        topBar = {
            MyTopBar(
                getString(Strings.faq),
                onBackPressed,
                2.dp
            )
        },
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // The 15 dp horizontal padding is applied to the column as a whole, so every entry
                // shares the same side margins.
                LazyColumn(modifier = Modifier.padding(horizontal = 15.dp)) {
                    // One fixed leading item comes before the entries, so the column holds
                    // data.size plus one items: with the ten entries above, that is eleven.
                    item(content = faqSpacer)
                    // Items are addressed by position with no key, so each index maps straight to
                    // data[index]. If the list were reordered between compositions, rows would be
                    // matched by position, not by question.
                    items(data.size) { index ->
                        header(data[index].question)
                        // The answer uses the default Text style directly beneath its header. No
                        // spacing is added between one entry's answer and the next header.
                        Text(data[index].answer)
                    }
                }
            }
        }
    )
}

/**
 * Draws one question title with a short coloured bar to its left. It is private, so only FaqScreen
 * uses it.
 */
@Composable
private fun header(title: String) {
    // Vertical centering lines the 20 dp bar up with the middle of the title. A title that wraps
    // to several lines therefore keeps the bar at its centre rather than its top.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box has no content, so its size comes only from the modifiers: 2 dp wide and 20 dp
        // tall, filled with C_147492.
        Box(modifier = Modifier.width(2.dp).background(C_147492).height(20.dp))
        Width(10)
        // The title uses the Mulish bold style, which sets it apart from the answer text below,
        // drawn in the default style.
        Text(title, style = Mulish.Bold.s14())
    }
}
