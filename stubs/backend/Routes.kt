// Stand-in for the app's REST backend: the route table (method + path under /api/v1/) and its handlers,
// written from the requests AllJobsRepositoryImpl sends and the DTOs it decodes.
package backend

import java.util.Base64

internal class Route(val auth: Boolean, val handler: Req.() -> Res)

private val st get() = Backend.store

internal val routes: Map<String, Route> = buildMap {
    fun r(key: String, auth: Boolean = false, run: Req.() -> Res) = put(key, Route(auth, run))

    // accounts, OTPs, passwords
    r("POST users/login") { login() }
    r("POST users/verify-login") { verifyLogin() }
    r("POST users/login-by-google") { socialLogin("GOOGLE", s("id_token")) }
    r("POST users/login-by-facebook") { socialLogin("FACEBOOK", s("id_token")) }
    r("POST users/login-by-linkedin") { socialLogin("LINKEDIN", s("code")) }
    r("POST users/register") { register(social = false) }
    r("POST users/register-by-social") { register(social = true) }
    r("POST otps/register/send") { otpForRegister(social = false) }
    r("POST otps/register-by-social/send") { otpForRegister(social = true) }
    r("PUT otps/verify-email") { verifyOtp("email") }
    r("PUT otps/verify-phone") { verifyOtp("phone_number") }
    r("PUT users/forgot-password") { forgotPassword() }
    r("PUT users/reset-password") { resetPassword() }
    r("PUT users/update-password", auth = true) { changePassword() }
    r("POST users/verify-password", auth = true) { passwordCheck() ?: ok("Password verified", "পাসওয়ার্ড যাচাই হয়েছে") }
    r("PUT users/update-device", auth = true) { deviceToken() }
    r("POST otps/send", auth = true) { otpForPhoneChange() }
    r("PUT users/update-phone", auth = true) { updatePhone() }
    r("POST otps/send-email-verify-url", auth = true) { emailVerifyUrl() }

    // profile, personal information, notification settings, CV
    r("GET job-seeker-profiles/details", auth = true) { ok("Profile details", "প্রোফাইলের তথ্য", "details" to profileDetails(me)) }
    r("PUT job-seeker-profiles/update", auth = true) { profileUpdate() }
    r("GET job-seeker-profiles/info", auth = true) { ok("Profile info", "প্রোফাইলের তথ্য", "details" to profileInfo(me)) }
    r("PUT job-seeker-profiles/notification-settings/update", auth = true) { notificationSettings() }
    r("GET job-seeker-profiles/total-list", auth = true) { ok("Dashboard totals", "ড্যাশবোর্ডের হিসাব", "details" to totals(me)) }
    r("GET job-seeker-profiles/cv-pdf", auth = true) {
        ok("CV generated", "সিভি তৈরি হয়েছে", "cvData" to Base64.getEncoder().encodeToString(pdf(cvLines(me))))
    }
    r("GET job-seeker-profiles/public-details", auth = true) { ok("CV details", "সিভির তথ্য", "details" to publicDetails(me)) }
    r("PUT job-seeker-profiles/resume", auth = true) { resumeUpload() }
    r("GET job-seeker-informations/details", auth = true) { ok("Personal information", "ব্যক্তিগত তথ্য", "details" to personalInfo(me)) }
    r("PUT job-seeker-informations/update-personal-info", auth = true) { updatePersonalInfo() }
    r("PUT job-seeker-informations/update-address-info", auth = true) { updateAddress() }

    // utilities
    r("GET job-utilities-quotas") {
        Res(200, mapOf("count" to st.quotas.size, "message" to "Quotas retrieved successfully", "quotas" to st.quotas, "status" to "success", "statusCode" to 200))
    }
    r("GET divisions") { listRes("divisions", st.divisions) }
    r("GET districts") { listRes("districts", st.districts.filter { q("divisionId").isEmpty() || it["div_code"] == int(q("divisionId")) }) }
    r("GET thanas") { listRes("thanas", st.thanas.filter { q("districtId").isEmpty() || it["dist_code"] == int(q("districtId")) }) }
    r("GET job-utilities-categories/list") { listRes("jobUtilitiesCategories", st.categories.map { it - "icon" - "created_at" }) }
    r("GET industry-types") { listRes("industryTypes", st.industryTypes) }
    r("GET job-utilities-skills") { listRes("jobUtilitiesSkills", st.skills) }

    // CV sections
    r("GET job-seeker-experiences", auth = true) { listRes("experiences", me.list("experiences").map(::experienceView)) }
    r("POST job-seeker-experiences/create", auth = true) { experience() }
    r("PUT job-seeker-experiences/update", auth = true) { experience() }
    r("DELETE job-seeker-experiences/remove", auth = true) { removeItem("experiences", "Experience", "অভিজ্ঞতা") }
    r("GET job-seeker-skills", auth = true) {
        listRes("skills", me.ints("skill_ids").map { id -> mapOf("skill_id" to id, "job-utilities-skill" to st.skills.find { it["id"] == id }) })
    }
    r("PUT job-seeker-skills/update", auth = true) { updateSkills() }
    r("GET job-seeker-languages", auth = true) { listRes("languages", me.list("languages").map { it + ("reareading" to it["reading"]) + ("user_profile_id" to me["id"]) }) }
    r("POST job-seeker-languages/create", auth = true) { language() }
    r("PUT job-seeker-languages/update", auth = true) { language() }
    r("GET job-seeker-references", auth = true) { listRes("references", me.list("references")) }
    r("POST job-seeker-references/create", auth = true) { reference() }
    r("PUT job-seeker-references/update", auth = true) { reference() }
    r("GET job-seeker-trainings", auth = true) { listRes("trainings", me.list("trainings")) }
    r("POST job-seeker-trainings/create", auth = true) { training() }
    r("PUT job-seeker-trainings/update", auth = true) { training() }
    r("GET job-seeker-certificates", auth = true) { listRes("certificates", me.list("certificates")) }
    r("POST job-seeker-certificates/create", auth = true) { certificate() }
    r("PUT job-seeker-certificates/update", auth = true) { certificate() }
    r("PUT job-seeker-certificates/remove", auth = true) { removeItem("certificates", "Certificate", "সার্টিফিকেট") }
    r("GET job-seeker-educations/common-list") { ok("Education lists", "শিক্ষার তালিকা", "jobSeekerEducations" to st.education) }
    r("GET job-seeker-educations/details", auth = true) { ok("Education details", "শিক্ষার তথ্য", "details" to educationDetails(me)) }
    r("PUT job-seeker-educations/update", auth = true) { updateEducation() }
    r("PUT job-seeker-educations/verify", auth = true) { verifyResult() }

    // public job lists and details
    r("GET published-jobs/total-list") { ok("Totals", "মোট হিসাব", "details" to jobTotals()) }
    r("GET published-jobs/search") { search() }
    r("GET tenders/list") { listRes("tenders", st.tenders.filter { it["is_draft"] != true }.sortedByDescending { date(it["publish_date"]) }) }
    r("GET private-jobs/cat-list") {
        listRes("privateCatJobs", st.categories.map { c -> c + ("global_private_jobs" to published().filter { it["category_id"] == c["id"] }.map { mapOf("id" to it["id"]) }) })
    }
    r("GET private-jobs/list") { privateJobList() }
    r("GET private-jobs/hot-list") { listRes("privateHotJobs", published().filter { it["is_hot"] == true }.map(st::privateJobView)) }
    r("GET private-jobs/recruiter-hot-list") {
        listRes("privateHotJobs", st.recruiters.mapNotNull { rec ->
            published().filter { it["recruiter_id"] == rec["id"] && it["is_hot"] == true }.takeIf { it.isNotEmpty() }
                ?.let { jobs -> rec + ("private_jobs" to jobs.map { mapOf("id" to it["id"], "job_title" to it["job_title"], "job_title_bn" to it["job_title_bn"]) }) }
        })
    }
    r("GET private-jobs/public-details") { details(st.privateJob(q("id")), st::privateJobView) }
    r("GET govt-jobs/org-list") { listRes("govtOrgJobs", st.govtOrgs.map(st::govtOrgView)) }
    r("GET govt-jobs/list") { govtList { q("orgId").isEmpty() || it["organization_id"] == int(q("orgId")) } }
    r("GET govt-jobs/public-details") { details(st.govtJob(q("id")), st::govtJobView) }
    r("GET govt-jobs/notice-list") { govtList { it["is_notice"] == true } }
    r("GET govt-jobs/result-list") { govtList { it["is_result"] == true } }
    r("GET govt-jobs/admit-card-list") { govtList { it["admit_card"] == true } }

    // notices, notifications, videos, feedback
    r("GET notices/list") { noticeList("notices", st.notices, "seen_notices") }
    r("GET notices/public-details") {
        st.notices.find { it["id"] == int(q("id")) }?.let { ok("Notice details", "নোটিশের বিস্তারিত", "details" to it) }
            ?: fail(404, "Notice not found", "নোটিশ পাওয়া যায়নি")
    }
    r("GET notices/urgent-list") { noticeList("notices", st.notices.filter { it["is_urgent"] == true }, "seen_urgent") }
    r("GET notices/no-of-new-item", auth = true) {
        ok("New items", "নতুন আইটেম", "details" to mapOf(
            "noOfNewNotice" to st.notices.count { it["id"] !in me.ints("seen_notices") },
            "noOfNewNotification" to st.userNotifications(me).count { it["id"] !in me.ints("seen_notifications") },
            "noOfUrgentNotice" to st.notices.count { it["is_urgent"] == true && it["id"] !in me.ints("seen_urgent") }))
    }
    r("GET notifications/list", auth = true) { noticeList("notifications", st.userNotifications(me), "seen_notifications") }
    r("GET blog-videos/list") { listRes("blogVideoPosts", st.blogVideos.filter { it["draft"] != true }) }
    r("POST feedbacks/create") { feedback() }

    // wishlist, followed organisations, applications
    r("GET wishlists/list", auth = true) { listRes("wishlists", me.list("wishlists").filter { (q("type") == "1") == (it["govt_job_id"] != null) }.reversed().map { wishlistView(it) }) }
    r("POST wishlists/create", auth = true) { wishlist(add = true) }
    r("PUT wishlists/remove", auth = true) { wishlist(add = false) }
    r("GET organization-followers/list", auth = true) {
        listRes("orgFollowers", me.list("followers").filter { (q("type") == "1") == (it["followed_govt_organization_id"] != null) }.reversed().map { followerView(it) })
    }
    r("POST organization-followers/create", auth = true) { follow(add = true) }
    r("PUT organization-followers/unfollow", auth = true) { follow(add = false) }
    r("GET private-job-applies/list", auth = true) { listRes("privateJobApplies", me.list("private_applies").reversed().map { applyView(it) }) }
    r("POST private-job-applies/create", auth = true) { applyForJob() }
    r("PUT private-job-applies/update", auth = true) { updateApply() }
    r("PUT private-job-applies/remove", auth = true) {
        if (me.list("private_applies").removeIf { it["id"] == i("id") }) ok("Application withdrawn", "আবেদন প্রত্যাহার করা হয়েছে")
        else fail(400, "Application not found", "আবেদন পাওয়া যায়নি")
    }
    r("GET govt-job-applies/list", auth = true) {
        listRes("govtJobApplies", me.list("govt_applies").reversed().map { a ->
            val job = st.govtJob(a["govt_job_id"])
            a + mapOf("job_seeker_id" to me["job_seeker_id"], "post_name" to job?.get("job_title"), "organization_name" to st.org(job?.get("organization_id"))?.get("name"))
        })
    }
}

// ---------------------------------------------------------------- common pieces

/** A list answer: one page of [items] (page/limit, or all with skipLimit=YES or no paging) and count = all items. */
private fun Req.listRes(key: String, items: List<Any?>): Res {
    val page = q("page").toIntOrNull()
    val limit = q("limit").toIntOrNull()
    val shown = if (q("skipLimit") == "YES" || (page == null && limit == null)) items
    else items.drop(((page ?: 1).coerceAtLeast(1) - 1) * (limit ?: 20).coerceAtLeast(1)).take((limit ?: 20).coerceAtLeast(1))
    return ok("Data retrieved successfully", "তথ্য পাওয়া গেছে", key to shown, "count" to items.size)
}

/** For routes whose body carries the password from the confirm dialog: it must be the user's own. */
private fun Req.passwordCheck(): Res? {
    if (!has("password")) return null
    val c = Check(this)
    if (s("password").isEmpty()) c.add("password", "Password is required", "পাসওয়ার্ড আবশ্যক")
    else if (s("password") != me["password"]) c.add("password", "Incorrect password", "পাসওয়ার্ড সঠিক নয়")
    return c.result()
}

private val emailRegex = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
private val phoneRegex = Regex("^8801[3-9]\\d{8}$")

private fun Check.email(r: Req, key: String = "email") {
    if (r.s(key).isNotEmpty() && !emailRegex.matches(r.s(key))) add(key, "Enter a valid email address", "সঠিক ইমেইল ঠিকানা দিন")
}

private fun Check.phone(r: Req, key: String = "phone_number") {
    if (r.s(key).isNotEmpty() && !phoneRegex.matches(Store.phone(r.s(key)))) add(key, "Enter a valid phone number", "সঠিক ফোন নম্বর দিন")
}

private fun Check.newPassword(r: Req, key: String) {
    if (r.s(key).isNotEmpty() && r.s(key).length < 6) add(key, "Password must be at least 6 characters", "পাসওয়ার্ড কমপক্ষে ৬ অক্ষরের হতে হবে")
}

/** The login identity in a body: ("phone_number", 8801…) or ("email", lower-cased). */
private fun Req.identity(): Pair<String, String> =
    if (s("phone_number").isNotEmpty()) "phone_number" to Store.phone(s("phone_number")) else "email" to s("email").lowercase()

private fun Req.noAccount(field: String): Res = Check(this).run {
    if (field == "email") add(field, "No account found with this email", "এই ইমেইলে কোনো অ্যাকাউন্ট নেই")
    else add(field, "No account found with this phone number", "এই ফোন নম্বরে কোনো অ্যাকাউন্ট নেই")
    result()!!
}

/** A social account id without its provider prefix: "google:abc" and "abc" name the same GOOGLE account. */
private fun socialId(type: String, raw: String) = raw.removePrefix(type.lowercase() + ":")

private fun Req.saveFile(upload: Upload, kind: String): String {
    val path = "uploads/${me["id"]}/$kind/${newCode().take(8)}-${upload.fileName.substringAfterLast('/').replace(Regex("[^\\w.-]"), "_")}"
    st.files[path] = upload
    return path
}

private fun Req.mine(key: String): String = me[key]?.toString() ?: ""

// ---------------------------------------------------------------- accounts

private fun Req.login(): Res {
    val (field, id) = identity()
    val c = Check(this)
    c.required(field, "password")
    c.result()?.let { return it }
    val u = st.findUser(field, id) ?: return noAccount(field)
    if (u["password"] != s("password")) {
        c.add("password", "Incorrect password", "পাসওয়ার্ড সঠিক নয়")
        return c.result()!!
    }
    return ok("Logged in successfully", "সফলভাবে লগইন হয়েছে", "token" to st.token(u))
}

private fun Req.verifyLogin(): Res {
    val (field, id) = identity()
    Check(this).apply { required(field) }.result()?.let { return it }
    return if (st.findUser(field, id) != null) ok("Account found", "অ্যাকাউন্ট পাওয়া গেছে") else noAccount(field)
}

/** The sign-in stand-ins hand the app "google:<id>" / "facebook:<id>" id tokens and a LinkedIn code "<id>" (a "linkedin:" prefix is allowed). */
private fun Req.socialLogin(type: String, credential: String): Res {
    if (credential.isEmpty()) return fail(400, "Invalid ${type.lowercase()} login", "সোশ্যাল লগইন সঠিক নয়")
    val id = socialId(type, credential)
    val u = st.findSocial(type, id)
    val details = mapOf("userNotFound" to (u == null), "token" to u?.let(st::token), "socialAccountId" to id,
        "accessToken" to credential, "name" to (u?.get("name") ?: ""), "email" to (u?.get("email") ?: ""))
    return if (u == null) ok("No account is linked to this social account, please register", "এই সোশ্যাল অ্যাকাউন্টে কোনো অ্যাকাউন্ট নেই, নিবন্ধন করুন", "details" to details)
    else ok("Logged in successfully", "সফলভাবে লগইন হয়েছে", "details" to details)
}

private fun Req.otpForRegister(social: Boolean): Res {
    val forRegister = has("phone_number")
    val email = s("email").lowercase()
    val phone = Store.phone(s("phone_number"))
    val c = Check(this)
    c.required("email", *(if (forRegister) arrayOf("phone_number") else emptyArray()))
    c.email(this); c.phone(this)
    if (st.findUser("email", email) != null) c.add("email", "This email is already registered", "এই ইমেইল দিয়ে আগেই নিবন্ধন করা হয়েছে")
    if (forRegister && st.findUser("phone_number", phone) != null) c.add("phone_number", "This phone number is already registered", "এই ফোন নম্বর দিয়ে আগেই নিবন্ধন করা হয়েছে")
    if (social) {
        c.required("social_account_id", "social_account_type")
        if (st.findSocial(s("social_account_type"), socialId(s("social_account_type"), s("social_account_id"))) != null) c.add("social_account_id", "This social account is already registered", "এই সোশ্যাল অ্যাকাউন্ট আগেই নিবন্ধিত")
    }
    c.result()?.let { res ->
        // The registration screen reads this answer as text with "msg" renamed, so errors[].msg is a plain string here.
        if (!forRegister || social) return res
        @Suppress("UNCHECKED_CAST")
        return Res(res.code, res.body + ("errors" to c.errors.map { e -> e + ("msg" to (e["msg"] as Map<String, String>)["en"]) }))
    }
    st.sendOtp(email, phone)
    return if (forRegister) ok("An OTP has been sent to your phone and email", "আপনার ফোন ও ইমেইলে একটি ওটিপি পাঠানো হয়েছে")
    else ok("An OTP has been sent to your new email", "আপনার নতুন ইমেইলে একটি ওটিপি পাঠানো হয়েছে")
}

private fun Req.verifyOtp(field: String): Res {
    val target = if (field == "email") s("email") else Store.phone(s("phone_number"))
    val c = Check(this)
    c.required(field, "otp")
    c.result()?.let { return it }
    if (!st.otpOk(target, s("otp"))) {
        c.add("otp", "Invalid or expired OTP", "ওটিপি সঠিক নয় অথবা মেয়াদ শেষ")
        return c.result()!!
    }
    return ok("OTP verified successfully", "ওটিপি সফলভাবে যাচাই হয়েছে")
}

private fun Req.register(social: Boolean): Res {
    val email = s("email").lowercase()
    val phone = Store.phone(s("phone_number"))
    val c = Check(this)
    c.required("name", "email", "phone_number", "password", "otp")
    c.email(this); c.phone(this); c.newPassword(this, "password")
    if (st.findUser("email", email) != null) c.add("email", "This email is already registered", "এই ইমেইল দিয়ে আগেই নিবন্ধন করা হয়েছে")
    if (st.findUser("phone_number", phone) != null) c.add("phone_number", "This phone number is already registered", "এই ফোন নম্বর দিয়ে আগেই নিবন্ধন করা হয়েছে")
    if (social) {
        c.required("social_account_type", "social_account_id")
        if (st.findSocial(s("social_account_type"), socialId(s("social_account_type"), s("social_account_id"))) != null) c.add("social_account_id", "This social account is already registered", "এই সোশ্যাল অ্যাকাউন্ট আগেই নিবন্ধিত")
    }
    if (c.errors.isEmpty() && !st.otpOk(phone, s("otp")) && !st.otpOk(email, s("otp"))) c.add("otp", "Invalid or expired OTP", "ওটিপি সঠিক নয় অথবা মেয়াদ শেষ")
    c.result()?.let { return it }
    val u = st.newUser(s("name"), email, phone, s("password"))
    u["subscribe"] = s("subscribe") == "true"
    if (social) u.list("social") += mutableMapOf<String, Any?>("type" to s("social_account_type"), "id" to socialId(s("social_account_type"), s("social_account_id")), "token" to s("social_token"))
    st.useOtp(phone, email)
    return ok("Registration completed successfully", "নিবন্ধন সফল হয়েছে", "token" to st.token(u), code = 201)
}

private fun Req.forgotPassword(): Res {
    val (field, id) = identity()
    Check(this).apply { required(field) }.result()?.let { return it }
    st.findUser(field, id) ?: return noAccount(field)
    st.sendOtp(id)
    return ok("An OTP has been sent to your ${if (field == "email") "email" else "phone"}", "আপনার ${if (field == "email") "ইমেইলে" else "ফোনে"} একটি ওটিপি পাঠানো হয়েছে")
}

private fun Req.resetPassword(): Res {
    val (field, id) = identity()
    val c = Check(this)
    c.required(field, "password", "confirm_password", "otp")
    c.newPassword(this, "password")
    if (s("confirm_password").isNotEmpty() && s("confirm_password") != s("password")) c.add("confirm_password", "Passwords do not match", "পাসওয়ার্ড মেলেনি")
    c.result()?.let { return it }
    val u = st.findUser(field, id) ?: return noAccount(field)
    if (!st.otpOk(id, s("otp"))) {
        c.add("otp", "Invalid or expired OTP", "ওটিপি সঠিক নয় অথবা মেয়াদ শেষ")
        return c.result()!!
    }
    u["password"] = s("password")
    st.useOtp(id)
    return ok("Your password has been reset, please log in", "আপনার পাসওয়ার্ড পরিবর্তন হয়েছে, লগইন করুন")
}

private fun Req.changePassword(): Res {
    val c = Check(this)
    c.required("current_password", "new_password")
    c.newPassword(this, "new_password")
    if (s("current_password").isNotEmpty() && s("current_password") != me["password"]) c.add("current_password", "Current password is incorrect", "বর্তমান পাসওয়ার্ড সঠিক নয়")
    if (c.errors.isEmpty() && s("new_password") == s("current_password")) c.add("new_password", "New password must differ from the current one", "নতুন পাসওয়ার্ড বর্তমানটির থেকে আলাদা হতে হবে")
    c.result()?.let { return it }
    me["password"] = s("new_password")
    return ok("Password changed successfully", "পাসওয়ার্ড পরিবর্তন হয়েছে")
}

private fun Req.deviceToken(): Res {
    Check(this).apply { required("device_token") }.result()?.let { return it }
    me["device_token"] = s("device_token")
    return ok("Device updated", "ডিভাইস হালনাগাদ হয়েছে")
}

private fun Req.otpForPhoneChange(): Res {
    val phone = Store.phone(s("phone_number"))
    val c = Check(this)
    c.required("phone_number"); c.phone(this)
    if (st.findUser("phone_number", phone)?.let { it !== me } == true) c.add("phone_number", "This phone number is already registered", "এই ফোন নম্বর দিয়ে আগেই নিবন্ধন করা হয়েছে")
    c.result()?.let { return it }
    st.sendOtp(phone)
    return ok("An OTP has been sent to your new phone", "আপনার নতুন ফোনে একটি ওটিপি পাঠানো হয়েছে")
}

private fun Req.updatePhone(): Res {
    val phone = Store.phone(s("phone_number"))
    val c = Check(this)
    c.required("phone_number", "otp"); c.phone(this)
    if (st.findUser("phone_number", phone)?.let { it !== me } == true) c.add("phone_number", "This phone number is already registered", "এই ফোন নম্বর দিয়ে আগেই নিবন্ধন করা হয়েছে")
    if (c.errors.isEmpty() && !st.otpOk(phone, s("otp"))) c.add("otp", "Invalid or expired OTP", "ওটিপি সঠিক নয় অথবা মেয়াদ শেষ")
    c.result()?.let { return it }
    me["phone_number"] = phone
    me["phone_verified"] = true
    st.useOtp(phone)
    return ok("Phone number updated successfully", "ফোন নম্বর হালনাগাদ হয়েছে", "token" to st.token(me))
}

private fun Req.emailVerifyUrl(): Res {
    if (me["email_verified"] == true) return fail(400, "Your email is already verified", "আপনার ইমেইল আগেই যাচাই করা হয়েছে")
    val code = newCode()
    st.verifyLinks[code] = mine("email").lowercase()
    println("[backend] e-mail verification link for ${mine("email")}: ${Backend.lastVerifyUrl(mine("email"))}")
    return ok("A verification link has been sent to your email", "আপনার ইমেইলে একটি যাচাই লিংক পাঠানো হয়েছে")
}

// ---------------------------------------------------------------- profile

private fun profileDetails(u: Obj): Map<String, Any?> = mapOf(
    "name_en" to u["name"], "name_bn" to u["name_bn"], "email" to u["email"], "phone_number" to u["phone_number"], "image" to u["image"],
    "signature" to u["signature"], "video_resume" to u["video_resume"], "resume" to u["resume"], "career_objective" to u["career_objective"],
    "career_summary" to u["career_summary"], "profile_headline" to u["profile_headline"], "preferred_job_type" to u["preferred_job_type"],
    "preferred_employment_type" to u["preferred_employment_type"], "package_expired_at" to u["package_expired_at"], "is_premium" to u["is_premium"],
    "profile_verified" to u["profile_verified"], "email_verified" to u["email_verified"],
    "ssc_is_verified" to (u.obj("education")["ssc_result_verified"] == true), "hsc_is_verified" to (u.obj("education")["hsc_result_verified"] == true))

private fun Req.profileUpdate(): Res {
    passwordCheck()?.let { return it }
    val email = s("email").lowercase()
    val phone = if (s("phone_number").isEmpty()) mine("phone_number") else Store.phone(s("phone_number"))
    val c = Check(this)
    c.required("name", "email")
    c.email(this); c.phone(this)
    if (email.isNotEmpty() && email != mine("email").lowercase()) {
        if (st.findUser("email", email) != null) c.add("email", "This email is already registered", "এই ইমেইল দিয়ে আগেই নিবন্ধন করা হয়েছে")
        else if (!st.otpOk(email, s("otp"))) c.add("otp", "Invalid or expired OTP for the new email", "নতুন ইমেইলের ওটিপি সঠিক নয়")
    }
    if (phone != mine("phone_number")) {
        if (st.findUser("phone_number", phone) != null) c.add("phone_number", "This phone number is already registered", "এই ফোন নম্বর দিয়ে আগেই নিবন্ধন করা হয়েছে")
        else if (!st.otpOk(phone, s("otp"))) c.add("otp", "Invalid or expired OTP for the new phone", "নতুন ফোনের ওটিপি সঠিক নয়")
    }
    c.result()?.let { return it }
    if (email != mine("email").lowercase()) { st.useOtp(email); me["email"] = email; me["email_verified"] = true }
    if (phone != mine("phone_number")) { st.useOtp(phone); me["phone_number"] = phone; me["phone_verified"] = true }
    me["name"] = s("name")
    for (k in listOf("name_bn", "career_objective", "career_summary", "profile_headline")) if (has(k)) me[k] = s(k)
    for (k in listOf("preferred_job_type", "preferred_employment_type")) if (has(k)) me[k] = i(k)
    if (s("is_edit_image") == "YES") files["image"]?.let { me["image"] = saveFile(it, "image") }
    if (s("is_edit_signature") == "YES") files["signature"]?.let { me["signature"] = saveFile(it, "signature") }
    if (s("removed_video_resume") == "YES") me["video_resume"] = ""
    files["video_resume"]?.let { me["video_resume"] = saveFile(it, "video") }
    return ok("Profile updated successfully", "প্রোফাইল হালনাগাদ হয়েছে")
}

private fun profileInfo(u: Obj): Map<String, Any?> = mapOf(
    "id" to u["id"], "user_id" to u["id"], "created_at" to u["created_at"], "date_joined" to u["created_at"], "is_active" to true,
    "last_updated" to u["last_updated"], "profile_headline" to u["profile_headline"], "preferred_job_type" to u["preferred_job_type"],
    "preferred_employment_type" to u["preferred_employment_type"], "send_all_notification" to u["send_all_notification"]) +
    listOf("notification_job_category", "notification_keyword", "notification_location", "notification_setting_keywords", "notification_job_grade").associateWith { u[it]?.takeIf { v -> v != "" } }

private fun Req.notificationSettings(): Res {
    passwordCheck()?.let { return it }
    val all = s("send_all_notification") != "NO"
    me["send_all_notification"] = all
    for (k in listOf("notification_job_category", "notification_setting_keywords", "notification_keyword", "notification_location", "notification_job_grade"))
        me[k] = if (all) "" else s(k)
    me["last_updated"] = nowIso()
    return ok("Notification settings updated successfully", "নোটিফিকেশন সেটিংস হালনাগাদ হয়েছে")
}

private fun totals(u: Obj): Map<String, Any?> = mapOf(
    "totalApplied" to u.list("private_applies").size + u.list("govt_applies").size,
    "totalShortListed" to u.list("private_applies").count { int(it["status"]) in 2..4 },
    "totalJobWishlisted" to u.list("wishlists").size,
    "totalFollowedOrganization" to u.list("followers").size)

private fun Req.resumeUpload(): Res {
    val file = files["resume"]
    val c = Check(this)
    if (file == null || file.bytes.isEmpty()) c.add("resume", "Please choose a CV file", "একটি সিভি ফাইল বাছাই করুন")
    else if (!file.fileName.lowercase().endsWith(".pdf") && !file.contentType.lowercase().contains("pdf")) c.add("resume", "Only PDF files are allowed", "শুধু পিডিএফ ফাইল গ্রহণযোগ্য")
    c.result()?.let { return it }
    me["resume"] = saveFile(file!!, "resume")
    return ok("Your CV has been uploaded successfully", "আপনার সিভি আপলোড হয়েছে")
}

private fun addressView(u: Obj, p: String): Map<String, Any?> {
    val info = u.obj("info")
    return mapOf(
        "${p}_division" to st.division(info["${p}_division_id"])?.let { it - "div_code" },
        "${p}_district" to st.district(info["${p}_district_id"])?.let { mapOf("dist_name_en" to it["dist_name_en"], "dist_name_bn" to it["dist_name_bn"]) },
        "${p}_thana" to st.thana(info["${p}_thana_id"])?.let { mapOf("thana_name_en" to it["thana_name_en"], "thana_name_bn" to it["thana_name_bn"]) })
}

private fun personalInfo(u: Obj): Map<String, Any?> {
    val info = u.obj("info")
    return info + addressView(u, "present") + addressView(u, "permanent") + mapOf(
        "driving_license_info" to info["license_no"]?.let { mapOf("license_no" to it, "validity" to info["validity"]) },
        "job_quota" to st.quotas.find { it["quota_code"] == int(info["quota_id"]) }?.let { mapOf("quota_name" to it["quota_name"]) },
        "ssc_is_verified" to (u.obj("education")["ssc_result_verified"] == true), "hsc_is_verified" to (u.obj("education")["hsc_result_verified"] == true))
}

private fun Req.updatePersonalInfo(): Res {
    passwordCheck()?.let { return it }
    val c = Check(this)
    c.required("mother_name", "father_name", "mother_name_bn", "father_name_bn", "dob")
    if (has("spouse_name")) c.required("spouse_name")
    if (s("passport_no").isNotEmpty()) c.required("passport_expired_at")
    if (s("license_no").isNotEmpty()) c.required("validity")
    c.date("dob", "passport_expired_at", "validity")
    if (s("nid_no").isNotEmpty() && (s("nid_no").any { !it.isDigit() } || s("nid_no").length !in listOf(10, 13, 17))) c.add("nid_no", "NID number must have 10, 13 or 17 digits", "এনআইডি নম্বর ১০, ১৩ বা ১৭ অঙ্কের হতে হবে")
    if (s("birth_certificate_no").isNotEmpty() && (s("birth_certificate_no").any { !it.isDigit() } || s("birth_certificate_no").length != 17)) c.add("birth_certificate_no", "Birth certificate number must have 17 digits", "জন্ম নিবন্ধন নম্বর ১৭ অঙ্কের হতে হবে")
    if (s("quota_id").isNotEmpty() && st.quotas.none { it["quota_code"] == i("quota_id") }) c.add("quota_id", "Unknown quota", "কোটা পাওয়া যায়নি")
    c.result()?.let { return it }
    val info = me.obj("info")
    for (k in listOf("mother_name", "father_name", "mother_name_bn", "father_name_bn", "dob", "spouse_name", "nationality", "birth_certificate_no",
        "nid_no", "passport_no", "passport_expired_at", "license_no", "validity")) if (has(k)) info[k] = s(k)
    for (k in listOf("religion", "gender", "marital_status", "blood_group", "quota_id")) if (has(k)) info[k] = i(k)
    if (info["marital_status"] != 1) info.remove("spouse_name")
    return ok("Personal information updated successfully", "ব্যক্তিগত তথ্য হালনাগাদ হয়েছে")
}

private fun Req.updateAddress(): Res {
    passwordCheck()?.let { return it }
    val same = s("same_as_present_address") == "true"
    val c = Check(this)
    for (p in if (same) listOf("present") else listOf("present", "permanent")) {
        c.required("${p}_division_id", "${p}_district_id", "${p}_thana_id", "${p}_post_office", "${p}_care_of", "${p}_post_code", "${p}_address")
        val dist = st.district(s("${p}_district_id"))
        if (s("${p}_division_id").isNotEmpty() && st.division(s("${p}_division_id")) == null) c.add("${p}_division_id", "Unknown division", "বিভাগ পাওয়া যায়নি")
        if (s("${p}_district_id").isNotEmpty() && dist?.get("div_code") != i("${p}_division_id")) c.add("${p}_district_id", "District is not in the chosen division", "জেলাটি এই বিভাগের নয়")
        if (s("${p}_thana_id").isNotEmpty() && st.thana(s("${p}_thana_id"))?.get("dist_code") != i("${p}_district_id")) c.add("${p}_thana_id", "Thana is not in the chosen district", "থানাটি এই জেলার নয়")
        if (s("${p}_post_code").isNotEmpty() && s("${p}_post_code").any { !it.isDigit() }) c.add("${p}_post_code", "Post code must be a number", "পোস্ট কোড সংখ্যা হতে হবে")
    }
    c.result()?.let { return it }
    val info = me.obj("info")
    for (p in listOf("present", "permanent")) {
        val from = if (same) "present" else p
        for (k in listOf("division_id", "district_id", "thana_id", "post_code")) info["${p}_$k"] = i("${from}_$k")
        for (k in listOf("post_office", "care_of", "address")) info["${p}_$k"] = s("${from}_$k")
    }
    info["same_as_present_address"] = same
    return ok("Address updated successfully", "ঠিকানা হালনাগাদ হয়েছে")
}

// ---------------------------------------------------------------- CV sections

/** Adds (no "id" in the body) or updates (by "id") one item of a per-user list after the password and field checks. */
private fun Req.upsert(listKey: String, what: String, whatBn: String, text: List<String>, numbers: List<String>, finish: (Obj) -> Unit = {}, checks: Check.() -> Unit): Res {
    passwordCheck()?.let { return it }
    val items = me.list(listKey)
    val existing = if (has("id")) items.find { it["id"] == i("id") } ?: return fail(400, "$what not found", "$whatBn পাওয়া যায়নি") else null
    Check(this).apply(checks).result()?.let { return it }
    val item = existing ?: linkedMapOf<String, Any?>("id" to st.nextId()).also { items += it }
    for (k in text) if (has(k)) item[k] = s(k)
    for (k in numbers) if (has(k)) item[k] = i(k)
    finish(item)
    return if (existing == null) ok("$what added successfully", "$whatBn যোগ করা হয়েছে", code = 201)
    else ok("$what updated successfully", "$whatBn হালনাগাদ হয়েছে")
}

private fun Req.removeItem(listKey: String, what: String, whatBn: String): Res {
    passwordCheck()?.let { return it }
    return if (me.list(listKey).removeIf { it["id"] == i("id") }) ok("$what deleted successfully", "$whatBn মুছে ফেলা হয়েছে")
    else fail(400, "$what not found", "$whatBn পাওয়া যায়নি")
}

private fun Check.range(r: Req, from: String, to: String) {
    date(from, to)
    if (errors.isEmpty() && r.s(from).isNotEmpty() && r.s(to).isNotEmpty() && r.s(to) < r.s(from)) add(to, "${to.replace('_', ' ').replaceFirstChar { it.uppercase() }} must be after the start", "শেষের তারিখ শুরুর পরে হতে হবে")
}

private fun experienceView(e: Obj): Map<String, Any?> = e + ("industry" to st.industryTypes.find { it["id"] == e["industry_type_id"] }?.let { mapOf("title" to it["title"]) })

private fun Req.experience(): Res {
    val running = s("is_running") == "YES"
    return upsert("experiences", "Experience", "অভিজ্ঞতা", listOf("company_name", "exp_title", "department", "job_location", "exp_description", "starting_date", "ending_date"), listOf("industry_type_id"),
        finish = { it["is_running"] = running; if (running) it.remove("ending_date") }) {
        required("company_name", "exp_title", "department", "job_location", "exp_description", "starting_date")
        if (!running) required("ending_date")
        if (s("industry_type_id").isNotEmpty() && st.industryTypes.none { it["id"] == i("industry_type_id") }) add("industry_type_id", "Unknown industry type", "ইন্ডাস্ট্রির ধরন পাওয়া যায়নি")
        range(this@experience, "starting_date", "ending_date")
    }
}

private fun Req.updateSkills(): Res {
    passwordCheck()?.let { return it }
    val ids = (body["skill_ids"] as? List<*>)?.mapNotNull(::int) ?: emptyList()
    if (ids.any { id -> st.skills.none { it["id"] == id } }) return fail(400, "Unknown skill", "দক্ষতা পাওয়া যায়নি", listOf(mapOf("path" to "skill_ids", "msg" to m("Unknown skill", "দক্ষতা পাওয়া যায়নি"))))
    me.ints("skill_ids").apply { clear(); addAll(ids.distinct()) }
    return ok("Skills updated successfully", "দক্ষতা হালনাগাদ হয়েছে")
}

private fun Req.language(): Res = upsert("languages", "Language", "ভাষা", listOf("name"), listOf("reading", "writing", "speaking", "listening")) {
    required("name")
    for (k in listOf("reading", "writing", "speaking", "listening")) if (has(k) && (i(k) ?: 0) !in 1..3) add(k, "Choose a level for $k", "দক্ষতার স্তর বাছাই করুন")
}

private fun Req.reference(): Res = upsert("references", "Reference", "রেফারেন্স", listOf("name", "email", "phone_number", "organization", "designation", "address"), emptyList()) {
    required("name", "email", "phone_number", "organization", "designation", "address")
    email(this@reference)
}

private fun Req.training(): Res = upsert("trainings", "Training", "প্রশিক্ষণ", listOf("course_title", "institute_name", "starting_date", "ending_date", "course_description"), emptyList()) {
    required("course_title", "institute_name", "starting_date", "ending_date", "course_description")
    range(this@training, "starting_date", "ending_date")
}

private fun Req.certificate(): Res {
    val file = files["certificate_file"]
    val needsFile = !has("id") || s("is_edit") == "YES"
    return upsert("certificates", "Certificate", "সার্টিফিকেট", listOf("certificate_name", "provider", "issue_date", "expired_at"), emptyList(),
        finish = { if (needsFile) it["certificate_file"] = saveFile(file!!, "certificate") }) {
        required("certificate_name", "provider")
        date("issue_date", "expired_at")
        if (needsFile && (file == null || file.bytes.isEmpty())) add("certificate_file", "Certificate file is required", "সার্টিফিকেট ফাইল আবশ্যক")
    }
}

private fun educationDetails(u: Obj): Map<String, Any?> {
    val e = u.obj("education")
    return e + mapOf("id" to u["id"], "ssc_group" to st.edu("examGroups", "group_value", e["ssc_group_id"])?.let { mapOf("group_name" to it["group_name"]) })
}

private fun Req.updateEducation(): Res {
    passwordCheck()?.let { return it }
    val level = s("exam_level").uppercase()
    val p = level.lowercase()
    val c = Check(this)
    val year = java.time.Year.now().value
    fun ids(vararg pairs: Pair<String, Boolean>) = pairs.forEach { (k, known) -> if ((i(k) ?: 0) <= 0) c.add(k, "${k.substringBefore('_').replaceFirstChar { it.uppercase() }} is required", "এই ঘরটি আবশ্যক") else if (!known) c.add(k, "Unknown value", "মান পাওয়া যায়নি") }
    when (level) {
        "PSC", "JSC" -> c.required("registration", "roll", "passing_year", "school_name")
        "SSC", "HSC" -> {
            c.required("registration", "roll", "passing_year", "result_type", "result")
            if (s(if (level == "SSC") "school_name" else "college_name").isEmpty()) c.add("school_name", "Institute name is required", "প্রতিষ্ঠানের নাম আবশ্যক")
            val boards = if (level == "SSC") "sscBoards" else "hscBoards"
            val exams = if (level == "SSC") "sscExams" else "hscExams"
            ids("board_id" to (st.edu(boards, "board_value", s("board_id")) != null), "exam_id" to (st.edu(exams, "exam_value", s("exam_id")) != null),
                "group_id" to (st.edu("examGroups", "group_value", s("group_id")) != null))
        }
        "GRA", "MAS" -> {
            c.required("result_type", "result", "passing_year", "duration")
            val exams = if (level == "GRA") "graduationExams" else "masterExams"
            val subjects = if (level == "GRA") "graduationSubjects" else "masterSubjects"
            ids("exam_id" to (st.edu(exams, "exam_value", s("exam_id")) != null), "subject_id" to (st.edu(subjects, "edu_sub_code", s("subject_id")) != null),
                "institute_id" to (st.edu("universities", "uni_code", s("institute_id")) != null))
            if (level == "GRA" && s("duration").isNotEmpty() && i("duration") == null) c.add("duration", "Duration must be a number of years", "মেয়াদ বছরের সংখ্যায় দিন")
        }
        else -> c.add("exam_level", "Exam level must be PSC, JSC, SSC, HSC, GRA or MAS", "পরীক্ষার স্তর সঠিক নয়")
    }
    if (s("passing_year").isNotEmpty() && (i("passing_year") ?: 0) !in 1950..year) c.add("passing_year", "Enter a valid passing year", "সঠিক পাসের সাল দিন")
    c.result()?.let { return it }
    val e = me.obj("education")
    if (level in listOf("PSC", "JSC", "SSC", "HSC")) { e["${p}_reg"] = s("registration"); e["${p}_roll"] = s("roll") }
    e["${p}_year"] = i("passing_year")
    when (level) {
        "PSC", "JSC" -> e["${p}_school"] = s("school_name")
        "SSC", "HSC" -> {
            if (level == "SSC") { e["ssc_school"] = s("school_name"); e["ssc_group_id"] = i("group_id"); e["ssc_subject_id"] = i("subject_id") }
            else { e["hsc_college"] = s("college_name"); e["hsc_subjects_id"] = i("subject_id") }
            for (k in listOf("result_type", "board_id", "exam_id")) e["${p}_$k"] = i(k)
            e["${p}_result"] = s("result")
            e["${p}_result_verified"] = false
        }
        else -> {
            for (k in listOf("result_type", "exam_id", "subject_id", "institute_id")) e["${p}_$k"] = i(k)
            e["${p}_result"] = s("result")
            e["${p}_duration"] = if (level == "GRA") i("duration") else s("duration")
        }
    }
    return ok("Education updated successfully", "শিক্ষাগত তথ্য হালনাগাদ হয়েছে")
}

/** Looks the SSC/HSC rows up in the seeded board results; a match marks the result verified and fills the profile's row. */
private fun Req.verifyResult(): Res {
    val levels = listOf("ssc", "hsc").filter { p -> listOf("board", "roll", "registration", "passing_year").any { s("${p}_$it").isNotEmpty() } }
    if (levels.isEmpty()) return fail(400, "Enter your SSC or HSC information", "এসএসসি বা এইচএসসির তথ্য দিন")
    val c = Check(this)
    levels.forEach { p -> c.required("${p}_board", "${p}_roll", "${p}_registration", "${p}_passing_year") }
    c.result()?.let { return it }
    val found = levels.associateWith { p ->
        val boards = st.education[if (p == "ssc") "sscBoards" else "hscBoards"].orEmpty()
        val board = boards.find { it["board_name"].toString().equals(s("${p}_board"), true) || it["board_value"] == i("${p}_board") }?.get("board_value")
        st.boardResults.find { it["exam"] == p.uppercase() && it["board"] == board && it["roll"] == s("${p}_roll") && it["registration"] == s("${p}_registration") && it["passing_year"] == s("${p}_passing_year") }
    }
    found.entries.firstOrNull { it.value == null }?.let { return fail(400, "${it.key.uppercase()} result not found, check the information", "${it.key.uppercase()} ফলাফল পাওয়া যায়নি, তথ্য যাচাই করুন") }
    val e = me.obj("education")
    found.forEach { (p, row) ->
        row!!
        e["${p}_board_id"] = row["board"]; e["${p}_roll"] = row["roll"]; e["${p}_reg"] = row["registration"]; e["${p}_year"] = int(row["passing_year"])
        e["${p}_result"] = row["result"]; e["${p}_result_type"] = row["result_type"]; e["${p}_exam_id"] = e["${p}_exam_id"] ?: 1
        if (p == "ssc") { e["ssc_school"] = row["school"]; e["ssc_group_id"] = row["group"] } else { e["hsc_college"] = row["school"]; e["hsc_subjects_id"] = row["group"] }
        e["${p}_result_verified"] = true
    }
    return ok("Result verified successfully", "ফলাফল সফলভাবে যাচাই হয়েছে")
}

// ---------------------------------------------------------------- CV views

private fun publicDetails(u: Obj): Map<String, Any?> {
    val info = u.obj("info")
    val e = u.obj("education")
    fun exam(list: String, key: String) = st.edu(list, "exam_value", e[key])?.let { mapOf("exam_name" to it["exam_name"]) }
    fun board(list: String, key: String) = st.edu(list, "board_value", e[key])?.let { mapOf("board_name" to it["board_name"]) }
    fun uni(key: String) = st.edu("universities", "uni_code", e[key])?.let { mapOf("uni_name" to it["uni_name"]) }
    fun subject(list: String, codeKey: String, key: String) = st.edu(list, codeKey, e[key])?.let { mapOf("edu_sub_name" to (it["edu_sub_name"] ?: it["group_name"])) }
    return mapOf(
        "id" to u["id"], "email" to u["email"], "user_profile_id" to u["id"],
        "job_seeker_information" to info + addressView(u, "present") + addressView(u, "permanent") + mapOf(
            "id" to u["id"], "name_en" to u["name"], "name_bn" to u["name_bn"], "image" to u["image"], "signature" to u["signature"], "mobile_phone" to u["phone_number"]),
        "job_seeker_profile" to mapOf(
            "id" to u["id"], "user_id" to u["id"], "career_objective" to u["career_objective"], "career_summary" to u["career_summary"],
            "profile_headline" to u["profile_headline"], "resume" to u["resume"],
            "job_seeker_experiences" to u.list("experiences").map(::experienceView),
            "job_seeker_languages" to u.list("languages"), "job_seeker_references" to u.list("references"), "job_seeker_courses" to u.list("trainings"),
            "job_seeker_skills" to u.ints("skill_ids").map { id -> mapOf("skill_id" to id, "utilities_skill" to st.skills.find { it["id"] == id }) }),
        "job_seeker_certificates" to u.list("certificates"),
        "job_seeker_education" to e + mapOf(
            "id" to u["id"], "ssc_exam" to exam("sscExams", "ssc_exam_id"), "ssc_board" to board("sscBoards", "ssc_board_id"),
            "hsc_exam" to exam("hscExams", "hsc_exam_id"), "hsc_board" to board("hscBoards", "hsc_board_id"), "hsc_subject" to subject("examGroups", "group_value", "hsc_subjects_id"),
            "gra_exam" to exam("graduationExams", "gra_exam_id"), "gra_institute" to uni("gra_institute_id"), "gra_subject" to subject("graduationSubjects", "edu_sub_code", "gra_subject_id"),
            "mas_exam" to exam("masterExams", "mas_exam_id"), "mas_institute" to uni("mas_institute_id")))
}

private fun cvLines(u: Obj): List<String> {
    val lines = mutableListOf(u["name"].toString(), "${u["email"]}  |  +${u["phone_number"]}", u["profile_headline"].toString(), "", "Career objective", u["career_objective"].toString(), "", "Experience")
    u.list("experiences").forEach { lines += "${it["exp_title"]}, ${it["company_name"]} (${it["starting_date"]} - ${it["ending_date"] ?: "present"})" }
    lines += listOf("", "Education")
    val e = u.obj("education")
    for (p in listOf("mas", "gra", "hsc", "ssc", "jsc", "psc")) if (e["${p}_year"] != null) lines += "${p.uppercase()} ${e["${p}_year"]}  ${e["${p}_result"] ?: ""}  ${e["${p}_school"] ?: e["${p}_college"] ?: ""}"
    lines += listOf("", "Trainings") + u.list("trainings").map { "${it["course_title"]}, ${it["institute_name"]}" }
    lines += listOf("", "Skills", u.ints("skill_ids").mapNotNull { id -> st.skills.find { it["id"] == id }?.get("skill_name") }.joinToString(", "))
    lines += listOf("", "Languages", u.list("languages").joinToString(", ") { it["name"].toString() })
    return lines
}

// ---------------------------------------------------------------- public lists

private fun published() = st.privateJobs.filter { it["status"] == 1 }.sortedByDescending { date(it["published_date"]) }

private fun Req.privateJobList(): Res {
    val recruiter = int(q("org").ifEmpty { q("recruitor") })
    val jobs = published().filter { (q("catId").isEmpty() || it["category_id"] == int(q("catId"))) && (recruiter == null || it["recruiter_id"] == recruiter) }
    return listRes("privateJobs", jobs.map(st::privateJobView))
}

private fun Req.govtList(filter: (Obj) -> Boolean): Res =
    listRes("govtJobs", st.govtJobs.filter { it["status"] == 1 && filter(it) }.sortedByDescending { date(it["published_date"]) }.map(st::govtJobView))

private fun details(job: Obj?, view: (Obj) -> Map<String, Any?>): Res {
    job ?: return fail(404, "Job not found", "চাকরিটি পাওয়া যায়নি")
    job["view_count"] = (int(job["view_count"]) ?: 0) + 1
    return ok("Job details", "চাকরির বিস্তারিত", "details" to view(job))
}

private fun jobTotals(): Map<String, Any?> {
    val all = st.govtJobs + st.privateJobs
    val tomorrow = java.time.LocalDate.now().plusDays(1).toString()
    return mapOf(
        "todayDeadlineJobs" to all.count { date(it["deadline_date"]) == today() }, "tomorrowDeadlineJobs" to all.count { date(it["deadline_date"]) == tomorrow },
        "todayPostedJobs" to all.count { date(it["published_date"]) == today() }, "totalLiveJobs" to st.liveJobs().size,
        "totalGovtJobs" to st.liveJobs().count { it in st.govtJobs }, "totalPrivateJobs" to st.liveJobs().count { it in st.privateJobs })
}

/** published-jobs/search: every filter the advanced search sends; filters that only private jobs carry leave the government jobs out. */
private fun Req.search(): Res {
    val words = q("searchKeyword").lowercase().split(' ').filter { it.isNotEmpty() }
    fun overlaps(j: Obj, lo: String, hi: String, min: String, max: String): Boolean {
        val a = int(j[lo]) ?: Int.MIN_VALUE
        val b = int(j[hi]) ?: Int.MAX_VALUE
        return (q(min).toIntOrNull()?.let { b >= it } ?: true) && (q(max).toIntOrNull()?.let { a <= it } ?: true)
    }
    fun common(j: Obj, text: String): Boolean {
        val deadline = date(j["deadline_date"])
        return j["status"] == 1 && words.all { it in text.lowercase() } &&
            (q("live") != "YES" || deadline >= today()) && (q("posted") != "YES" || date(j["published_date"]) == today()) &&
            (q("deadline") != "YES" || deadline == today()) && (q("deadlineNext").isEmpty() || deadline == q("deadlineNext")) &&
            (q("startDeadLine").isEmpty() || deadline >= q("startDeadLine").take(10)) && (q("endDeadLine").isEmpty() || deadline <= q("endDeadLine").take(10)) &&
            (q("gender").isEmpty() || q("gender") == "3" || int(j["gender"]) in listOf(3, int(q("gender")), null)) &&
            overlaps(j, "min_age", "max_age", "minAge", "maxAge")
    }
    val privateOnly = listOf("jobLevel", "empStatus", "workPlace", "jobLoc", "minSal", "maxSal", "minExp", "maxExp", "catId").any { q(it).isNotEmpty() }
    val govt = if (q("org") == "2" || privateOnly) emptyList() else st.govtJobs.filter { j ->
        val o = st.org(j["organization_id"])
        common(j, "${j["job_title"]} ${j["job_title_bn"]} ${j["job_id"]} ${o?.get("name")} ${o?.get("name_bn")} ${o?.get("short_name")}")
    }
    val private = if (q("org") == "1") emptyList() else published().filter { j ->
        val r = st.recruiter(j["recruiter_id"])
        common(j, "${j["job_title"]} ${j["job_title_bn"]} ${j["job_id"]} ${r?.get("company_name")} ${r?.get("company_name_bn")} ${j["job_location"]}") &&
            (q("jobLevel").isEmpty() || j["job_level"] == int(q("jobLevel"))) && (q("empStatus").isEmpty() || j["employment_status"] == int(q("empStatus"))) &&
            (q("workPlace").isEmpty() || j["work_place"] == int(q("workPlace"))) && (q("jobLoc").isEmpty() || j["inside_bangladesh"] == (q("jobLoc") == "1")) &&
            (q("catId").isEmpty() || j["category_id"] == int(q("catId"))) &&
            overlaps(j, "min_salary", "max_salary", "minSal", "maxSal") && overlaps(j, "min_experience", "max_experience", "minExp", "maxExp")
    }.sortedByDescending { date(it["published_date"]) }
    val pageOf = { items: List<Map<String, Any?>> -> (listRes("x", items).body["x"] as List<*>) }
    return ok("Search results", "অনুসন্ধানের ফলাফল", "count" to govt.size + private.size,
        "govtJobs" to pageOf(govt.sortedByDescending { date(it["published_date"]) }.map(st::govtJobView)), "privateJobs" to pageOf(private.map(st::privateJobView)))
}

private fun Req.noticeList(key: String, items: List<Obj>, seenKey: String): Res {
    val sorted = items.sortedByDescending { (it["published_at"] ?: it["created_at"]).toString() }
    val res = listRes(key, sorted)
    user?.ints(seenKey)?.let { seen -> (res.body[key] as List<*>).forEach { n -> int((n as Map<*, *>)["id"])?.let { if (it !in seen) seen += it } } }
    return res
}

private fun Req.feedback(): Res {
    val c = Check(this)
    c.required("name", "contact_no", "email", "issue_type", "issue_description")
    c.email(this)
    if (s("contact_no").isNotEmpty() && s("contact_no").filter(Char::isDigit).length !in 10..14) c.add("contact_no", "Enter a valid contact number", "সঠিক যোগাযোগ নম্বর দিন")
    if (s("issue_type").isNotEmpty() && (i("issue_type") ?: 0) <= 0) c.add("issue_type", "Choose an issue type", "সমস্যার ধরন বাছাই করুন")
    c.result()?.let { return it }
    st.feedbacks += linkedMapOf("id" to st.nextId(), "name" to s("name"), "contact_no" to s("contact_no"), "email" to s("email"),
        "issue_type" to i("issue_type"), "issue_description" to s("issue_description"), "created_at" to nowIso())
    return ok("Thank you, your feedback has been submitted", "ধন্যবাদ, আপনার মতামত জমা হয়েছে", code = 201)
}

// ---------------------------------------------------------------- wishlist, following, applications

private fun Req.wishlistView(w: Obj): Map<String, Any?> = w + mapOf("user_id" to me["id"],
    "govt_job" to st.govtJob(w["govt_job_id"])?.let(st::govtJobView), "global_private_job" to st.privateJob(w["private_job_id"])?.let(st::privateJobView))

private fun Req.wishlist(add: Boolean): Res {
    val govt = has("govt_job_id")
    val key = if (govt) "govt_job_id" else "private_job_id"
    val id = i(key)
    if ((if (govt) st.govtJob(id) else st.privateJob(id)) == null) return fail(400, "Job not found", "চাকরিটি পাওয়া যায়নি")
    val items = me.list("wishlists")
    val existing = items.find { it[key] == id }
    return when {
        add && existing != null -> fail(400, "This job is already in your wishlist", "চাকরিটি আগেই পছন্দের তালিকায় আছে")
        add -> { items += linkedMapOf("id" to st.nextId(), key to id); ok("Job added to your wishlist", "চাকরিটি পছন্দের তালিকায় যোগ হয়েছে", code = 201) }
        existing == null -> fail(400, "This job is not in your wishlist", "চাকরিটি পছন্দের তালিকায় নেই")
        else -> { items.remove(existing); ok("Job removed from your wishlist", "চাকরিটি পছন্দের তালিকা থেকে সরানো হয়েছে") }
    }
}

private fun Req.followerView(f: Obj): Map<String, Any?> = f + mapOf("follower_id" to me["id"],
    "job_utilities_govtorganization" to st.org(f["followed_govt_organization_id"])?.let(st::govtOrgView),
    "recruiter_profile" to st.recruiter(f["followed_private_organization_id"])?.let { r ->
        r + ("global_private_jobs" to published().filter { it["recruiter_id"] == r["id"] }.map { mapOf("id" to it["id"], "job_id" to it["job_id"], "recruiter_id" to it["recruiter_id"], "created_at" to it["created_at"]) })
    })

private fun Req.follow(add: Boolean): Res {
    val govt = has("followed_govt_organization_id")
    val key = if (govt) "followed_govt_organization_id" else "followed_private_organization_id"
    val id = i(key)
    if ((if (govt) st.org(id) else st.recruiter(id)) == null) return fail(400, "Organization not found", "প্রতিষ্ঠান পাওয়া যায়নি")
    val items = me.list("followers")
    val existing = items.find { it[key] == id }
    return when {
        add && existing != null -> fail(400, "You already follow this organization", "আপনি আগেই এই প্রতিষ্ঠানটি অনুসরণ করছেন")
        add -> { items += linkedMapOf("id" to st.nextId(), key to id, "created_at" to nowIso()); ok("You are now following this organization", "আপনি প্রতিষ্ঠানটি অনুসরণ করছেন", code = 201) }
        existing == null -> fail(400, "You do not follow this organization", "আপনি এই প্রতিষ্ঠানটি অনুসরণ করছেন না")
        else -> { items.remove(existing); ok("You have unfollowed this organization", "আপনি প্রতিষ্ঠানটির অনুসরণ বন্ধ করেছেন") }
    }
}

private fun Req.applyView(a: Obj): Map<String, Any?> {
    val job = st.privateJob(a["private_job_id"])
    return a + mapOf("recruiter_id" to job?.get("recruiter_id"), "global_private_job" to job?.let(st::privateJobView),
        "recruiter_profile" to st.recruiter(job?.get("recruiter_id")), "user" to mapOf("name" to me["name"], "email" to me["email"], "phone_number" to me["phone_number"]))
}

private fun Req.applyForJob(): Res {
    val job = st.privateJob(s("private_job_id"))
    val c = Check(this)
    c.required("present_salary", "expected_salary")
    for (k in listOf("present_salary", "expected_salary")) if (s(k).isNotEmpty() && (i(k) ?: -1) < 0) c.add(k, "Salary must be a number", "বেতন সংখ্যায় লিখুন")
    files["resume"]?.let { if (!it.fileName.lowercase().endsWith(".pdf") && !it.contentType.lowercase().contains("pdf")) c.add("resume", "Only PDF files are allowed", "শুধু পিডিএফ ফাইল গ্রহণযোগ্য") }
    c.result()?.let { return it }
    when {
        job == null || job["status"] != 1 -> return fail(400, "Job not found", "চাকরিটি পাওয়া যায়নি")
        date(job["deadline_date"]) < today() -> return fail(400, "The deadline for this job has passed", "এই চাকরির আবেদনের সময় শেষ")
        me.list("private_applies").any { it["private_job_id"] == job["id"] } -> return fail(400, "You have already applied for this job", "আপনি আগেই এই চাকরিতে আবেদন করেছেন")
    }
    val now = nowIso()
    me.list("private_applies") += linkedMapOf("id" to st.nextId(), "private_job_id" to job!!["id"], "present_salary" to i("present_salary"),
        "expected_salary" to i("expected_salary"), "status" to 1, "interview_date" to null, "joining_date" to null,
        "resume" to (files["resume"]?.let { saveFile(it, "applications") } ?: me["resume"]), "created_at" to now)
    me.list("notifications") += linkedMapOf("id" to st.nextId(), "title" to job["job_title"], "content" to "Your application has been submitted.",
        "type" to "PRIVATE", "private_job_id" to job["id"], "recruiter_id" to job["recruiter_id"], "created_at" to now)
    return ok("Your application has been submitted successfully", "আপনার আবেদন জমা হয়েছে", code = 201)
}

private fun Req.updateApply(): Res {
    val a = me.list("private_applies").find { it["id"] == i("id") } ?: return fail(400, "Application not found", "আবেদন পাওয়া যায়নি")
    val c = Check(this)
    c.required("expected_salary")
    if (s("expected_salary").isNotEmpty() && (i("expected_salary") ?: -1) < 0) c.add("expected_salary", "Salary must be a number", "বেতন সংখ্যায় লিখুন")
    c.result()?.let { return it }
    a["expected_salary"] = i("expected_salary")
    return ok("Application updated successfully", "আবেদন হালনাগাদ হয়েছে")
}
