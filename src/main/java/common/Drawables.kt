package common

/**
 * Each value is a path relative to the resources root, so renaming or moving a file means updating
 * its constant too.
 */
const val general_user = "drawable/general_user.png"
const val person_with_laptop = "drawable/person_with_laptop.png"
const val logo = "drawable/logo.png"
const val logo_light_hd = "drawable/logo_light_hd.png"
const val facebook = "drawable/facebook.png"
const val linkedin = "drawable/linkedin.png"
const val twitter = "drawable/twitter.png"
const val youtube = "drawable/youtube.png"
const val facebook_gray = "drawable/facebook_gray.png"
const val linkedin_gray = "drawable/linkedin_gray.png"
const val twitter_gray = "drawable/twitter_gray.png"
const val youtube_gray = "drawable/youtube_gray.png"
const val premium_icon = "drawable/premium_icon.png"
const val icon_robi = "drawable/icon_robi.png"
const val icon_govt_job = "drawable/icon_govt_job.png"
const val icon_private_job = "drawable/icon_private_job.png"
const val icon_category = "drawable/icon_category.png"
/**
 * This path ends in .jpg while other photos use .jpeg; each must match its file as stored.
 */
const val urgent_img = "drawable/urgent_img.jpg"
const val logo_icon = "drawable/logo_icon.png"
/**
 * The .xml entries are drawable XML resources, not bitmaps, so they need an XML-capable loader
 * rather than an image decoder.
 */
const val ic_launcher_background = "drawable/ic_launcher_background.xml"
const val private_job_icon = "drawable/private_job_icon.xml"
const val all_jobs_svg = "drawable/all_jobs_svg.xml"
const val icon_white = "drawable/icon_white.png"
const val login_register_bg = "drawable/login_register_bg.jpeg"
const val home_tab_top_bg = "drawable/home_tab_top_bg.jpeg"
const val image_forgot_password = "drawable/image_forgot_password.png"
const val image_otp = "drawable/image_otp.png"
const val image_teletalk_ads = "drawable/image_teletalk_ads.png"
const val login_hints = "drawable/login_hints.png"
const val empty_no_item = "drawable/empty_no_item.jpeg"
const val job_type_bg = "drawable/job_type_bg.png"

// tabs icon
const val tab_home = "drawable/tab_home.xml"
/**
 * The tab icons come in pairs, a plain one and a selected one, and each tab switches between its
 * two paths.
 */
const val tab_selected_home = "drawable/tab_selected_home.xml"
const val tab_more = "drawable/tab_more.xml"
const val tab_selected_more = "drawable/tab_selected_more.xml"
const val tab_hot_jobs = "drawable/tab_hot_jobs.xml"
const val tab_selected_hot_jobs = "drawable/tab_selected_hot_jobs.xml"
const val tab_notifications = "drawable/tab_notifications.xml"
const val tab_selected_notifications = "drawable/tab_selected_notifications.xml"
