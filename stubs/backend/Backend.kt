// Stand-in for the app's REST backend: a small in-memory HTTP server (JDK HttpServer) that answers
// the routes AllJobsRepositoryImpl calls, under http://127.0.0.1:<port>/api/v1/, and serves media
// files under http://127.0.0.1:<port>/media/. State is seeded from stubs/backend/seed.json.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

internal typealias Obj = MutableMap<String, Any?>

internal class Upload(val fileName: String, val contentType: String, val bytes: ByteArray)

/** One API call: its query, its body (JSON object or multipart text fields), its files and its user. */
internal class Req(
    val method: String,
    val query: Map<String, String>,
    val body: Map<String, Any?>,
    val files: Map<String, Upload>,
    val user: Obj?,
) {
    fun s(key: String): String = body[key]?.toString()?.trim() ?: ""
    fun i(key: String): Int? = s(key).toIntOrNull()
    fun has(key: String) = body.containsKey(key)
    fun q(key: String): String = query[key]?.trim() ?: ""
    val me: Obj get() = user!!
}

internal class Res(val code: Int, val body: Map<String, Any?>)

object Backend {
    private var server: HttpServer? = null
    private var host = ""
    private var current: Store? = null
    internal val store: Store get() = current ?: Store.load().also { current = it }

    /** Prints the base URL and serves until the process ends; args[0] is the port (0 = any free port). */
    @JvmStatic
    fun main(args: Array<String>) {
        println(start(args.firstOrNull()?.toIntOrNull() ?: 0))
        Thread.currentThread().join()
    }

    /** Starts the server on 127.0.0.1 with freshly seeded state and returns its base URL "http://127.0.0.1:<port>/api/v1/". */
    @Synchronized
    fun start(port: Int = 0): String {
        stop()
        current = Store.load()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        s.createContext("/") { handle(it) }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        s.start()
        server = s
        host = "http://127.0.0.1:${s.address.port}"
        return "$host/api/v1/"
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Drops all state back to the seed, keeping the server (and its port) running. */
    @Synchronized
    fun reset() {
        current = Store.load()
    }

    /** The last OTP generated for a phone number (any form; its last 9 digits count) or an e-mail. */
    fun lastOtp(phoneOrEmail: String): String? = synchronized(store) { store.otps[Store.key(phoneOrEmail)]?.code }

    /** The last e-mail verification link sent for an e-mail address. */
    fun lastVerifyUrl(email: String): String? = synchronized(store) { store.verifyLinks.entries.lastOrNull { it.value == email.lowercase() }?.let { "$host/verify-email?code=${it.key}" } }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.rawPath
            val st = store
            synchronized(st) {
                when {
                    path.startsWith("/api/v1/") -> api(ex, st, URLDecoder.decode(path.removePrefix("/api/v1/"), "UTF-8").trim('/'))
                    path.startsWith("/media/") -> media(ex, st, URLDecoder.decode(path.removePrefix("/media/"), "UTF-8"))
                    path == "/login-with-linkedin" -> reply(ex, 200, "text/html; charset=utf-8", "<html><body>Signed in with LinkedIn.</body></html>".toByteArray())
                    path == "/verify-email" -> {
                        val email = st.verifyLinks.remove(query(ex.requestURI.rawQuery)["code"])
                        st.users.find { it["email"] == email }?.set("email_verified", true)
                        reply(ex, if (email != null) 200 else 400, "text/html; charset=utf-8",
                            "<html><body>${if (email != null) "E-mail verified." else "Invalid or used link."}</body></html>".toByteArray())
                    }
                    else -> json(ex, fail(404, "Not found", "পাওয়া যায়নি"))
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            runCatching { json(ex, fail(500, "Internal server error", "সার্ভারে সমস্যা হয়েছে")) }
        } finally {
            ex.close()
        }
    }

    private fun api(ex: HttpExchange, st: Store, path: String) {
        val route = routes["${ex.requestMethod} $path"]
            ?: return json(ex, fail(404, "Route not found: ${ex.requestMethod} $path", "রুট পাওয়া যায়নি"))
        val bytes = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val fields = HashMap<String, Any?>()
        val files = HashMap<String, Upload>()
        if (type.startsWith("multipart/")) multipart(bytes, type, fields, files)
        else if (bytes.isNotEmpty()) (runCatching { fromJson(Json.parseToJsonElement(bytes.toString(Charsets.UTF_8))) }.getOrNull() as? Map<*, *>)
            ?.forEach { (k, v) -> fields[k.toString()] = v }
        val bearer = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()
        val user = bearer?.let { st.userFromToken(it) }
        val req = Req(ex.requestMethod, query(ex.requestURI.rawQuery), fields, files, user)
        if (route.auth && user == null) return json(ex, fail(401, "Unauthorized, please log in again", "অনুমোদিত নয়, আবার লগইন করুন"))
        json(ex, route.handler(req))
    }

    private fun media(ex: HttpExchange, st: Store, path: String) {
        val file = st.files[path]
        when {
            file != null -> reply(ex, 200, file.contentType, file.bytes)
            path !in st.seedMedia -> json(ex, fail(404, "File not found", "ফাইল পাওয়া যায়নি"))
            path.endsWith(".pdf") -> reply(ex, 200, "application/pdf", pdf(listOf(path.substringAfterLast('/'))))
            else -> reply(ex, 200, "image/png", png(path))
        }
    }

    private fun json(ex: HttpExchange, res: Res) =
        reply(ex, res.code, "application/json; charset=utf-8", toJson(res.body).toString().toByteArray())

    private fun reply(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    private fun query(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    /** Minimal multipart/form-data reader: splits on the boundary, text parts become fields, parts with a filename become files. */
    private fun multipart(bytes: ByteArray, type: String, fields: MutableMap<String, Any?>, files: MutableMap<String, Upload>) {
        val boundary = "--" + type.substringAfter("boundary=").substringBefore(';').trim('"')
        val text = String(bytes, Charsets.ISO_8859_1)
        for (part in text.split(boundary).drop(1)) {
            if (part.startsWith("--")) break
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            val name = Regex("(?<![a-z])name=\"?([^\";\r\n]+)").find(head)?.groupValues?.get(1) ?: continue
            val fileName = Regex("filename=\"?([^\";\r\n]*)").find(head)?.groupValues?.get(1)
            val partType = Regex("Content-Type: *([^\r\n;]+)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1)
            // A file part sent without its own Content-Type is stored as application/octet-stream.
            // RFC 7578 instead gives such a part a default of text/plain.
            if (fileName != null) files[name] = Upload(fileName.ifEmpty { name }, partType ?: "application/octet-stream", content)
            else fields[name] = content.toString(Charsets.UTF_8)
        }
    }

    // ---- tokens: HS256 JWTs whose payload carries the keys of the app's TokenData ----
    private val secret = ByteArray(32).also { java.security.SecureRandom().nextBytes(it) }
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    private fun hmac(data: String) = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(secret, "HmacSHA256")); b64.encodeToString(doFinal(data.toByteArray()))
    }

    internal fun sign(payload: Map<String, Any?>): String {
        // Non-ASCII, '>' and '~' are written as \u escapes: then the base64url payload never holds a
        // '-', which the app's plain base64 decoder would misread.
        val json = toJson(payload).toString().map { if (it.code >= 126 || it == '>') "\\u%04x".format(it.code) else "$it" }.joinToString("")
        val data = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64.encodeToString(json.toByteArray())
        return data + "." + hmac(data)
    }

    internal fun verify(token: String): Map<*, *>? {
        val parts = token.split('.')
        if (parts.size != 3 || hmac(parts[0] + "." + parts[1]) != parts[2]) return null
        val payload = runCatching { fromJson(Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1])))) as Map<*, *> }.getOrNull()
        // A token without a numeric "exp" claim is refused here, because a missing exp counts as
        // 0, whereas the JWT standard makes exp optional. The header is never read, so its "alg"
        // is not checked; only the HS256 signature over the first two parts is.
        return payload?.takeIf { ((it["exp"] as? Number)?.toLong() ?: 0) > System.currentTimeMillis() / 1000 }
    }
}

// ---- JSON <-> plain Kotlin values (maps, lists, strings, numbers, booleans) ----
internal fun fromJson(e: JsonElement): Any? = when (e) {
    is JsonNull -> null
    is JsonObject -> e.mapValuesTo(LinkedHashMap()) { fromJson(it.value) }
    is JsonArray -> e.mapTo(ArrayList()) { fromJson(it) }
    is JsonPrimitive -> if (e.isString) e.content else e.booleanOrNull
        ?: e.longOrNull?.let { if (it in Int.MIN_VALUE..Int.MAX_VALUE) it.toInt() else it } ?: e.doubleOrNull
}

internal fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(v.map { toJson(it) })
    is Boolean -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    else -> JsonPrimitive(v.toString())
}

// ---- answers in the app's envelope {errors, message{bn,en}, status, statusCode, count} ----
internal fun m(en: String, bn: String) = mapOf("bn" to bn, "en" to en)

internal fun ok(en: String, bn: String, vararg extra: Pair<String, Any?>, code: Int = 200) =
    Res(code, linkedMapOf<String, Any?>("status" to "success", "statusCode" to code, "message" to m(en, bn)) + extra)

internal fun fail(code: Int, en: String, bn: String, errors: List<Map<String, Any?>> = emptyList()) =
    Res(code, linkedMapOf("errors" to errors, "status" to "failed", "statusCode" to code, "message" to m(en, bn)))

/** Collects field errors the way the app reads them: errors[].path with errors[].msg {bn, en}. */
internal class Check(private val r: Req) {
    val errors = mutableListOf<Map<String, Any?>>()

    fun add(path: String, en: String, bn: String) {
        if (errors.none { it["path"] == path }) errors += mapOf("location" to "body", "path" to path, "type" to "field", "value" to r.s(path), "msg" to m(en, bn))
    }

    fun required(vararg keys: String) = keys.forEach { if (r.s(it).isEmpty()) add(it, "${label(it)} is required", "${label(it)} আবশ্যক") }

    fun date(vararg keys: String) = keys.forEach {
        if (r.s(it).isNotEmpty() && runCatching { java.time.LocalDate.parse(r.s(it).take(10)) }.isFailure) add(it, "${label(it)} must be a date (yyyy-MM-dd)", "${label(it)} সঠিক তারিখ নয়")
    }

    fun result(): Res? = errors.firstOrNull()?.let { first ->
        @Suppress("UNCHECKED_CAST") val msg = first["msg"] as Map<String, String>
        fail(400, msg.getValue("en"), msg.getValue("bn"), errors)
    }

    private fun label(key: String) = key.replace('_', ' ').replaceFirstChar { it.uppercase() }
}

// ---- media the seed refers to: generated pictures and PDFs ----
internal fun png(name: String): ByteArray {
    val img = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = Color(name.hashCode() or 0x404040)
    g.fillRect(0, 0, 96, 96)
    g.color = Color.WHITE
    g.fillRect(24, 24, 48, 48)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}

/** A one-page PDF holding the given lines of text. */
internal fun pdf(lines: List<String>): ByteArray {
    val text = lines.take(48).joinToString("\n") { line ->
        "(" + line.map { if (it.code in 32..126) it else '?' }.joinToString("").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj T*"
    }
    val stream = "BT /F1 11 Tf 14 TL 50 800 Td\n$text\nET"
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}
