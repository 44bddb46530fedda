/*
 * Declares typed handles for the drawable images packaged under the composeResources drawable
 * folder, so UI code can refer to each image through a Res.drawable extension property instead of
 * a raw file path. Each handle follows the same chain: the internal extension property reads a
 * field of the private holder object, that field's lazy delegate calls a private init_ function on
 * the first read, and the function builds a DrawableResource from a string id and one
 * ResourceItem. Later reads return the cached instance, so each init_ function runs at most once.
 * None of this code reads image bytes; it only records which file each resource points to.
 */
package dorronix.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

// Holds each drawable resource, created on first access and shared by the Res.drawable accessors.
private object CommonMainDrawable0 {
  /**
   * A field, its init_ function and its extension property share one name stem. Adding an image
   * means adding all three. A field whose init_ function does not exist fails to compile, so a
   * missing initializer cannot slip through.
   */
  val all_jobs_svg: DrawableResource by lazy { init_all_jobs_svg() }

  /**
   * Every field is read-only and uses `lazy` in the standard library's default mode. On the JVM,
   * two threads that read the same field for the first time still get one shared instance from one
   * init_ call.
   */
  val empty_no_item: DrawableResource by lazy { init_empty_no_item() }

  val facebook: DrawableResource by lazy { init_facebook() }

  val facebook_gray: DrawableResource by lazy { init_facebook_gray() }

  val general_user: DrawableResource by lazy { init_general_user() }

  val google: DrawableResource by lazy { init_google() }

  /**
   * The fields are independent of each other. Touching the holder object creates every Lazy
   * wrapper, but an init_ lambda runs only when its own field is read. A screen that shows one
   * image builds only that image's descriptor.
   */
  val home_tab_top_bg: DrawableResource by lazy { init_home_tab_top_bg() }

  val ic_launcher_background: DrawableResource by lazy { init_ic_launcher_background() }

  val icon_category: DrawableResource by lazy { init_icon_category() }

  val icon_govt_job: DrawableResource by lazy { init_icon_govt_job() }

  val icon_private_job: DrawableResource by lazy { init_icon_private_job() }

  val icon_robi: DrawableResource by lazy { init_icon_robi() }

  val icon_white: DrawableResource by lazy { init_icon_white() }

  val image_forgot_password: DrawableResource by lazy { init_image_forgot_password() }

  val image_otp: DrawableResource by lazy { init_image_otp() }

  val image_teletalk_ads: DrawableResource by lazy { init_image_teletalk_ads() }

  val job_type_bg: DrawableResource by lazy { init_job_type_bg() }

  val linkedin: DrawableResource by lazy { init_linkedin() }

  val linkedin_gray: DrawableResource by lazy { init_linkedin_gray() }

  val login_hints: DrawableResource by lazy { init_login_hints() }

  val login_register_bg: DrawableResource by lazy { init_login_register_bg() }

  /**
   * The fields are listed alphabetically by stem, and that order has no effect on behavior. Each
   * field is set up by its own first read, not in declaration order.
   */
  val logo: DrawableResource by lazy { init_logo() }

  val logo_icon: DrawableResource by lazy { init_logo_icon() }

  val logo_light_hd: DrawableResource by lazy { init_logo_light_hd() }

  val person_with_laptop: DrawableResource by lazy { init_person_with_laptop() }

  val premium_icon: DrawableResource by lazy { init_premium_icon() }

  /**
   * private_job_icon and icon_private_job are two separate resources, not aliases. This one
   * resolves to an .xml file and the other to a .png, so renaming or removing one leaves the other
   * untouched.
   */
  val private_job_icon: DrawableResource by lazy { init_private_job_icon() }

  val tab_home: DrawableResource by lazy { init_tab_home() }

  val tab_hot_jobs: DrawableResource by lazy { init_tab_hot_jobs() }

  val tab_more: DrawableResource by lazy { init_tab_more() }

  val tab_notifications: DrawableResource by lazy { init_tab_notifications() }

  /**
   * Each tab_selected_ field is a separate resource from the matching tab_ field, and its item
   * carries no qualifier. The library has nothing to choose between, so the caller decides which
   * of the two to pass.
   */
  val tab_selected_home: DrawableResource by lazy { init_tab_selected_home() }

  val tab_selected_hot_jobs: DrawableResource by lazy { init_tab_selected_hot_jobs() }

  val tab_selected_more: DrawableResource by lazy { init_tab_selected_more() }

  val tab_selected_notifications: DrawableResource by lazy { init_tab_selected_notifications() }

  val twitter: DrawableResource by lazy { init_twitter() }

  /**
   * The _gray fields are separate resources backed by their own png files. They are not tints or
   * variants of the coloured fields, so changing one file does not affect the other.
   */
  val twitter_gray: DrawableResource by lazy { init_twitter_gray() }

  val urgent_img: DrawableResource by lazy { init_urgent_img() }

  val youtube: DrawableResource by lazy { init_youtube() }

  /**
   * A field added to the holder is not enough on its own. The object is private, so code outside
   * this file reaches a field only through a matching Res.drawable extension property further
   * down.
   */
  val youtube_gray: DrawableResource by lazy { init_youtube_gray() }
}

/**
 * The extension property is internal and only forwards to the private holder. Code elsewhere in
 * this module can reach the image, while the holder and the init_ functions stay confined to this
 * file. The opt-in lets the declaration use API the library marks with InternalResourceApi.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.all_jobs_svg: DrawableResource
  get() = CommonMainDrawable0.all_jobs_svg

/**
 * The id is "drawable:" followed by the same stem the property uses. Every id in this file is
 * distinct. The path ends in all_jobs_svg.xml, so the file read is an .xml file even though the
 * stem ends in svg. The file format follows the path string, not the name.
 */
@OptIn(InternalResourceApi::class)
private fun init_all_jobs_svg(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:all_jobs_svg",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/all_jobs_svg.xml", -1L, -1L),
    )
)

/**
 * On the first read of Res.drawable.empty_no_item, the getter reads the holder field, which runs
 * init_empty_no_item once and caches the result. Every later read returns that same
 * DrawableResource without calling the function again.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.empty_no_item: DrawableResource
  get() = CommonMainDrawable0.empty_no_item

/**
 * The path is built from "composeResources/", then the package named at the top of this file, then
 * "/drawable/", then the file name with its extension. It is a plain string literal, so the
 * compiler does not check it. Renaming, moving or re-encoding the image file, or changing the
 * package, requires editing this string by hand.
 */
@OptIn(InternalResourceApi::class)
private fun init_empty_no_item(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:empty_no_item",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/empty_no_item.jpeg", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.facebook: DrawableResource
  get() = CommonMainDrawable0.facebook

/**
 * The set holds exactly one ResourceItem, and its qualifier set is empty. That leaves no
 * alternative variant for this resource. The trailing -1L, -1L pair is identical in every item in
 * this file.
 */
@OptIn(InternalResourceApi::class)
private fun init_facebook(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:facebook",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/facebook.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.facebook_gray: DrawableResource
  get() = CommonMainDrawable0.facebook_gray

@OptIn(InternalResourceApi::class)
private fun init_facebook_gray(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:facebook_gray",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/facebook_gray.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.general_user: DrawableResource
  get() = CommonMainDrawable0.general_user

/**
 * The init_ functions all have this exact shape, differing only in the stem and file extension. A
 * new entry can be made by copying an existing one and changing those parts consistently in the
 * id, the path and the names.
 */
@OptIn(InternalResourceApi::class)
private fun init_general_user(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:general_user",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/general_user.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.google: DrawableResource
  get() = CommonMainDrawable0.google

@OptIn(InternalResourceApi::class)
private fun init_google(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:google",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/google.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.home_tab_top_bg: DrawableResource
  get() = CommonMainDrawable0.home_tab_top_bg

/**
 * This path ends in .jpeg, while urgent_img uses .jpg and most others use .png or .xml. The
 * extension must match the packaged file exactly and cannot be inferred from the image format.
 */
@OptIn(InternalResourceApi::class)
private fun init_home_tab_top_bg(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:home_tab_top_bg",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/home_tab_top_bg.jpeg", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.ic_launcher_background: DrawableResource
  get() = CommonMainDrawable0.ic_launcher_background

/**
 * This resource is built the same way as the images around it: one unqualified item pointing at an
 * .xml file, with no special handling.
 */
@OptIn(InternalResourceApi::class)
private fun init_ic_launcher_background(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_launcher_background",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/ic_launcher_background.xml", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.icon_category: DrawableResource
  get() = CommonMainDrawable0.icon_category

@OptIn(InternalResourceApi::class)
private fun init_icon_category(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:icon_category",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/icon_category.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.icon_govt_job: DrawableResource
  get() = CommonMainDrawable0.icon_govt_job

@OptIn(InternalResourceApi::class)
private fun init_icon_govt_job(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:icon_govt_job",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/icon_govt_job.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.icon_private_job: DrawableResource
  get() = CommonMainDrawable0.icon_private_job

@OptIn(InternalResourceApi::class)
private fun init_icon_private_job(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:icon_private_job",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/icon_private_job.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.icon_robi: DrawableResource
  get() = CommonMainDrawable0.icon_robi

@OptIn(InternalResourceApi::class)
private fun init_icon_robi(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:icon_robi",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/icon_robi.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.icon_white: DrawableResource
  get() = CommonMainDrawable0.icon_white

@OptIn(InternalResourceApi::class)
private fun init_icon_white(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:icon_white",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/icon_white.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.image_forgot_password: DrawableResource
  get() = CommonMainDrawable0.image_forgot_password

@OptIn(InternalResourceApi::class)
private fun init_image_forgot_password(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:image_forgot_password",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/image_forgot_password.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.image_otp: DrawableResource
  get() = CommonMainDrawable0.image_otp

@OptIn(InternalResourceApi::class)
private fun init_image_otp(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:image_otp",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/image_otp.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.image_teletalk_ads: DrawableResource
  get() = CommonMainDrawable0.image_teletalk_ads

@OptIn(InternalResourceApi::class)
private fun init_image_teletalk_ads(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:image_teletalk_ads",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/image_teletalk_ads.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.job_type_bg: DrawableResource
  get() = CommonMainDrawable0.job_type_bg

@OptIn(InternalResourceApi::class)
private fun init_job_type_bg(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:job_type_bg",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/job_type_bg.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.linkedin: DrawableResource
  get() = CommonMainDrawable0.linkedin

@OptIn(InternalResourceApi::class)
private fun init_linkedin(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:linkedin",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/linkedin.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.linkedin_gray: DrawableResource
  get() = CommonMainDrawable0.linkedin_gray

@OptIn(InternalResourceApi::class)
private fun init_linkedin_gray(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:linkedin_gray",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/linkedin_gray.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.login_hints: DrawableResource
  get() = CommonMainDrawable0.login_hints

@OptIn(InternalResourceApi::class)
private fun init_login_hints(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:login_hints",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/login_hints.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.login_register_bg: DrawableResource
  get() = CommonMainDrawable0.login_register_bg

@OptIn(InternalResourceApi::class)
private fun init_login_register_bg(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:login_register_bg",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/login_register_bg.jpeg", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.logo: DrawableResource
  get() = CommonMainDrawable0.logo

/**
 * Worked trace: init_logo returns a DrawableResource with id "drawable:logo" and a single item
 * whose path ends in drawable/logo.png. The holder's logo field stores it on the first read of
 * Res.drawable.logo, and every later read returns the same instance.
 */
@OptIn(InternalResourceApi::class)
private fun init_logo(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:logo",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/logo.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.logo_icon: DrawableResource
  get() = CommonMainDrawable0.logo_icon

@OptIn(InternalResourceApi::class)
private fun init_logo_icon(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:logo_icon",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/logo_icon.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.logo_light_hd: DrawableResource
  get() = CommonMainDrawable0.logo_light_hd

@OptIn(InternalResourceApi::class)
private fun init_logo_light_hd(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:logo_light_hd",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/logo_light_hd.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.person_with_laptop: DrawableResource
  get() = CommonMainDrawable0.person_with_laptop

@OptIn(InternalResourceApi::class)
private fun init_person_with_laptop(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:person_with_laptop",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/person_with_laptop.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.premium_icon: DrawableResource
  get() = CommonMainDrawable0.premium_icon

@OptIn(InternalResourceApi::class)
private fun init_premium_icon(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:premium_icon",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/premium_icon.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.private_job_icon: DrawableResource
  get() = CommonMainDrawable0.private_job_icon

/**
 * The path points at private_job_icon.xml, an .xml file, unlike the .png behind icon_private_job.
 * The two stems and their files change independently.
 */
@OptIn(InternalResourceApi::class)
private fun init_private_job_icon(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:private_job_icon",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/private_job_icon.xml", -1L, -1L),
    )
)

/**
 * Each accessor goes through the holder object. Whichever accessor is read first also causes the
 * holder itself to be set up, creating its Lazy wrappers, before that one field's initializer
 * runs.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.tab_home: DrawableResource
  get() = CommonMainDrawable0.tab_home

@OptIn(InternalResourceApi::class)
private fun init_tab_home(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:tab_home",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/tab_home.xml", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.tab_hot_jobs: DrawableResource
  get() = CommonMainDrawable0.tab_hot_jobs

@OptIn(InternalResourceApi::class)
private fun init_tab_hot_jobs(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:tab_hot_jobs",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/tab_hot_jobs.xml", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.tab_more: DrawableResource
  get() = CommonMainDrawable0.tab_more

@OptIn(InternalResourceApi::class)
private fun init_tab_more(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:tab_more",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/tab_more.xml", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.tab_notifications: DrawableResource
  get() = CommonMainDrawable0.tab_notifications

@OptIn(InternalResourceApi::class)
private fun init_tab_notifications(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:tab_notifications",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/tab_notifications.xml", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.tab_selected_home: DrawableResource
  get() = CommonMainDrawable0.tab_selected_home

@OptIn(InternalResourceApi::class)
private fun init_tab_selected_home(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:tab_selected_home",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/tab_selected_home.xml", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.tab_selected_hot_jobs: DrawableResource
  get() = CommonMainDrawable0.tab_selected_hot_jobs

@OptIn(InternalResourceApi::class)
private fun init_tab_selected_hot_jobs(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:tab_selected_hot_jobs",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/tab_selected_hot_jobs.xml", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.tab_selected_more: DrawableResource
  get() = CommonMainDrawable0.tab_selected_more

@OptIn(InternalResourceApi::class)
private fun init_tab_selected_more(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:tab_selected_more",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/tab_selected_more.xml", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.tab_selected_notifications: DrawableResource
  get() = CommonMainDrawable0.tab_selected_notifications

@OptIn(InternalResourceApi::class)
private fun init_tab_selected_notifications(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:tab_selected_notifications",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/tab_selected_notifications.xml", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.twitter: DrawableResource
  get() = CommonMainDrawable0.twitter

@OptIn(InternalResourceApi::class)
private fun init_twitter(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:twitter",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/twitter.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.twitter_gray: DrawableResource
  get() = CommonMainDrawable0.twitter_gray

@OptIn(InternalResourceApi::class)
private fun init_twitter_gray(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:twitter_gray",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/twitter_gray.png", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.urgent_img: DrawableResource
  get() = CommonMainDrawable0.urgent_img

/**
 * The path ends in urgent_img.jpg, which uses the three-letter extension, unlike the .jpeg files
 * above. Keep the string matched to the file's actual name.
 */
@OptIn(InternalResourceApi::class)
private fun init_urgent_img(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:urgent_img",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/urgent_img.jpg", -1L, -1L),
    )
)

@OptIn(InternalResourceApi::class)
internal val Res.drawable.youtube: DrawableResource
  get() = CommonMainDrawable0.youtube

@OptIn(InternalResourceApi::class)
private fun init_youtube(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:youtube",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/youtube.png", -1L, -1L),
    )
)

/**
 * The getter has no backing field of its own. Every read is forwarded to the holder, which hands
 * back its cached instance, so repeated reads cost one field lookup after the first.
 */
@OptIn(InternalResourceApi::class)
internal val Res.drawable.youtube_gray: DrawableResource
  get() = CommonMainDrawable0.youtube_gray

/**
 * Like every init_ function, this one is private and called only from its lazy delegate, so it
 * runs at most once. Calling it directly elsewhere in the file would build a second, separate
 * DrawableResource instead of returning the cached one.
 */
@OptIn(InternalResourceApi::class)
private fun init_youtube_gray(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:youtube_gray",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/dorronix.composeapp.generated.resources/drawable/youtube_gray.png", -1L, -1L),
    )
)
