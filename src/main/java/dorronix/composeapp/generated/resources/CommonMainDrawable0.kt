/*
 * Exposes each bundled image as a DrawableResource property of one internal object. Each property
 * is built by its matching init_ function the first time it is read, and that same instance is
 * returned on every later read. Property names and init_ suffixes match one to one; for example,
 * logo reads init_logo(). Adding an image therefore means adding a property and an init_ function
 * under the same name.
 */
package dorronix.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Because the object carries this opt-in annotation, any code that reads these images must also
 * opt in to InternalResourceApi.
 */
@InternalResourceApi
internal object CommonMainDrawable0 {
  /**
   * Lazy delegation defaults to synchronized mode, so concurrent first reads produce a single
   * shared instance. If init_all_jobs_svg throws, nothing is stored, and the next read calls it
   * again.
   */
  val all_jobs_svg: DrawableResource by lazy { init_all_jobs_svg() }

  val empty_no_item: DrawableResource by lazy { init_empty_no_item() }

  val facebook: DrawableResource by lazy { init_facebook() }

  val facebook_gray: DrawableResource by lazy { init_facebook_gray() }

  val general_user: DrawableResource by lazy { init_general_user() }

  val google: DrawableResource by lazy { init_google() }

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

  val logo: DrawableResource by lazy { init_logo() }

  val logo_icon: DrawableResource by lazy { init_logo_icon() }

  val logo_light_hd: DrawableResource by lazy { init_logo_light_hd() }

  val person_with_laptop: DrawableResource by lazy { init_person_with_laptop() }

  val premium_icon: DrawableResource by lazy { init_premium_icon() }

  val private_job_icon: DrawableResource by lazy { init_private_job_icon() }

  val tab_home: DrawableResource by lazy { init_tab_home() }

  val tab_hot_jobs: DrawableResource by lazy { init_tab_hot_jobs() }

  val tab_more: DrawableResource by lazy { init_tab_more() }

  val tab_notifications: DrawableResource by lazy { init_tab_notifications() }

  /**
   * Each tab_selected_ property is a separate resource from its plain tab_ counterpart, so each of
   * the two is built and cached on its own.
   */
  val tab_selected_home: DrawableResource by lazy { init_tab_selected_home() }

  val tab_selected_hot_jobs: DrawableResource by lazy { init_tab_selected_hot_jobs() }

  val tab_selected_more: DrawableResource by lazy { init_tab_selected_more() }

  val tab_selected_notifications: DrawableResource by lazy { init_tab_selected_notifications() }

  val twitter: DrawableResource by lazy { init_twitter() }

  val twitter_gray: DrawableResource by lazy { init_twitter_gray() }

  val urgent_img: DrawableResource by lazy { init_urgent_img() }

  val youtube: DrawableResource by lazy { init_youtube() }

  /**
   * Reading one property never triggers the initializers of the others, so an image that is never
   * read is never built.
   */
  val youtube_gray: DrawableResource by lazy { init_youtube_gray() }
}
