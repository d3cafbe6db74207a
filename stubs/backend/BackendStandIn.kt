// Stand-in for the app's own backend (function switch, sign-in, billing, speech synthesis and its
// token, transcription tasks, video link parsing), which can't be had: a small HTTP server on
// 127.0.0.1 keeping its state in memory, with Debian's espeak-ng, ffmpeg and pocketsphinx doing the
// work. Billing answers unpaid: only a test's own markPaid/markVip call makes an order paid or a
// member VIP.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URL
import java.net.URLDecoder
import java.nio.file.Files
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object BackendStandIn {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val random = SecureRandom()
    private var server: HttpServer? = null
    private var port = 0
    private lateinit var data: JsonObject
    private val files: File by lazy { Files.createTempDirectory("backend-standin").toFile() }

    private val phoneCodes = ConcurrentHashMap<String, String>()
    private val keys = ConcurrentHashMap<String, String>()
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private val vipUntil = ConcurrentHashMap<String, Long>()
    private val orders = ConcurrentHashMap<String, Order>()
    private val tasks = ConcurrentHashMap<String, Task>()
    private val ids = AtomicInteger()

    private class Order(val memberId: String, val days: Int, var paid: Boolean = false)

    private class Task(
        val id: Int, val memberId: String, val displayName: String, val file: File, val fileUrl: String,
        val localUrl: String, val duration: Long, val size: Long, val lastModified: Long,
        val taskId: String = UUID.randomUUID().toString().replace("-", ""), val created: Long = System.currentTimeMillis()
    ) {
        @Volatile var status = "Running"
        @Volatile var text = ""
        @Volatile var updated = created
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) and answers the port. */
    @JvmStatic
    @Synchronized
    fun start(port: Int): Int {
        server?.let { return this.port }
        data = JsonParser.parseString(File(System.getProperty("backend.data", "stubs/backend/data.json")).readText()).asJsonObject
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.executor = Executors.newCachedThreadPool { Thread(it, "backend-standin").apply { isDaemon = true } }
        http.createContext("/") { ex ->
            try {
                route(ex)
            } catch (e: Exception) {
                reply(ex, envelope(500, e.toString(), null))
            }
        }
        http.start()
        server = http
        this.port = http.address.port
        return this.port
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Test hook: the order was paid; its member becomes VIP for the plan's days. */
    @JvmStatic
    fun markPaid(orderNo: String) {
        val order = orders.getValue(orderNo)
        order.paid = true
        markVip(order.memberId, order.days)
    }

    /** Test hook: the member is VIP for the given days from now (or from the current expiry). */
    @JvmStatic
    fun markVip(memberId: String, days: Int = 30) {
        vipUntil[memberId] = maxOf(System.currentTimeMillis(), vipUntil[memberId] ?: 0) + days * 86_400_000L
    }

    /** Test hook: serves the file from the plain file route and answers its URL. */
    @JvmStatic
    fun publish(file: File): String {
        val name = "${ids.incrementAndGet()}_${file.name}"
        file.copyTo(File(files, name))
        return "http://127.0.0.1:$port/files/$name"
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println("backend stand-in on http://127.0.0.1:" + start(args.firstOrNull()?.toInt() ?: 18080) + "/")
    }

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path
        val query = form(ex.requestURI.rawQuery)
        val raw = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val json = if (type.startsWith("application/json")) JsonParser.parseString(String(raw)).asJsonObject else JsonObject()
        val form = if (type.startsWith("application/x-www-form-urlencoded")) form(String(raw)) else emptyMap()
        fun arg(name: String) = json.get(name)?.takeIf { !it.isJsonNull }?.asString ?: form[name] ?: query[name] ?: ""
        val now = System.currentTimeMillis()
        when (path) {
            "/service/api/functionSwitch" -> ok(ex, data["appInfo"].asJsonObject.deepCopy().apply {
                addProperty("packageName", arg("packageName")); addProperty("functionName", arg("functionName"))
                addProperty("versionNumber", arg("versionNumber"))
            })
            "/service/api/iosFunctionSwitch" -> ok(ex, data["times"].asJsonObject.deepCopy().apply {
                addProperty("packageName", arg("packageName")); addProperty("responseTimestamp", now)
            })
            "/service/api/getIds" -> ok(ex, data["ids"].asJsonObject.deepCopy().apply { addProperty("packageName", arg("packageName")) })
            "/videoextract/getAuthorization" -> {
                val accessKey = hex(8)
                keys[accessKey] = hex(16)
                ok(ex, mapOf("appId" to 1, "accessKey" to accessKey, "secretKey" to keys[accessKey]))
            }
            "/video-parse/getParse2" -> {
                val curTime = ex.requestHeaders.getFirst("curTime").orEmpty()
                val (accessKey, signature) = ex.requestHeaders.getFirst("Authorization").orEmpty().split(":", limit = 2).plus("").take(2)
                val secret = keys[accessKey]
                if (secret == null || signature != Base64.getUrlEncoder().withoutPadding().encodeToString(hmacSha1(curTime, secret))) {
                    return fail(ex, 401, "签名错误")
                }
                val link = arg("link")
                val video = isLocal(link) && link.substringAfterLast('.').lowercase() in VIDEO && fetch(link) { it.contentType.orEmpty().startsWith("video/") }
                ok(ex, mapOf("isThird" to 0, "name" to link.substringAfterLast('/'), "type" to "video", "title" to link.substringAfterLast('/'), "url" to if (video) link else ""))
            }
            "/speechtotext/getPhoneCode" -> {
                val mobile = arg("mobile")
                if (!mobile.matches(Regex("1\\d{10}"))) return fail(ex, 1001, "手机号码不正确")
                val code = String.format("%06d", random.nextInt(1_000_000))
                phoneCodes[mobile] = code
                ok(ex, code)
            }
            "/speechtotext/loginVerification" -> {
                val mobile = arg("mobile")
                if (arg("code").isEmpty() || !phoneCodes.remove(mobile, arg("code"))) return fail(ex, 1002, "验证码错误")
                val member = "m$mobile"
                ok(ex, mapOf("mobile" to mobile, "memberId" to member, "isVIP" to isVip(member), "v_t" to (vipUntil[member] ?: 0)))
            }
            "/speechtotext/wxLogin" -> login(ex, "wx", arg("code"), "")
            "/speechtotext/qqLogin" -> login(ex, "qq", arg("openId"),
                json.get("userInfo")?.takeIf { it.isJsonObject }?.asJsonObject?.get("figureurl_qq_1")?.asString.orEmpty())
            "/speechtotext/getPrice2" -> ok(ex, data["prices"])
            "/speechtotext/getVipMember" -> ok(ex, mapOf("isVIP" to isVip(arg("memberId")), "v_t" to (vipUntil[arg("memberId")] ?: 0)))
            "/pay/aliPay", "/pay/wechatPay" -> {
                val price = data["prices"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asString == arg("priceId") }
                    ?: return fail(ex, 2001, "套餐不存在")
                if (arg("memberId").isEmpty() || arg("memberId") == "null") return fail(ex, 2002, "请先登录")
                val orderNo = "SO$now${ids.incrementAndGet()}"
                orders[orderNo] = Order(arg("memberId"), price["days"].asInt)
                val amount = price["amount"].asString
                if (path == "/pay/aliPay") {
                    ok(ex, mapOf("order_no" to orderNo, "order_info" to "out_trade_no=$orderNo&total_amount=$amount&subject=${price["name"].asString}"))
                } else {
                    val info = sortedMapOf("appid" to data["ids"].asJsonObject["wechatAppId"].asString,
                        "partnerid" to data["ids"].asJsonObject["wechatMerchantId"].asString, "prepayid" to "wx$orderNo",
                        "package" to "Sign=WXPay", "noncestr" to hex(16), "timestamp" to (now / 1000).toString())
                    info["sign"] = MessageDigest.getInstance("MD5").digest(info.entries.joinToString("&").toByteArray())
                        .joinToString("") { "%02X".format(it) }
                    ok(ex, mapOf("order_no" to orderNo, "order_info" to info))
                }
            }
            "/pay/queryOrder" -> {
                val order = orders[arg("orderNo")]
                if (order == null || !order.paid || order.memberId != arg("memberId")) return fail(ex, 2003, "订单未支付")
                ok(ex, mapOf("v_t" to vipUntil[order.memberId], "m_id" to order.memberId))
            }
            "/oauth/2.0/token" -> {
                if (arg("grant_type") != "client_credentials" || arg("client_id").isEmpty()) {
                    return reply(ex, mapOf("error" to "invalid_client", "error_description" to "unknown client"), code = 401)
                }
                val token = hex(24)
                tokens += token
                reply(ex, mapOf("access_token" to token, "expires_in" to 2592000))
            }
            "/text2audio" -> synthesize(ex, ::arg)
            "/asr/upload" -> {
                val parts = multipart(raw, type.substringAfter("boundary=", ""))
                val upload = parts["file"] ?: return fail(ex, 3001, "没有文件")
                val member = String(parts["memberId"]?.second ?: ByteArray(0))
                fun field(name: String) = parts[name]?.second?.let { String(it).toLongOrNull() } ?: 0
                val task = newTask(member, String(parts["displayName"]?.second ?: ByteArray(0)), upload.first, upload.second,
                    String(parts["localUrl"]?.second ?: ByteArray(0)), field("duration"), field("lastModified"))
                ok(ex, mapOf("error_code" to 0, "error_msg" to "", "id" to task.id, "log_id" to task.created.toString(),
                    "task_id" to task.taskId, "task_status" to task.status))
            }
            "/asr/create" -> {
                val url = arg("url")
                if (!isLocal(url)) return fail(ex, 3002, "只能转写本机上的文件")
                val bytes = try { URL(url).readBytes() } catch (e: Exception) { return fail(ex, 3003, "文件下载失败") }
                val task = newTask(arg("memberId"), arg("fileName"), arg("fileName").ifEmpty { "audio" }, bytes, url, 0, now)
                ok(ex, mapOf("task_id" to task.taskId, "task_status" to task.status, "log_id" to task.created.toString(), "code" to 0, "message" to "success"))
            }
            "/asr/listPage" -> ok(ex, tasks.values.filter { it.memberId == arg("memberId") }.sortedByDescending { it.id }.map {
                mapOf("appName" to "speechtotext", "createTimestamp" to it.created, "displayName" to it.displayName,
                    "duration" to it.duration, "fileType" to it.file.extension, "fileUrl" to it.fileUrl, "id" to it.id,
                    "lastModified" to it.lastModified, "localUrl" to it.localUrl, "memberId" to it.memberId,
                    "objectName" to it.file.name, "size" to it.size, "taskId" to it.taskId, "taskStatus" to it.status,
                    "updateTimestamp" to it.updated)
            })
            "/asr/query" -> {
                val task = tasks[arg("taskId")] ?: return fail(ex, 3004, "任务不存在")
                val result = if (task.status == "Running") null else mapOf("result" to listOf(task.text), "err_no" to
                    (if (task.status == "Success") 0 else 3301), "err_msg" to (if (task.status == "Success") "success." else "recognition failed"),
                    "corpus_no" to task.taskId, "sn" to task.taskId)
                ok(ex, mapOf("log_id" to now.toString(), "tasks_info" to listOf(mapOf("task_id" to task.taskId, "task_status" to task.status, "task_result" to result))))
            }
            "/asr/delete" -> {
                val task = tasks.values.firstOrNull { it.id.toString() == arg("id") && it.memberId == arg("memberId") }
                    ?: return fail(ex, 3005, "记录不存在")
                tasks.remove(task.taskId)
                task.file.delete()
                ok(ex, "删除成功")
            }
            else -> if (path.startsWith("/files/") && ex.requestMethod == "GET") {
                val file = File(files, path.removePrefix("/files/"))
                if (!file.isFile || file.parentFile != files) return reply(ex, envelope(404, "文件不存在", null), code = 404)
                val mime = MIME[file.extension.lowercase()] ?: "application/octet-stream"
                ex.responseHeaders.set("Content-Type", mime)
                ex.sendResponseHeaders(200, file.length())
                ex.responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
            } else {
                reply(ex, envelope(404, "没有这个接口: $path", null), code = 404)
            }
        }
    }

    private fun login(ex: HttpExchange, kind: String, id: String, headimgurl: String) {
        if (id.isEmpty()) return fail(ex, 1003, "登录失败")
        val member = kind + id
        ok(ex, mapOf("wx" to mapOf("headimgurl" to headimgurl), "openId" to id, "needWxLogin" to false,
            "v_t" to (vipUntil[member] ?: 0), "isVIP" to isVip(member), "memberId" to member))
    }

    /** espeak-ng speaks tex with per/spd/pit/vol; ffmpeg encodes it as aue asks (3 mp3, 6 wav). */
    private fun synthesize(ex: HttpExchange, arg: (String) -> String) {
        fun error(no: Int, msg: String) = reply(ex, mapOf("err_no" to no, "err_msg" to msg, "sn" to hex(8)))
        if (arg("tok") !in tokens) return error(502, "access token invalid or no longer valid")
        val text = arg("tex")
        if (text.isEmpty() || text.length > 1024) return error(513, "text length invalid")
        val (ext, mime) = when (arg("aue").ifEmpty { "3" }) { "3" -> "mp3" to "audio/mp3"; "6" -> "wav" to "audio/wav"; else -> return error(501, "aue not supported") }
        fun level(name: String) = arg(name).toIntOrNull()?.coerceIn(0, 15) ?: 5
        val voice = (if (arg("lan") == "zh") "cmn" else "en") + if (arg("per") in setOf("1", "3", "106")) "+m3" else "+f3"
        val dir = Files.createTempDirectory("tts").toFile()
        try {
            File(dir, "in.txt").writeText(text)
            val ok = run(dir, "espeak-ng", "-v", voice, "-s", "${80 + level("spd") * 20}", "-p", "${level("pit") * 99 / 15}",
                "-a", "${level("vol") * 200 / 15}", "-w", "speech.wav", "-f", "in.txt") &&
                run(dir, "ffmpeg", "-y", "-loglevel", "error", "-i", "speech.wav", "-ac", "1", "out.$ext")
            if (!ok) return error(500, "synthesis failed")
            val bytes = File(dir, "out.$ext").readBytes()
            ex.responseHeaders.set("Content-Type", mime)
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        } finally {
            dir.deleteRecursively()
        }
    }

    private fun newTask(member: String, displayName: String, fileName: String, bytes: ByteArray, localUrl: String, duration: Long, lastModified: Long): Task {
        val id = ids.incrementAndGet()
        val file = File(files, "${id}_" + File(fileName).name.ifEmpty { "audio" })
        file.writeBytes(bytes)
        val task = Task(id, member, displayName, file, "http://127.0.0.1:$port/files/${file.name}", localUrl, duration, file.length(), lastModified)
        tasks[task.taskId] = task
        Thread({ transcribe(task) }, "backend-asr").apply { isDaemon = true }.start()
        return task
    }

    /** ffmpeg makes a 16 kHz mono WAV, pocketsphinx recognises it: Running -> Success with the text, or Failure. */
    private fun transcribe(task: Task) {
        val dir = Files.createTempDirectory("asr").toFile()
        try {
            val wav = File(dir, "in.wav")
            val out = File(dir, "out.txt")
            val ok = run(dir, "ffmpeg", "-y", "-loglevel", "error", "-i", task.file.absolutePath, "-ar", "16000", "-ac", "1", wav.name) &&
                run(dir, "pocketsphinx_continuous", "-infile", wav.name, "-logfn", "/dev/null", output = out)
            task.text = if (ok) out.readLines().filter { it.isNotBlank() }.joinToString(" ") else ""
            task.status = if (ok) "Success" else "Failure"
        } finally {
            task.updated = System.currentTimeMillis()
            dir.deleteRecursively()
        }
    }

    private fun run(dir: File, vararg command: String, output: File? = null): Boolean {
        val builder = ProcessBuilder(*command).directory(dir).redirectErrorStream(output == null)
        builder.redirectOutput(output ?: File(dir, "log.txt"))
        if (output != null) builder.redirectError(ProcessBuilder.Redirect.DISCARD)
        return builder.start().waitFor() == 0
    }

    private fun multipart(body: ByteArray, boundary: String): Map<String, Pair<String, ByteArray>> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--${boundary.trim('"')}").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
            name to (fileName to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }

    private fun isLocal(url: String) = try {
        URI(url).let { (it.scheme == "http" || it.scheme == "https") && it.host in setOf("127.0.0.1", "localhost") }
    } catch (e: Exception) {
        false
    }

    private fun fetch(url: String, check: (HttpURLConnection) -> Boolean): Boolean = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try { connection.responseCode == 200 && check(connection) } finally { connection.disconnect() }
    } catch (e: Exception) {
        false
    }

    private fun isVip(member: String) = (vipUntil[member] ?: 0) > System.currentTimeMillis()

    private fun hmacSha1(source: String, secret: String): ByteArray =
        Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA1")) }.doFinal(source.toByteArray())

    private fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun form(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.contains("=") }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
    }

    private fun envelope(code: Int, msg: String, data: Any?) = mapOf("errorCode" to code, "errorMsg" to msg, "data" to data)

    private fun ok(ex: HttpExchange, data: Any?) = reply(ex, envelope(0, "success", data))

    private fun fail(ex: HttpExchange, code: Int, msg: String) = reply(ex, envelope(code, msg, null))

    private fun reply(ex: HttpExchange, body: Any, code: Int = 200) {
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private val VIDEO = setOf("mp4", "mov", "mkv", "webm", "avi", "flv", "3gp")
    private val MIME = mapOf("mp4" to "video/mp4", "mov" to "video/quicktime", "mkv" to "video/x-matroska", "webm" to "video/webm",
        "avi" to "video/x-msvideo", "flv" to "video/x-flv", "3gp" to "video/3gpp", "mp3" to "audio/mpeg", "wav" to "audio/wav",
        "m4a" to "audio/mp4", "aac" to "audio/aac", "amr" to "audio/amr", "png" to "image/png", "jpg" to "image/jpeg", "txt" to "text/plain")
}
