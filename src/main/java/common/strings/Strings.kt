/*
 * Holds the app's user-facing text in one Kotlin singleton, where every property is a read-only
 * map from a language code to a display string and "en" is the only key in each map. A caller
 * names a property and looks up a language key, so Strings.login["en"] gives "Login", while
 * Strings.login["fr"] gives null from get and throws NoSuchElementException from getValue. Nothing
 * changes after creation. All the maps are built together the first time the object is touched,
 * and no call order is needed beyond that first access.
 */
package common.strings

/**
 * As a Kotlin object this has exactly one instance, created on first access to any member. That
 * first access runs every initializer below in source order, so every map exists before any single
 * text is returned. Each property is a val, so its reference can't be reassigned, and the Map type
 * that mapOf returns offers no mutating methods to callers.
 */
object Strings {
    /**
     * mapOf with one pair builds a single-entry map. If more pairs were passed and two shared the
     * key "en", only the last pair's value would survive and the earlier text would be silently
     * dropped, so each key must appear once per map.
     */
    val app_name = mapOf("en" to "Alljobs by Teletalk")
    val find_jobs = mapOf("en" to "Find Jobs")
    val anytime_anywhere = mapOf("en" to "Anytime, Anywhere")
    /**
     * The commas are part of the displayed sentence. Nothing in this object splits or trims a
     * value, so a lookup returns the text exactly as written, including case and punctuation.
     */
    val search_by_job_title_skill_or_company = mapOf("en" to "Search by job title, skill or company")
    /**
     * Organization-type labels come in two sets: government_jobs and private_jobs use the word
     * Jobs, and government_company and private_company use Company. They are four independent
     * maps, so rewording one leaves the other three unchanged.
     */
    val organization_type = mapOf("en" to "Organization type")
    val government_jobs = mapOf("en" to "Government Jobs")
    val private_jobs = mapOf("en" to "Private Jobs")
    val government_company = mapOf("en" to "Government Company")
    val private_company = mapOf("en" to "Private Company")
    val find_your_great_job = mapOf("en" to "Find Your great Job")
    /**
     * The \n escape puts a real line break inside the value, so "Deadline" and "Today" appear on
     * two lines wherever the text is drawn with newlines honoured. The next three entries are
     * built the same way, each splitting two words across two lines.
     */
    val deadline_today = mapOf("en" to "Deadline\nToday")
    val deadline_tomorrow = mapOf("en" to "Deadline\nTomorrow")
    val live_jobs = mapOf("en" to "Live\nJobs")
    val posted_today = mapOf("en" to "Posted\nToday")
    /**
     * The value keeps the period after "Govt", while govt_job further down holds "Govt Job"
     * without the period or the plural. Each is read through its own property, and the two never
     * share text.
     */
    val govt_jobs = mapOf("en" to "Govt. Jobs")
    val browse_category = mapOf("en" to "Browse Category")
    val tender_eoi = mapOf("en" to "Tender/EOI")
    val opening_date = mapOf("en" to "Opening Date")
    val end_date = mapOf("en" to "End Date")
    /**
     * The slash is plain display text. This object never splits a value on it.
     */
    val phone_email = mapOf("en" to "Phone/Email")
    val password = mapOf("en" to "Password")
    val forgot_password = mapOf("en" to "Forgot Password")
    val apply = mapOf("en" to "Apply")
    val login_required = mapOf("en" to "Login Required")
    val login = mapOf("en" to "Login")
    /**
     * create_new_account and create_an_account hold near-identical phrases in separate maps.
     * Changing one wording does not update the other.
     */
    val create_new_account = mapOf("en" to "Create New Account")
    val create_an_account = mapOf("en" to "Create An Account")
    val name = mapOf("en" to "Name")
    val full_name = mapOf("en" to "Full Name")
    val email = mapOf("en" to "Email")
    val phone = mapOf("en" to "Phone")
    /**
     * A Kotlin identifier cannot begin with a digit, so the leading underscore makes this name
     * legal. The value has eleven characters: the two digits 0 and 1 followed by nine capital X
     * letters.
     */
    val _01xxxxxxxxx = mapOf("en" to "01XXXXXXXXX")
    val confirm_password = mapOf("en" to "Confirm Password")
    val sign_up = mapOf("en" to "Sign Up")
    /**
     * The value ends with a comma and then a space, so any text concatenated directly after it
     * stays separated. Trimming it would join the next word onto the comma.
     */
    val i_agree_with_tele_jobs_terms_and_conditions = mapOf("en" to "আমি টেলি জবসের ব্যবহারের শর্তাদিতে সম্মত, ")
    val condition = mapOf("en" to "শর্তাবলী")
    val subscribe_to_telejobs_news = mapOf("en" to "টেলি জবস নিউজলেটার এ সাবস্ক্রাইব করুন.")
    /**
     * current_password, new_password and confirm_new_password are three distinct labels. A
     * change-password form that shows all three needs three separate lookups.
     */
    val current_password = mapOf("en" to "Current Password")
    val new_password = mapOf("en" to "New Password")
    val confirm_new_password = mapOf("en" to "Confirm New Password")
    /**
     * continue is a hard keyword in Kotlin and can't be used bare as a property name. The trailing
     * underscore avoids the clash without backticks.
     */
    val continue_ = mapOf("en" to "Continue")
    val save = mapOf("en" to "Save")
    /**
     * The \n splits the sentence after "Password", and the value ends with "your" plus a trailing
     * space. Text appended by plain concatenation therefore reads as one sentence, for example
     * value + "inbox" gives "...to your inbox". Removing the trailing space would fuse the two
     * words.
     */
    val we_have_sent_you_one_time_password_otp_to_your = mapOf("en" to "We have sent you One Time Password\n(OTP) to your ")
    val please_enter_otp = mapOf("en" to "Please Enter OTP")
    /**
     * verify_otp, verify and verify_password overlap in wording but are separate maps, so each
     * screen's button text can be changed on its own.
     */
    val verify_otp = mapOf("en" to "Verify OTP")
    val verify = mapOf("en" to "Verify")
    val verify_password = mapOf("en" to "Verify Password")
    val resend_otp = mapOf("en" to "Resend OTP")
    /**
     * The value "Unexpected Error" is shorter than the property name suggests. Callers see only
     * the value, so the name is no reliable guide to what is shown.
     */
    val an_unexpected_error_occurred = mapOf("en" to "Unexpected Error")
    val server_error = mapOf("en" to "Server Error")
    /**
     * The initializer continues on the next line. Kotlin accepts a break right after = because the
     * expression is not yet complete. The apostrophe in the value needs no escape inside a
     * double-quoted string, while the name replaces it with an underscore because identifiers
     * can't hold one.
     */
    val couldn_t_reach_to_the_server_please_check_your_internet_connection =
        mapOf("en" to "Couldn't reach to the server. Please, check your internet connection.")
    /**
     * Two \n escapes split this greeting into three lines: the one-word "Hello!", the welcome
     * line, and the closing sentence.
     */
    val hello_welcome_back_to_jobseeker_login_you_are_just_a_step_away_from_your_dream_job =
        mapOf("en" to "Hello!\nWelcome Back to Jobseeker Login\nYou are just a step away from your dream job.")
    val email_address = mapOf("en" to "Email Address")
    val enter_your_password = mapOf("en" to "Enter your password")
    val enter_your_current_password = mapOf("en" to "Enter your current password")
    val enter_password = mapOf("en" to "Enter password")
    val enter_confirm_password = mapOf("en" to "Enter confirm password")
    /**
     * enter_email_or_phone, otp and enter_otp follow the same split as password and enter_password
     * above: a bare label plus a separate prompt sentence, each in its own map.
     */
    val enter_email_or_phone = mapOf("en" to "Enter email or phone")
    val otp = mapOf("en" to "OTP")
    val enter_otp = mapOf("en" to "Enter OTP")
    val select_language = mapOf("en" to "Select Language")
    val language = mapOf("en" to "Language")
    /**
     * The number in parentheses is fixed text inside the value. This object has no formatting
     * step, so nothing is substituted into it at lookup.
     */
    val unknown_error_1001 = mapOf("en" to "Unknown Error(1001)")
    /**
     * The \n breaks the message after the first sentence, so the request to log in again starts on
     * its own line.
     */
    val your_session_is_expired_please_login_and_try_again = mapOf("en" to "Your session is expired.\nPlease login and try again")
    /**
     * The three confirmation questions share the "Are you sure you want to" start but differ in
     * their last word. They are stored whole, not built from a common prefix, so rewording the
     * shared part means editing each one.
     */
    val are_you_sure_you_want_to_logout = mapOf("en" to "Are you sure you want to logout?")
    val are_you_sure_you_want_to_unfollow = mapOf("en" to "Are you sure you want to unfollow?")
    val are_you_sure_you_want_to_delete = mapOf("en" to "Are you sure you want to delete?")
    val tender = mapOf("en" to "Tender")
    val about_us = mapOf("en" to "About Us")
    /**
     * The ampersand is an ordinary character in a Kotlin string and needs no escaping here. The
     * same applies to trust_safety a few lines below.
     */
    val terms_condition = mapOf("en" to "Terms & Condition")
    val blog = mapOf("en" to "Blog")
    val policies = mapOf("en" to "Policies")
    val privacy_policy = mapOf("en" to "Privacy Policy")
    val trust_safety = mapOf("en" to "Trust & Safety")
    val help_center = mapOf("en" to "Help Center")
    /**
     * The value is "FAQS" in capitals with a trailing S, not the lowercase form of the name.
     * Display follows the value.
     */
    val faq = mapOf("en" to "FAQS")
    val contact_us = mapOf("en" to "Contact Us")
    val dashboard = mapOf("en" to "Dashboard")
    val error = mapOf("en" to "Error")
    val ok = mapOf("en" to "OK")
    val apply_online = mapOf("en" to "Apply Online")
    val not_found = mapOf("en" to "Not Found")
    val job_id = mapOf("en" to "Job ID")
    val vacancy = mapOf("en" to "Vacancy")
    val send_otp = mapOf("en" to "Send OTP")
    val no_rules = mapOf("en" to "No Rules")
    val select_an_option = mapOf("en" to "Select an option")
    val upload = mapOf("en" to "Upload")
    val total_opening = mapOf("en" to "Total Opening")
    val published_date = mapOf("en" to "Published Date")
    val deadline = mapOf("en" to "Deadline")
    val show_all = mapOf("en" to "Show All")
    val no_document_available = mapOf("en" to "No Document Available")
    val about_us_description = mapOf("en" to "about us description ")
    val privacy_policy_description = mapOf("en" to "privacy policy description ")
    val terms_condition_description = mapOf("en" to "terms condition description ")
    val applied_job = mapOf("en" to "Applied Job")
    val password_change_successfully = mapOf("en" to "Password Change Successfully")
    val update = mapOf("en" to "Update")
    val messages = mapOf("en" to "Messages")
    val job_alerts = mapOf("en" to "Job Alerts")
    /**
     * shortlist and shortlisted differ only by tense. A toggle that switches between the two
     * states has to read both entries.
     */
    val shortlist = mapOf("en" to "Shortlist")
    val shortlisted = mapOf("en" to "Shortlisted")
    val job_wishlisted = mapOf("en" to "Job Wishlisted")
    val company_followed = mapOf("en" to "Company Followed")
    val details_not_found = mapOf("en" to "Details Not found")
    /**
     * The wrapped line belongs to this declaration. Kotlin keeps parsing after = until the
     * expression ends, so the line break has no effect on the value.
     */
    val job_details_not_available_at_this_moment =
        mapOf("en" to "Job details not available at this moment")
    /**
     * The name repeats the whole sentence. Every reference elsewhere must match it character for
     * character, and renaming it means renaming each use.
     */
    val teletalk_job_does_not_charge_any_fee_at_any_stage_of_the_recruitment_process_please_note_that_teletalk_job_is_an_equal_employment_organization_any_form_of_persuasion_will_disqualify_the_candidature =
        mapOf("en" to "Teletalk Job does not charge any fee at any stage of the recruitment process.Please note that Teletalk Job is an equal employment organization. Any form of persuasion will disqualify the candidature.")
    val organization_information = mapOf("en" to "Organization Information")
    /**
     * Many topics come as a pair, a short "No ... found" phrase and a longer "... not available at
     * this moment" sentence, kept in separate maps like no_govt_job_found and the entry below it.
     */
    val no_govt_job_found = mapOf("en" to "No Govt Job found")
    val govt_job_not_available_at_this_moment =
        mapOf("en" to "Govt Job not available at this moment")
    /**
     * The value does not mention applied jobs. It also differs from no_job_found only in the case
     * of "job", so an exact string comparison between the two values fails.
     */
    val no_applied_job_found = mapOf("en" to "No job found")
    val no_applied_job_found_yet = mapOf("en" to "You don't apply any job yet")
    val short_name = mapOf("en" to "Short Name")
    val no_job_found = mapOf("en" to "No Job found")
    val job_not_available_at_this_moment = mapOf("en" to "Job not available at this moment")
    val job_found = mapOf("en" to "Job Found")
    val search_your_job_here = mapOf("en" to "Search Your Job Here")
    /**
     * The upper case is stored in the value itself rather than applied at display time, as with
     * add_new_experience and save_changes further down.
     */
    val find_your_job = mapOf("en" to "FIND YOUR JOB")
    val filter = mapOf("en" to "Filter")
    val apply_filter = mapOf("en" to "Apply Filter")
    val no_category_found = mapOf("en" to "No Category found")
    val private_job_category_not_available_at_this_moment =
        mapOf("en" to "Private job category not available at this moment")
    val no_tender_found = mapOf("en" to "No Tender found")
    val tender_not_available_at_this_moment = mapOf("en" to "Tender not available at this moment")
    val teletalk_pathshala = mapOf("en" to "Teletalk Pathshala")
    val no_video_found = mapOf("en" to "No Video found")
    val video_not_available_at_this_moment = mapOf("en" to "Video not available at this moment")
    val hot_job_not_available_at_this_moment =
        mapOf("en" to "Hot job not available at this moment")
    val applied_jobs = mapOf("en" to "Applied Jobs")
    val my_wishlist = mapOf("en" to "My Wishlist")
    val wishlist_jobs = mapOf("en" to "Wishlist Jobs")
    val followed_company = mapOf("en" to "Followed Company")
    val my_resume = mapOf("en" to "My Resume")
    /**
     * all_jobs_cv holds "All Jobs CV" and all_job_cv further down holds "All Job CV". The two
     * names differ by one letter, and so do the two values.
     */
    val all_jobs_cv = mapOf("en" to "All Jobs CV")
    val personalised_cv = mapOf("en" to "Personalised CV")
    val transaction_billing = mapOf("en" to "<![CDATA[Transaction & Billing]]>")
    val account = mapOf("en" to "Account")
    val change_password = mapOf("en" to "Change Password")
    val logout = mapOf("en" to "Logout")
    val app_version = mapOf("en" to "App Version")
    val login_and_enjoy_all_features = mapOf("en" to "Login and enjoy all features")
    val all_job_cv = mapOf("en" to "All Job CV")
    val share_resume = mapOf("en" to "Share Resume")
    val address = mapOf("en" to "Address")
    /**
     * The value ends with a space, so a number or word joined after it stays separated. "years " +
     * "5" gives "years 5".
     */
    val years = mapOf("en" to "years ")
    val objective_career_summary = mapOf("en" to "Objective/Career Summary")
    val skills = mapOf("en" to "Skills")
    val other_benefits = mapOf("en" to "Other Benefits")
    val no_skills_added = mapOf("en" to "No Skills Added")
    val experience = mapOf("en" to "Experience")
    val no_experiences_added = mapOf("en" to "No Experiences Added")
    /**
     * present holds a single word, and present_salary builds no text from it. Each is a full,
     * independent value.
     */
    val present = mapOf("en" to "Present")
    val present_salary = mapOf("en" to "Present Salary")
    val expected_salary = mapOf("en" to "Expected Salary")
    val resume = mapOf("en" to "Resume")
    val languages = mapOf("en" to "Languages")
    val no_language_added = mapOf("en" to "No Language Added")
    val education = mapOf("en" to "Education")
    val no_education_added = mapOf("en" to "No Education Added")
    val signature = mapOf("en" to "Signature")
    val employment_status = mapOf("en" to "Employment Status")
    val career_level = mapOf("en" to "Career Level")
    val qualification = mapOf("en" to "Qualification")
    val work_place = mapOf("en" to "Work Place")
    val job_search = mapOf("en" to "Job Search")
    val job_location = mapOf("en" to "Job Location")
    val offered_salary = mapOf("en" to "Offered Salary")
    val job_description = mapOf("en" to "Job Description")
    val experience_skills = mapOf("en" to "Experience & Skills")
    val company = mapOf("en" to "Company")
    val job_context = mapOf("en" to "Job Context")
    val categories = mapOf("en" to "Categories")
    val founded_in = mapOf("en" to "Founded In")
    val company_size = mapOf("en" to "Company Size")
    val no_category = mapOf("en" to "No Category")
    val company_name = mapOf("en" to "Company Name")
    val select_industry_type = mapOf("en" to "Select Industry type")
    val designation = mapOf("en" to "Designation")
    val department = mapOf("en" to "Department")
    val responsibilities = mapOf("en" to "Responsibilities")
    val start_date = mapOf("en" to "Start Date")
    val currently_working = mapOf("en" to "Currently Working")
    val add_new_experience = mapOf("en" to "ADD NEW EXPERIENCE")
    val reference = mapOf("en" to "Reference")
    val other_details = mapOf("en" to "Other Details")
    val overview = mapOf("en" to "Overview")
    /**
     * The "(Bangla)" variants of name fields are separate entries from their plain counterparts.
     * Here a space comes before the parenthesis, while the parent-name variants below have no
     * space.
     */
    val name_bangla = mapOf("en" to "Name (Bangla)")
    val profile_headline = mapOf("en" to "Profile Headline")
    val profile_video_resume_url = mapOf("en" to "Video Resume URL")
    val profile_image = mapOf("en" to "Profile Image")
    val career_objective = mapOf("en" to "Career Objective")
    val career_summary = mapOf("en" to "Career Summary")
    val select_job_type = mapOf("en" to "Select Job Type")
    val select_employment_type = mapOf("en" to "Select Employment Type")
    val save_changes = mapOf("en" to "SAVE CHANGES")
    val personal_info = mapOf("en" to "Personal Info")
    /**
     * The apostrophe in the displayed text becomes an underscore in the property name, since
     * Kotlin identifiers can't contain one. Four parent-name entries follow this pattern.
     */
    val mother_s_name = mapOf("en" to "Mother's Name")
    val mother_s_name_bangla = mapOf("en" to "Mother's Name(Bangla)")
    val father_s_name = mapOf("en" to "Father's Name")
    val father_s_name_bangla = mapOf("en" to "Father's Name(Bangla)")
    val date_of_birth = mapOf("en" to "Date of Birth")
    /**
     * Prompts starting with "Select" live apart from the plain field labels declared later, such
     * as religion and gender. Each is its own map, so where both should change, both need editing.
     */
    val select_religion = mapOf("en" to "Select Religion")
    val select_gender = mapOf("en" to "Select Gender")
    val spouse_name = mapOf("en" to "Spouse Name")
    val birth_certificate_no = mapOf("en" to "Birth Certificate No")
    val national_id_no = mapOf("en" to "National Id No")
    val passport_no = mapOf("en" to "Passport No")
    val passport_expired_date = mapOf("en" to "Passport Expired Date")
    val driving_license_no = mapOf("en" to "Driving License No")
    val driving_license_validity = mapOf("en" to "Driving License Validity")
    val select_nationality = mapOf("en" to "Select Nationality")
    val select_quotas = mapOf("en" to "Select Quotas")
    val select_blood_group = mapOf("en" to "Select Blood Group")
    /**
     * The error text names the one item that failed. The similar fetch messages further down are
     * likewise separate, fixed strings rather than one template with a blank.
     */
    val division_fetch_failed = mapOf("en" to "Division fetch failed")
    val present_address = mapOf("en" to "Present Address")
    val post_code = mapOf("en" to "Post Code")
    val post_office = mapOf("en" to "Post Office")
    val care_of = mapOf("en" to "Care Of")
    val permanent_address = mapOf("en" to "Permanent Address")
    /**
     * A two-line, shorter variant of this text exists as same_as_present_address. The two values
     * share no storage.
     */
    val permanent_address_same_as_present_address =
        mapOf("en" to "Permanent address Same as Present Address")
    val loading = mapOf("en" to "Loading")
    val select_division = mapOf("en" to "Select Division")
    val select_district = mapOf("en" to "Select District")
    val select_thana = mapOf("en" to "Select Thana")
    val profile = mapOf("en" to "Profile")
    val job_apply = mapOf("en" to "Job Apply")
    val personal_information = mapOf("en" to "Personal Information")
    val education_training = mapOf("en" to "Education & Training")
    val employment = mapOf("en" to "Employment")
    val training = mapOf("en" to "Training")
    val certificates = mapOf("en" to "Certificates")
    val notice = mapOf("en" to "Notice")
    val result_admit_card = mapOf("en" to "Result & Admit Card")
    /**
     * The file types, pixel sizes and the 100 Kb figure in these messages are plain text. Nothing
     * in this object inspects an image, so the numbers stay as written whatever limit the checking
     * code actually applies.
     */
    val only_image_allowed = mapOf("en" to "Only (jpg, jpeg, png) Image Allowed")
    val image_size_must_be_300x300_px = mapOf("en" to "Image size must be 300x300 px")
    val image_is_too_big_max_100_kb = mapOf("en" to "Image is too big. max 100 Kb")
    val image_size_must_be_300x80_px = mapOf("en" to "image size must be 300x80 px")
    val no_face_found = mapOf("en" to "No face found")
    val multiple_face_found = mapOf("en" to "Multiple face found")
    /**
     * The three trailing dots are ordinary characters, not a single ellipsis character, and they
     * are shown as stored.
     */
    val finding_face_form_image = mapOf("en" to "Finding face form image...")
    val failed_to_convert_bitmap = mapOf("en" to "Failed to convert bitmap")
    val download_advertisement_file = mapOf("en" to "Download Advertisement File")
    val otp_send_successfully = mapOf("en" to "Otp Send successfully")
    val remove_successfully = mapOf("en" to "Remove successfully")
    val update_successfully = mapOf("en" to "Update successfully")
    val private_hot_jobs = mapOf("en" to "Private Hot Jobs")
    val website_not_available = mapOf("en" to "Website not available")
    val no_jobs_found = mapOf("en" to "No Jobs Found")
    val no_jobs_available_at_this_moment = mapOf("en" to "No jobs available at this moment")
    /**
     * The PDF-only wording here and in only_pdf_allow below is message text. This object filters
     * no files.
     */
    val personal_cv_only_pdf_file_allowed = mapOf("en" to "Personal CV (only PDF file allowed)")
    val select_your_resume = mapOf("en" to "Select Your Resume")
    val only_pdf_allow = mapOf("en" to "Only PDF allow")
    val verify_one_time_password_otp = mapOf("en" to "Verify One Time Password(OTP)")
    val field_is_required = mapOf("en" to "Field is Required")
    /**
     * The value reads "Password mismatch", not the wording the name spells out. Callers get the
     * value.
     */
    val password_don_t_match = mapOf("en" to "Password mismatch")
    val advanced_search = mapOf("en" to "Advanced Search")
    /**
     * The trailing space keeps any word appended after "More" separated from it.
     */
    val more = mapOf("en" to "More ")
    val notification = mapOf("en" to "Notification")
    val notification_settings = mapOf("en" to "Notification Settings")
    val job_type = mapOf("en" to "Job Type")
    val employment_type = mapOf("en" to "Employment Type")
    val religion = mapOf("en" to "Religion")
    val gender = mapOf("en" to "Gender")
    val age = mapOf("en" to "Age")
    val marital_status = mapOf("en" to "Marital Status")
    val select_marital_status = mapOf("en" to "Select marital status")
    val nationality = mapOf("en" to "Nationality")
    val quota = mapOf("en" to "Quota")
    val blood_group = mapOf("en" to "Blood Group")
    val division = mapOf("en" to "Division")
    val district = mapOf("en" to "District")
    val thana = mapOf("en" to "Thana")
    val industry_type = mapOf("en" to "Industry Type")
    val cancel_editing = mapOf("en" to "Cancel Editing")
    /**
     * The \n splits the phrase after "Same as", so this value spans two lines, unlike the longer
     * one-line variant declared earlier.
     */
    val same_as_present_address = mapOf("en" to "Same as\nPresent Address")
    /**
     * This failure message and the next are plain strings with no slot for a cause. Any detail
     * from the failed request has to be joined by the caller.
     */
    val failed_to_fetch_common_list = mapOf("en" to "Failed to fetch common list")
    val failed_to_get_educations = mapOf("en" to "Failed to get Educations")
    /**
     * Each education level label keeps its slash as displayed text, and the labels appear in order
     * from the PSC level to the Masters level. Kotlin gives that source order no meaning, so any
     * ordered list shown to users has to be built by the reading code.
     */
    val psc_equivalent_level = mapOf("en" to "PSC/Equivalent Level")
    val jsc_equivalent_level = mapOf("en" to "JSC/Equivalent Level")
    val ssc_equivalent_level = mapOf("en" to "SSC/Equivalent Level")
    val hsc_equivalent_level = mapOf("en" to "HSC/Equivalent Level")
    val graduation_equivalent_level = mapOf("en" to "Graduation/Equivalent Level")
    val masters_equivalent_level = mapOf("en" to "Masters/Equivalent Level")
    val level = mapOf("en" to "Level")
    val registration = mapOf("en" to "Registration")
    val roll = mapOf("en" to "Roll")
    val college = mapOf("en" to "College")
    val school = mapOf("en" to "School")
    val passing_year = mapOf("en" to "Passing Year")
    val board = mapOf("en" to "Board")
    val exam = mapOf("en" to "Exam")
    val group = mapOf("en" to "Group")
    val result_type = mapOf("en" to "Result Type")
    val result = mapOf("en" to "Result")
    val exam_name = mapOf("en" to "Exam Name")
    val subject = mapOf("en" to "Subject")
    val duration = mapOf("en" to "Duration")
    val institute_name = mapOf("en" to "Institute Name")
    /**
     * The select_* prompts in this block pair with the bare labels just above, such as board with
     * select_board and exam with select_exam. Renaming a field means editing both.
     */
    val select_board = mapOf("en" to "Select Board")
    val select_exam = mapOf("en" to "Select Exam")
    val select_group = mapOf("en" to "Select Group")
    val select_result_type = mapOf("en" to "Select Result Type")
    val select_subject = mapOf("en" to "Select Subject")
    val select_duration = mapOf("en" to "Select Duration")
    val select_institute_name = mapOf("en" to "Select Institute Name")
    val no_training_added_yet = mapOf("en" to "No Training Added yet")
    val training_name = mapOf("en" to "Training Name")
    val training_institute = mapOf("en" to "Training Institute")
    val training_description = mapOf("en" to "Training Description")
    val course_description = mapOf("en" to "Course Description")
    val no_certificate_added_yet = mapOf("en" to "No Certificate Added yet")
    val certificate_name = mapOf("en" to "Certificate Name")
    val provider = mapOf("en" to "Provider")
    val issue_date = mapOf("en" to "Issue Date")
    val expired_date = mapOf("en" to "Expired Date")
    val certificate_file = mapOf("en" to "Certificate File")
    val experience_update = mapOf("en" to "Experience Update")
    val my_profile = mapOf("en" to "My Profile")
    val all_jobs_by_teletalk = mapOf("en" to "© Alljobs By teletalk")
    val download = mapOf("en" to "Download")
    val attachment = mapOf("en" to "Attachment")
    val see_notice = mapOf("en" to "See Notice")
    val no_notice = mapOf("en" to "No Notice")
    val no_notice_available_at_this_moment = mapOf("en" to "No notice available at this moment")
    /**
     * The value ends with a colon and no space. Anything concatenated directly after it touches
     * the colon, so "Short Form:" + "ABC" gives "Short Form:ABC".
     */
    val short_form = mapOf("en" to "Short Form:")
    val published = mapOf("en" to "Published")
    val govt_job = mapOf("en" to "Govt Job")
    val general = mapOf("en" to "General")
    val reference_update = mapOf("en" to "Reference Update")
    val add_new_reference = mapOf("en" to "Add New Reference")
    val language_update = mapOf("en" to "Language Update")
    val add_new_language = mapOf("en" to "Add New Language")
    val no_skill_select = mapOf("en" to "No Skill Select")
    val no_skills_found = mapOf("en" to "No Skills Found")
    val openings = mapOf("en" to "Openings")
    val sign_in = mapOf("en" to "Sign In")
    val create_one = mapOf("en" to "Create One!")
    val no_account = mapOf("en" to "No Account")
    val submit = mapOf("en" to "Submit")
    val next = mapOf("en" to "Next")
    val failed_to_send_otp = mapOf("en" to "Failed to send OTP")
    /**
     * The value is a single word with no punctuation or trailing space. Any sentence built around
     * it comes from concatenation elsewhere.
     */
    val please = mapOf("en" to "Please")
    val already_have_an_account = mapOf("en" to "Already have an account!")
    val sending_otp = mapOf("en" to "Sending OTP...")
    val you_are_not_a_premium_member = mapOf("en" to "You are not a premium member!")
    /**
     * Unlike the OTP notice near the top, this value ends at "at" with no trailing space. A value
     * concatenated directly after it runs into the last word unless the caller adds a space.
     */
    val you_are_a_premium_user_your_premium_pack_will_expire_at = mapOf("en" to "You are a premium user. Your premium pack will expire at")
    val cancel = mapOf("en" to "Cancel")
    /**
     * The question ends with an exclamation mark rather than a question mark, and the text is
     * shown exactly as stored.
     */
    val are_you_sure_you_want_to_change_the_profile_information = mapOf("en" to "Are you sure you want to change the profile information!")
    val result_verified_ssc_hsc = mapOf("en" to "Result Verified (SSC & HSC)")
    val result_verify = mapOf("en" to "Result Verify")
    val verify_result = mapOf("en" to "Verify Result")
    val packages = mapOf("en" to "Packages")
    /**
     * The \n breaks each of these three status labels into two short lines.
     */
    val general_user = mapOf("en" to "General\nUser")
    val premium_user = mapOf("en" to "Premium\nUser")
    val profile_verified = mapOf("en" to "Profile\nVerified")
    val want_to_be_a_premiur_user = mapOf("en" to "প্রিমিয়াম সদস্য হতে চান")
    val alljobs_teletalk_com_bd = mapOf("en" to "jobportal.example")
    /**
     * The leading underscore is needed because the name would otherwise start with a digit. The
     * backslash escapes keep the inner double quotes as literal characters. The value carries its
     * own list number, as do the entries numbered 2, 3 and 4 that follow at intervals, so
     * inserting or reordering a step means editing those digits by hand.
     */
    val _1_package_wise_subscription_fee_of_premium_member = mapOf("en" to "1. Package wise subscription fee of \"Premium member\"")
    val benifits_of_premium_menmber = mapOf("en" to "2. প্রিমিয়াম সদস্যের সুবিধা")
    /**
     * This value ends with a space and then a colon. The entry for step 4 below uses the same " :"
     * ending.
     */
    val _3_example_for_sms_format = mapOf("en" to "3. Example for SMS format :")
    val no_result_available_at_this_moment = mapOf("en" to "No Result available at this moment")
    val no_admit_card_found = mapOf("en" to "No admit card found")
    val no_admit_card_available_at_this_moment = mapOf("en" to "No admit card available at this moment")
    val for_renewal_of_premium_membership = mapOf("en" to "4. For renewal of Premium membership :")
    /**
     * Four string literals are joined with + into one value. Each piece except the last ends with
     * a space, which keeps the sentences apart after joining. The third and fourth pieces repeat
     * the texts of the two entries declared a few lines below, whose names end in _purpose and
     * _purpose_details. These are independent copies, so editing one does not change the other.
     */
    val teletalk_about_us = mapOf("en" to "Teletalk Jobs is a global online employment solution catering to both job seekers and employers in need of skilled individuals. Originally established as a job board, our vision extends beyond to become a comprehensive provider of career management, recruitment, and talent management products and services on a global scale. " +
            "Our success and future growth hinge on innovation, as we continuously strive to reshape conventional notions about work. Through the introduction of new technologies, tools, and practices, we actively contribute to improving the lives and workforce performance of individuals worldwide. " +
            "Teletalk Jobs' Purpose: Why We Do What We Do " +
            "At Teletalk Jobs, our mission is to bring humanity and opportunity to the job market, thereby enriching lives, fostering business growth, and contributing to the betterment of communities globally.")
    /**
     * Headings and their detail texts come in pairs through to why_teletalk_jobs_details. A
     * heading holds only the title line, and its _details partner holds the paragraph.
     */
    val teletalk_jobs_purpose = mapOf("en" to "Teletalk Jobs' Purpose: Why We Do What We Do")
    val teletalk_jobs_purpose_details = mapOf("en" to "At Teletalk Jobs, our mission is to bring humanity and opportunity to the job market, thereby enriching lives, fostering business growth, and contributing to the betterment of communities globally.")
    val teletalk_jobs_vision = mapOf("en" to "Teletalk Jobs' Vision: Who We Want to Be")
    val teletalk_jobs_vision_details = mapOf("en" to "Our vision is to be the foremost global talent platform, seamlessly connecting jobs and people to facilitate mutually beneficial opportunities.")
    val teletalk_jobs_mission = mapOf("en" to "Teletalk Jobs' Mission: How We Deliver That Vision")
    val teletalk_jobs_mission_details = mapOf("en" to "We are dedicated to creating and delivering the finest recruiting media, technologies, and platforms for connecting employers with suitable candidates and helping individuals find meaningful employment. Every day, we strive to assist our customers in making informed hiring decisions while aiding job seekers in finding fulfilling careers.")
    val why_teletalk_jobs = mapOf("en" to "Why Teletalk Jobs?")
    val why_teletalk_jobs_details = mapOf("en" to "Teletalk Jobs, driven by cutting-edge technology, delivers pertinent profiles to employers and relevant job opportunities to seekers across various industries, experience levels, and geographical locations. Our goal is to assist employers in not only finding high-quality candidates but also streamlining the hiring process for efficiency and cost savings. Ultimately, we aim to empower our users to make informed decisions that enhance their return on investment.")
    val teletalk_job_portal = mapOf("en" to "Teletalk Job Portal")
    /**
     * Three literals are concatenated here. The first two end with a space, so the joined
     * paragraph keeps a space between sentences, and deleting one of those spaces would fuse two
     * sentences.
     */
    val teletalk_job_portal_details = mapOf("en" to "Established in Dhaka in 2004, Teletalk Jobs Bangladesh operates from its head office with a presence in six other cities: Chittagong, Khulna, Rajshahi, Sylhet, Rangpur, and Barishal. " +
            "Recognizing our commitment to excellence, the Bangladesh Army has chosen to collaborate with Teletalk Jobs Bangladesh, leveraging our robust platform to help warriors transition into suitable career opportunities in the corporate world. " +
            "Furthermore, our initiative reaches job seekers throughout Bangladesh, connecting employers with rural talent and breaking down traditional barriers in the hiring process.")
    /**
     * The escaped quotes keep the two quoted names inside the text as literal double quotes.
     */
    val teletalk_privacy_policy = mapOf("en" to "Welcome to Alljobs by Teletalk, an online job-related platform dedicated to connecting job seekers with employment opportunities and assisting employers in finding the right talent. We are committed to safeguarding your privacy and ensuring the security of your personal information. This Privacy Policy outlines how we collect, use, and protect the data gathered through www.jobportal.example (referred to as \"Alljobs by Teletalk\" or \"the Website\").")
    /**
     * From here the privacy-policy texts alternate between short section titles and full
     * sentences, each its own map. Nothing links a title to its sentences except the code that
     * displays them.
     */
    val information_we_collect = mapOf("en" to "Information We Collect")
    val when_you_register_an_account_we_may_collect_personal_information_such_as_your_name_email_address_contact_number_and_resume = mapOf("en" to "When you register an account, we may collect personal information such as your name, email address, contact number, and resume.")
    val usage_data = mapOf("en" to "Usage Data")
    val we_may_gather_information_about_your_interactions_with_the_website = mapOf("en" to "We may gather information about your interactions with the Website, including pages visited, search queries, and job applications.")
    val device_information = mapOf("en" to "Device Information")
    val we_may_collect_information_about_the_device_you_use_to_access_alljobs_by_teletalk = mapOf("en" to "We may collect information about the device you use to access Alljobs by Teletalk, including the device type, operating system, and browser details.")
    val how_we_use_your_information = mapOf("en" to "How We Use Your Information")
    val providing_services = mapOf("en" to "Providing Services")
    val your_personal_information_is_utilized_to_provide_you_with_personalized_job_recommendations = mapOf("en" to "Your personal information is utilized to provide you with personalized job recommendations, facilitate job applications, and enhance your overall experience on the platform.")
    val improving_services = mapOf("en" to "Improving Services")
    val collected_data_helps_us_analyze_user_behavior = mapOf("en" to "Collected data helps us analyze user behavior, improve our services, and tailor our offerings to better meet your needs.")
    val data_security = mapOf("en" to "Data Security")
    val protection_measures = mapOf("en" to "Protection Measures")
    val we_implement_industry_standard_security_measures_to_safeguard_your_personal_information_from_unauthorized_access = mapOf("en" to "We implement industry-standard security measures to safeguard your personal information from unauthorized access, disclosure, alteration, and destruction.")
    val secure_transactions = mapOf("en" to "Secure Transactions")
    val all_financial_transactions_on_alljobs_by_teletalk_are_conducted_through_secure_and_encrypted_channels = mapOf("en" to "All financial transactions on Alljobs by Teletalk are conducted through secure and encrypted channels.")
    val cookies_and_tracking = mapOf("en" to "Cookies and Tracking")
    val cookies = mapOf("en" to "Cookies")
    val we_use_cookies_to_enhance_user_experience = mapOf("en" to "We use cookies to enhance user experience, track preferences, and collect statistical information about website usage.")
    val third_party_tracking = mapOf("en" to "Third-Party Tracking")
    val third_party_analytics_services_may_be_used_to_gather_and_analyze_data_regarding_user_behavior_on_the_website = mapOf("en" to "Third-party analytics services may be used to gather and analyze data regarding user behavior on the Website.")
    val information_sharing = mapOf("en" to "Information Sharing")
    val third_party_services = mapOf("en" to "Third-Party Services")
    val we_may_share_your_information_with_trusted_third_party_service_providers_to_facilitate_the_functioning_of_the_website_and_deliver_services = mapOf("en" to "We may share your information with trusted third-party service providers to facilitate the functioning of the Website and deliver services.")
    val legal_compliance = mapOf("en" to "Legal Compliance")
    val information_may_be_disclosed_in_response_to_legal_requirements_or_when_necessary_to_protect_our_rights = mapOf("en" to "Information may be disclosed in response to legal requirements or when necessary to protect our rights, property, or safety.")
    val your_choices = mapOf("en" to "Your Choices")
    val account_settings = mapOf("en" to "Account Settings")
    val you_have_the_option_to_review_and_update_your_account_information_through_the_settings_on_alljobs_by_teletalk = mapOf("en" to "You have the option to review and update your account information through the settings on Alljobs by Teletalk.")
    val communication_preferences = mapOf("en" to "Communication Preferences")
    val you_can_manage_your_communication_preferences_by_opting_in_or_out_of_certain_notifications = mapOf("en" to "You can manage your communication preferences by opting in or out of certain notifications.")
    val changes_to_privacy_policy = mapOf("en" to "Changes to Privacy Policy")
    val updates = mapOf("en" to "Updates")
    val this_privacy_policy_is_subject_to_periodic_updates = mapOf("en" to "This Privacy Policy is subject to periodic updates. Any changes will be communicated through the Website.")
    val privacy_policy_contact_us = mapOf("en" to "If you have any questions or concerns regarding this Privacy Policy or your data, please contact us at [contact@jobportal.example]. By using Alljobs by Teletalk, you agree to the terms outlined in this Privacy Policy.")
    /**
     * As in the privacy text above, the backslash escapes put literal double quotes around the two
     * quoted names in this value.
     */
    val teletalk_terms_and_conditions = mapOf("en" to "Welcome to Alljobs by Teletalk, a job-related platform aimed at connecting job seekers with employment opportunities and aiding employers in finding the right talent. By accessing or using www.jobportal.example (referred to as \"Alljobs by Teletalk\" or \"the Website\"), you agree to comply with and be bound by the following terms and conditions. Please read these terms carefully before using our services.")
    val acceptance_of_terms = mapOf("en" to "Acceptance of Terms")
    val by_using_alljobs_by_teletalk = mapOf("en" to "By using Alljobs by Teletalk, you acknowledge that you have read, understood, and agree to be bound by these Terms and Conditions.")
    val these_terms_and_conditions_may_be_updated_periodically = mapOf("en" to "These Terms and Conditions may be updated periodically, and continued use of the Website constitutes acceptance of any changes.")
    val user_accounts = mapOf("en" to "User Accounts")
    val to_access_certain_features_of_alljobs_by_teletalk = mapOf("en" to "To access certain features of Alljobs by Teletalk, users may be required to create an account.")
    val users_are_responsible_for_maintaining_the_confidentiality_of_their_account_credentials_and_agree_to_notify_us_immediately_of_any_unauthorized_use = mapOf("en" to "Users are responsible for maintaining the confidentiality of their account credentials and agree to notify us immediately of any unauthorized use.")
    /**
     * Unlike most long entries here, the name does not spell out the sentence it holds. Its
     * content can only be learned from the value.
     */
    val resume_terms = mapOf("en" to "By submitting your resume to Alljobs by Teletalk, you grant permission for both your Alljobs resume and any personalized versions to be shared with recruiters. This facilitates potential employers in accessing your professional information to consider you for suitable job opportunities.")
    val user_responsibilities = mapOf("en" to "User Responsibilities")
    val users_agree_to_provide_accurate = mapOf("en" to "Users agree to provide accurate, current, and complete information when creating an account or using our services.")
    val users_are_responsible_for_the_content_they_submit = mapOf("en" to "Users are responsible for the content they submit, including resumes, job applications, and any other information shared on the platform.")
    val prohibited_activities = mapOf("en" to "Prohibited Activities")
    val users_are_prohibited_from_engaging_in_any_activities_that_may_violate_applicable_laws = mapOf("en" to "Users are prohibited from engaging in any activities that may violate applicable laws, infringe upon the rights of others, or disrupt the functioning of Alljobs by Teletalk")
    val prohibited_activities_include_but_are_not_limited_to_the_submission_of_false_information = mapOf("en" to "Prohibited activities include but are not limited to the submission of false information, unauthorized access, and the transmission of harmful content.")
    val job_postings_and_application = mapOf("en" to "Job Postings and Application")
    /**
     * A longer version of this sentence appears further down with an added clause and a closing
     * period. The two are separate maps, so editing one leaves the other as is.
     */
    val employers_are_responsible_for_the_accuracy_and_legality_of_job_postings = mapOf("en" to "Employers are responsible for the accuracy and legality of job postings")
    val job_seekers_are_responsible_for_the_accuracy_of_the_information_provided_in_their_resumes_and_job_applications = mapOf("en" to "Job seekers are responsible for the accuracy of the information provided in their resumes and job applications.")
    val intellectual_property = mapOf("en" to "Intellectual Property")
    val all_content_and_materials_on_alljobs_by_teletalk = mapOf("en" to "All content and materials on Alljobs by Teletalk, including logos, trademarks, and text, are the property of Teletalk and are protected by intellectual property laws.")
    val users_may_not_use = mapOf("en" to "Users may not use, reproduce, or distribute any content from the Website without prior written consent.")
    val disclaimer_of_warranties = mapOf("en" to "Disclaimer of Warranties")
    val alljobs_by_teletalk_provides_services = mapOf("en" to "Alljobs by Teletalk provides services \"as is\" without warranties of any kind, either expressed or implied.")
    val we_do_not_guarantee_the_accuracy = mapOf("en" to "We do not guarantee the accuracy, completeness, or reliability of any content on the platform.")
    val limitation_of_liability = mapOf("en" to "Limitation of Liability")
    val alljobs_by_teletalk_shall_not_be_liable_for_any_direct = mapOf("en" to "Alljobs by Teletalk shall not be liable for any direct, indirect, incidental, or consequential damages arising from the use of our services.")
    val we_are_not_responsible_for_the_actions_of_users_or_third_parties_on_the_platform = mapOf("en" to "We are not responsible for the actions of users or third parties on the platform.")
    val termination_of_services = mapOf("en" to "Termination of Services")
    val alljobs_by_teletalk_reserves_the_right_to_suspend_or_terminate_user_accounts_and_services_at_our_discretion = mapOf("en" to "Alljobs by Teletalk reserves the right to suspend or terminate user accounts and services at our discretion.")
    val users_may_terminate_their_accounts_by_following_the_provided_procedures = mapOf("en" to "Users may terminate their accounts by following the provided procedures.")
    val governing_law = mapOf("en" to "Governing Law")
    val these_terms_and_conditions_are_governed_by_the_laws_of = mapOf("en" to "These Terms and Conditions are governed by the laws of [Jurisdiction], without regard to its conflict of law principles.")
    /**
     * The trust and safety texts follow the same scheme as the policy sections above: title
     * entries such as user_verification, each followed by one or two full-sentence entries.
     */
    val user_verification = mapOf("en" to "User Verification")
    val alljobs_by_teletalk_encourages_users_to_provide_accurate_and_verifiable_information_when_creating_accounts_and_profiles = mapOf("en" to "Alljobs by Teletalk encourages users to provide accurate and verifiable information when creating accounts and profiles.")
    val we_employ_various_measures_to_verify_user_identities = mapOf("en" to "We employ various measures to verify user identities, including email verification and, in some cases, additional authentication methods.")
    val content_integrity = mapOf("en" to "Content Integrity")
    val employers_are_responsible_for_the_accuracy_and_legality_of_job_postings_ensuring_that_they_provide_clear_and_truthful_information_about_the_offered_positions = mapOf("en" to "Employers are responsible for the accuracy and legality of job postings, ensuring that they provide clear and truthful information about the offered positions.")
    val job_seekers_are_responsible_for_the_accuracy_of_the_information_presented_in_their_resumes_and_job_applications = mapOf("en" to "ob seekers are responsible for the accuracy of the information presented in their resumes and job applications.")
    val anti_fraud_measures = mapOf("en" to "Anti-Fraud Measures")
    val alljobs_by_teletalk_employs_anti_fraud_measures_to_detect_and_prevent_fraudulent_activities_on_the_platform = mapOf("en" to "Alljobs by Teletalk employs anti-fraud measures to detect and prevent fraudulent activities on the platform.")
    val users_are_encouraged_to_report_any_suspicious_activities_or_communications_promptly = mapOf("en" to "Users are encouraged to report any suspicious activities or communications promptly.")
    val privacy_and_data_security = mapOf("en" to "Privacy and Data Security")
    val we_are_committed_to_protecting_the_privacy_and_security_of_user_data = mapOf("en" to "We are committed to protecting the privacy and security of user data. Our Privacy Policy outlines the collection, use, and protection of personal information.")
    val alljobs_by_teletalk_employs_industry_standard_security_measures_to_safeguard_user_data_from_unauthorized_access_or_disclosure = mapOf("en" to "Alljobs by Teletalk employs industry-standard security measures to safeguard user data from unauthorized access or disclosure.")
    val reporting_and_enforcement = mapOf("en" to "Reporting and Enforcement")
    val users_are_encouraged_to_report_any_violations_of_our_trust_and_safety_policy_or_suspicious_activities_on_the_platform = mapOf("en" to "Users are encouraged to report any violations of our Trust and Safety Policy or suspicious activities on the platform.")
    val alljobs_by_teletalk_reserves_the_right_to_investigate_reported_incidents_and_take_appropriate_action = mapOf("en" to "Alljobs by Teletalk reserves the right to investigate reported incidents and take appropriate action, including the suspension or termination of user accounts.")
    /**
     * Headings in this block are short noun phrases without a final period, and the sentences
     * under them end with one.
     */
    val communication_guidelines = mapOf("en" to "Communication Guidelines")
    val users_are_expected_to_communicate_professionally_and_respectfully_on_the_platform = mapOf("en" to "Users are expected to communicate professionally and respectfully on the platform.")
    val any_form_of_harassment = mapOf("en" to "Any form of harassment, discrimination, or offensive behavior is strictly prohibited.")
    val user_education = mapOf("en" to "User Education")
    val alljobs_by_teletalk_provides_resources_and_guidelines_to_educate_users = mapOf("en" to "Alljobs by Teletalk provides resources and guidelines to educate users about potential risks and best practices on the platform.")
    val users_are_encouraged_to_review_and_adhere_to_these_guidelines_to_ensure_a_positive_and_secure_experience = mapOf("en" to "Users are encouraged to review and adhere to these guidelines to ensure a positive and secure experience.")
    val compliance_with_laws = mapOf("en" to "Compliance with Laws")
    val users_are_required_to_comply_with_all_applicable_laws_and_regulations_while_using_alljobs_by_teletalk = mapOf("en" to "Users are required to comply with all applicable laws and regulations while using Alljobs by Teletalk.")
    val any_activities_that_violate_the_law_or_infringe_upon_the_rights_of_others_are_strictly_prohibited = mapOf("en" to "Any activities that violate the law or infringe upon the rights of others are strictly prohibited.")
    /**
     * Kotlin rejects two properties with the same name in one object, so any new entry added after
     * this one needs a name not already used above.
     */
    val issue = mapOf("en" to "Issue")
}
