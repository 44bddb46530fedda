// Stand-in for the app's REST backend: the in-memory state, seeded from seed.json, and the views
// that shape it into the JSON the app's DTOs read.
package backend

import kotlinx.serialization.json.Json
import java.io.File
import java.time.LocalDate
import java.util.UUID

internal class Otp(val code: String, val expires: Long, var used: Boolean = false)

internal class Store private constructor(seed: Map<String, Any?>) {
    val govtOrgs = seed.list("govt_organizations")
    val govtJobs = seed.list("govt_jobs")
    val recruiters = seed.list("recruiters")
    val categories = seed.list("categories")
    val privateJobs = seed.list("private_jobs")
    val tenders = seed.list("tenders")
    val notices = seed.list("notices")
    val divisions = seed.list("divisions")
    val districts = seed.list("districts")
    val thanas = seed.list("thanas")
    val quotas = seed.list("quotas")
    val skills = seed.list("skills")
    val industryTypes = seed.list("industry_types")
    val blogVideos = seed.list("blog_videos")
    val notifications = seed.list("notifications")
    val boardResults = seed.list("board_results")

    @Suppress("UNCHECKED_CAST")
    val education = seed["education"] as Map<String, List<Obj>>
    val users = seed.list("users").onEach { it.defaults() }
    val feedbacks = mutableListOf<Obj>()
    val otps = HashMap<String, Otp>()
    val verifyLinks = LinkedHashMap<String, String>()
    val files = HashMap<String, Upload>()
    val seedMedia: Set<String> = HashSet<String>().also { set ->
        fun walk(v: Any?) {
            when (v) {
                is Map<*, *> -> v.values.forEach(::walk)
                is List<*> -> v.forEach(::walk)
                is String -> if (Regex("^[\\w./-]+\\.(png|jpg|pdf)$").matches(v)) set += v
            }
        }
        walk(seed)
        tenders.forEach { t -> set += "public/tender/${t["tender_logo"]}"; t.list("tender_docs").forEach { set += "public/tender/${it["files"]}" } }
    }
    private var ids = 1000

    fun nextId() = ++ids

    // ---- accounts ----
    fun findUser(field: String, value: String) = users.find { (it[field] as? String)?.lowercase() == value.lowercase() && value.isNotEmpty() }

    fun findSocial(type: String, id: String) = users.find { u -> u.list("social").any { it["type"] == type && it["id"] == id } }

    fun newUser(name: String, email: String, phone: String, password: String): Obj {
        val u: Obj = linkedMapOf("id" to nextId(), "name" to name, "email" to email, "phone_number" to phone, "password" to password,
            "email_verified" to false, "phone_verified" to true, "profile_verified" to false, "is_premium" to false,
            "created_at" to nowIso())
        u.defaults()
        users += u
        return u
    }

    fun token(u: Obj): String {
        val now = System.currentTimeMillis() / 1000
        return Backend.sign(linkedMapOf("id" to u["id"], "email" to u["email"], "name" to u["name"], "phone_number" to u["phone_number"],
            "job_seeker_id" to u["job_seeker_id"], "is_active" to true, "is_staff" to false, "profile_verified" to u["profile_verified"],
            "user_type" to 1, "email_verified" to u["email_verified"], "phone_verified" to u["phone_verified"],
            "package_expired_at" to u["package_expired_at"], "iat" to now, "exp" to now + 30 * 86400))
    }

    fun userFromToken(token: String): Obj? = Backend.verify(token)?.get("id")?.let { id -> users.find { it["id"] == int(id) } }

    fun sendOtp(vararg targets: String) {
        val code = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
        targets.filter { it.isNotEmpty() }.forEach {
            otps[key(it)] = Otp(code, System.currentTimeMillis() + 10 * 60_000)
            println("[backend] OTP for ${key(it)}: $code")
        }
    }

    fun otpOk(target: String, code: String) = otps[key(target)]?.let { !it.used && it.code == code.trim() && it.expires > System.currentTimeMillis() } ?: false

    fun useOtp(vararg targets: String) = targets.forEach { otps[key(it)]?.used = true }

    // ---- look-ups ----
    fun org(id: Any?) = govtOrgs.find { it["id"] == int(id) }
    fun recruiter(id: Any?) = recruiters.find { it["id"] == int(id) }
    fun category(id: Any?) = categories.find { it["id"] == int(id) }
    fun govtJob(id: Any?) = govtJobs.find { it["id"] == int(id) }
    fun privateJob(id: Any?) = privateJobs.find { it["id"] == int(id) }
    fun division(id: Any?) = divisions.find { it["div_code"] == int(id) }
    fun district(id: Any?) = districts.find { it["dist_code"] == int(id) }
    fun thana(id: Any?) = thanas.find { it["thana_code"] == int(id) }
    fun edu(list: String, key: String, value: Any?) = education[list].orEmpty().find { it[key] == int(value) }

    // ---- views: one superset shape per kind, since the app ignores keys a DTO lacks ----
    fun govtOrgView(o: Obj): Map<String, Any?> = o + ("govt_jobs" to govtJobs.filter { it["organization_id"] == o["id"] }
        .map { mapOf("id" to it["id"], "job_id" to it["job_id"], "job_title" to it["job_title"], "job_title_bn" to it["job_title_bn"], "organization_id" to it["organization_id"]) })

    fun govtJobView(j: Obj): Map<String, Any?> {
        val o = org(j["organization_id"])
        return j + mapOf("job_utilities_govtorganization" to o?.let(::govtOrgView), "job_primary_id" to j["id"], "org_name" to o?.get("name"),
            "org_name_bn" to o?.get("name_bn"), "short_name" to o?.get("short_name"), "logo" to o?.get("logo"), "website" to o?.get("website"),
            "org_details" to o?.get("details"), "application_site_url" to j["application_site"])
    }

    fun privateJobView(j: Obj): Map<String, Any?> {
        val r = recruiter(j["recruiter_id"])
        val c = category(j["category_id"])
        return (j - "is_hot") + mapOf("recruiter_profile" to r, "job_utilities_category" to c, "job_primary_id" to j["id"],
            "company_name" to r?.get("company_name"), "company_name_bn" to r?.get("company_name_bn"), "logo" to r?.get("logo"),
            "website" to r?.get("website"), "category_name" to c?.get("name"), "category_name_bn" to c?.get("name_bn"),
            "category_icon" to c?.get("icon"), "industry_type_id" to r?.get("industry_type_id"),
            "industry_title" to industryTypes.find { it["id"] == r?.get("industry_type_id") }?.get("title"))
    }

    fun liveJobs(): List<Obj> = (govtJobs + privateJobs).filter { date(it["deadline_date"]) >= today() }

    fun userNotifications(u: Obj): List<Obj> = (notifications + u.list("notifications")).sortedByDescending { it["created_at"].toString() }

    companion object {
        fun load(): Store {
            val text = Backend::class.java.getResourceAsStream("/backend/seed.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: seedFile().readText()
            @Suppress("UNCHECKED_CAST")
            return Store(resolve(fromJson(Json.parseToJsonElement(text)), "") as Map<String, Any?>)
        }

        /** seed.json next to this source: -Dbackend.seed, or stubs/backend/ under the working directory or one of its parents. */
        private fun seedFile(): File {
            System.getProperty("backend.seed")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                File(dir, "stubs/backend/seed.json").takeIf { it.isFile }?.let { return it }
                dir = dir.parentFile
            }
            error("stubs/backend/seed.json not found; set -Dbackend.seed=<path>")
        }

        /** "+Nd"/"-Nd" in the seed are days from today; keys ending in _at and job published/deadline dates get a time of day. */
        private fun resolve(v: Any?, key: String): Any? = when (v) {
            is MutableMap<*, *> -> v.entries.associateTo(LinkedHashMap()) { it.key.toString() to resolve(it.value, it.key.toString()) }
            is List<*> -> v.mapTo(ArrayList()) { resolve(it, key) }
            is String -> Regex("^([+-]?\\d+)d$").find(v)?.let {
                val d = LocalDate.now().plusDays(it.groupValues[1].toLong())
                if (key.endsWith("_at") || key == "published_date" || key == "deadline_date") "${d}T10:00:00.000Z" else d.toString()
            } ?: v
            else -> v
        }

        fun key(phoneOrEmail: String) = phoneOrEmail.trim().let { if (it.isNotEmpty() && it.all(Char::isDigit)) phone(it) else it.lowercase() }
        fun phone(p: String) = if (p.isBlank()) "" else "8801" + p.filter(Char::isDigit).takeLast(9)
    }
}

// ---- small helpers over the plain values ----
internal fun int(v: Any?): Int? = (v as? Number)?.toInt() ?: v?.toString()?.trim()?.toIntOrNull()
internal fun date(v: Any?): String = v?.toString()?.take(10) ?: ""
internal fun today(): String = LocalDate.now().toString()

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.list(key: String): MutableList<Obj> =
    (this as MutableMap<String, Any?>).getOrPut(key) { ArrayList<Obj>() } as MutableList<Obj>

@Suppress("UNCHECKED_CAST")
internal fun Obj.obj(key: String): Obj = getOrPut(key) { LinkedHashMap<String, Any?>() } as Obj

@Suppress("UNCHECKED_CAST")
internal fun Obj.ints(key: String): MutableList<Int> = (getOrPut(key) { ArrayList<Int>() } as MutableList<Any?>).let { l ->
    if (l.any { it !is Int }) l.replaceAll { int(it) }
    l as MutableList<Int>
}

private fun Obj.defaults() {
    putIfAbsent("job_seeker_id", "JS-%06d".format(int(this["id"])))
    for (k in listOf("social", "experiences", "languages", "references", "trainings", "certificates", "wishlists", "followers",
        "private_applies", "govt_applies", "notifications")) list(k)
    obj("info"); obj("education")
    for (k in listOf("skill_ids", "seen_notices", "seen_urgent", "seen_notifications")) ints(k)
    for (k in listOf("name_bn", "image", "signature", "video_resume", "resume", "career_objective", "career_summary", "profile_headline",
        "notification_job_category", "notification_setting_keywords", "notification_keyword", "notification_location", "notification_job_grade")) putIfAbsent(k, "")
    putIfAbsent("send_all_notification", true)
    putIfAbsent("created_at", nowIso())
}

internal fun newCode(): String = UUID.randomUUID().toString().replace("-", "")

internal fun nowIso(): String = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString().replace("Z", ".000Z")
