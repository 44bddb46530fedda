/*
 * Gathers the string names of the app's navigation graphs as compile-time constants. There is one
 * name for the root and auth graphs, the home tabs and each feature area down to the info pages.
 * Being const val, each value is inlined wherever it is used. Any two constants given the same
 * string would name the same graph, so each value needs to stay distinct.
 */
package navigation

object Graph {
     const val ROOT = "root_graph"
     const val AUTH = "auth_graph"
     const val AUTH_HOME = "auth_graph_home"
     const val HOME = "home_graph"
     const val DASHBOARD = "dashboard_graph"
     const val GOVT_JOB = "govt_job_graph"
     const val RESULT_AND_ADMIT = "result_and_graph"
     const val JOB_BY_RECRUITER = "job_by_recruiter_graph"
     const val PRIVATE_JOB = "private_job_graph"
     const val TENDER = "tender_graph"
     const val NOTICE = "notice_graph"
     const val WISHLIST_JOB = "wishlist_graph"
     const val APPLIED_JOB = "applied_job_graph"
     const val NOTIFICATION = "notification_graph"
     const val PROFILE = "profile_graph"
     const val MY_RESUME="my_resume_graph"
     const val LANGUAGE="language_graph"
     const val MORE_TAB="more_tab_graph"
     const val BLOG="blog_graph"
     const val ABOUT_US="about_us_graph"
     const val CONTACT_US="contact_us_graph"
     const val FAQ="faq_graph"
     const val PRIVACY_POLICY="privacy_policy_graph"
     const val TERMS_CONDITION="terms_condition_graph"
     const val TRUST_AND_SAFETY="trust_and_safety_graph"
}
