package backend

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.msgpack.jackson.dataformat.MessagePackFactory
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in of the backend the app talks to, not the real service: SEM (messages, devices, users,
 * the tracker token call), SEC (SECA instances, updates and synchronisation, behind a Bearer
 * token), EPP (picture uploads) and the tracker service (contact, activation, credit, factory setup,
 * firmware). A small HTTP server on this machine
 * that keeps its state in memory and answers from what it was sent and what it holds. Paths are
 * matched by their end, so any base URL prefix works. Runs on its own (README, "Stand-ins") or
 * in-process for tests. Requests are served one at a time.
 */
class BackendServer(port: Int = 0, private val token: String) {

    class Received(val id: Int, val receivedAt: Long, val content: Map<String, Any?>)

    private val json = ObjectMapper()
    private val msgPack = ObjectMapper(MessagePackFactory())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** What SEM received, decoded, in order; eid is the event the server gave it. */
    val messages = CopyOnWriteArrayList<Received>()
    val events = CopyOnWriteArrayList<String>()
    val instances = ConcurrentHashMap<String, MutableMap<String, Any>>()
    val updates = ConcurrentHashMap<String, MutableList<Map<String, Any>>>()
    val devices = ConcurrentHashMap<String, MutableList<Map<*, *>>>()
    val users = ConcurrentHashMap<String, Map<*, *>>()
    val etpTokens = CopyOnWriteArrayList<Map<*, *>>()
    val images = CopyOnWriteArrayList<Map<String, Any>>()
    val contacts = ConcurrentHashMap<String, Map<String, Any>>()
    /** Tracker activations by their key: imei, account and credit. */
    val activations = ConcurrentHashMap<String, MutableMap<String, Any>>()
    /** Setup commands (17 bytes) by tracker IMEI, made on a tracker's first call. */
    val factorySetups = ConcurrentHashMap<String, ByteArray>()
    /** The firmware on offer: version ("xx.yy.zz"), description and files by name. */
    var firmware: Triple<String, String, Map<String, ByteArray>>? = null
    var initialCredit = 10

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                answer(exchange, 500, mapOf("error" to e.toString()))
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val body = exchange.requestBody.readBytes()
        val method = exchange.requestMethod
        fun match(verb: String, regex: String) = Regex(".*/$regex").matchEntire(path)?.groupValues?.takeIf { method == verb }

        // SEM
        match("POST", "sem/messages/send")?.let { return send(exchange, body) }
        match("POST", "sem/users/([^/]+)/devices")?.let {
            val device = json.readValue(body, Map::class.java)
            devices.getOrPut(it[1]) { CopyOnWriteArrayList() }.add(device)
            return answer(exchange, 200, mapOf("owner" to it[1], "devices" to devices[it[1]]))
        }
        match("PUT", "sem/users/([^/]+)")?.let {
            users[it[1]] = json.readValue(body, Map::class.java)
            return answer(exchange, 200, users[it[1]])
        }
        match("POST", "getrockparams.php")?.let {
            val param = json.readValue(body, Map::class.java)
            etpTokens.add(param)
            return answer(exchange, 200, param)
        }
        // EPP
        match("POST", "(\\d+)/images")?.let {
            val fields = multipart(exchange.requestHeaders.getFirst("Content-Type"), body)
            images.add(fields + ("parkId" to it[1].toInt()))
            return answer(exchange, 200, mapOf("id" to images.size))
        }
        // Tracker contact: one per application key, made on its first call.
        match("GET", "CreateContact")?.let {
            val appKey = query["appKey"] ?: return answer(exchange, 400, mapOf("error" to "appKey missing"))
            val contact = contacts.getOrPut(appKey) {
                mapOf("status" to 0, "login" to "contact-${contacts.size + 1}", "password" to UUID.randomUUID().toString())
            }
            return answer(exchange, 200, contact)
        }
        // Tracker service: an account made by CreateContact activates a tracker.
        match("GET", "Connect/Activate")?.let {
            val contact = contacts.values.firstOrNull { c -> c["login"] == query["login"] && c["password"] == query["password"] }
                ?: return answer(exchange, 200, mapOf("error" to "unknown account"))
            val imei = query["imei"] ?: return answer(exchange, 200, mapOf("error" to "no imei"))
            val key = activations.entries.firstOrNull { a -> a.value["imei"] == imei }?.key ?: UUID.randomUUID().toString()
            val activation = activations.getOrPut(key) { mutableMapOf("imei" to imei, "credit" to initialCredit) }
            activation["account"] = contact["login"]!!
            return answer(exchange, 200, mapOf("key" to key, "account" to contact["login"], "organisation" to "Connect",
                "credit" to activation["credit"]))
        }
        match("GET", "Connect/Credit")?.let {
            val activation = activations[query["key"]] ?: return answer(exchange, 404, mapOf("error" to "unknown key"))
            return answer(exchange, 200, mapOf("credit" to activation["credit"]))
        }
        match("GET", "Connect/FactorySetup")?.let {
            val imei = query["imei"] ?: return answer(exchange, 400, mapOf("error" to "imei missing"))
            val command = factorySetups.getOrPut(imei) { ByteArray(17).also { bytes -> java.util.Random().nextBytes(bytes) } }
            return answer(exchange, 200, mapOf("command" to command.joinToString("") { b -> "%02x".format(b) }))
        }
        match("GET", "Connect/Software/(.+)")?.let {
            val file = firmware?.third?.get(it[1]) ?: return answer(exchange, 404, mapOf("error" to "no such file"))
            exchange.sendResponseHeaders(200, file.size.toLong())
            return exchange.responseBody.use { out -> out.write(file) }
        }
        match("GET", "Connect/Software")?.let {
            if (activations[query["key"]] == null) return answer(exchange, 404, mapOf("error" to "unknown key"))
            val offer = firmware?.takeIf { f -> f.first > (query["version"] ?: "") }
                ?: return answer(exchange, 200, mapOf("upToDate" to true))
            val base = "http://127.0.0.1:${server.address.port}${path}/"
            return answer(exchange, 200, mapOf("upToDate" to false, "description" to offer.second,
                "urls" to offer.third.keys.map { name -> base + name }))
        }
        // SEC, behind the Bearer token
        if (exchange.requestHeaders["Authorization"].orEmpty().none { it == "Bearer $token" }) {
            return answer(exchange, 401, mapOf("error" to "unauthorized"))
        }
        match("POST", "secainstances")?.let {
            val guid = UUID.randomUUID().toString()
            val now = timestamp(Date())
            instances[guid] = mutableMapOf("activated" to true, "blocked" to false, "guid" to guid,
                "id" to instances.size + 1, "initialUsageTimestamp" to now, "lastUsageTimestamp" to now)
            updates[guid] = CopyOnWriteArrayList()
            return answer(exchange, 200, instances[guid])
        }
        match("POST", "secainstances/([^/]+)/ping")?.let {
            val instance = instances[it[1]] ?: return answer(exchange, 404, mapOf("error" to "unknown instance"))
            instance["lastUsageTimestamp"] = timestamp(Date())
            return answer(exchange, 200, instance)
        }
        match("GET", "updates/([^/]+)")?.let {
            val pending = updates[it[1]] ?: return answer(exchange, 404, mapOf("error" to "unknown instance"))
            return answer(exchange, 200, mapOf("guid" to it[1], "items" to pending))
        }
        match("POST", "updates/([^/]+)/([^/]+)")?.let {
            val pending = updates[it[1]] ?: return answer(exchange, 404, mapOf("error" to "unknown instance"))
            val update = pending.firstOrNull { update -> update["id"].toString() == it[2] }
                ?: return answer(exchange, 404, mapOf("error" to "unknown update"))
            pending.remove(update)
            return answer(exchange, 200, update)
        }
        match("GET", "messages")?.let {
            val since = query["timestamp"]?.toLongOrNull() ?: 0
            // The app's own user (registered at login) is answered the messages of others only.
            val own = users.keys + devices.keys
            val items = messages.filter { it.receivedAt >= since && it.content["sid"] !in own }.map {
                mapOf("id" to it.id, "receivedAt" to timestamp(Date(it.receivedAt * 1000)), "content" to secaContent(it.content))
            }
            return answer(exchange, 200, mapOf("items" to items, "total" to items.size))
        }
        answer(exchange, 404, mapOf("error" to "no such call: $method $path"))
    }

    /** Stores a MsgPack message and answers its event: the one its first eid names, else a new one. */
    private fun send(exchange: HttpExchange, body: ByteArray) {
        @Suppress("UNCHECKED_CAST")
        val content = msgPack.readValue(body, Map::class.java) as Map<String, Any?>
        val missing = listOf("mty", "mid", "eid", "tsp", "sid").filter { content[it] == null }
        if (missing.isNotEmpty()) return answer(exchange, 400, mapOf("error" to "missing $missing"))
        val eid = when (val value = content["eid"]) {
            is List<*> -> value.firstOrNull()?.toString()
            else -> value.toString()
        }
        val eventId = eid?.takeIf { it in events } ?: "event-${events.size + 1}".also { events.add(it) }
        synchronized(messages) {
            messages.add(Received(messages.size + 1, System.currentTimeMillis() / 1000, content + ("eid" to eventId)))
        }
        answer(exchange, 200, mapOf("event_id" to eventId))
    }

    private fun secaContent(content: Map<String, Any?>) = mapOf(
        "eid" to content["eid"], "mid" to content["mid"].toString().toLong(), "msg" to (content["msg"] ?: ""),
        "mty" to content["mty"], "sid" to content["sid"], "tsp" to content["tsp"]
    )

    /** The text fields of a multipart/form-data body; a file part gives its name and bytes. */
    private fun multipart(contentType: String?, body: ByteArray): Map<String, Any> {
        val boundary = "--" + (contentType ?: "").substringAfter("boundary=", "")
        val text = String(body, Charsets.ISO_8859_1)
        return text.split(boundary).filter { it.contains("\r\n\r\n") }.associate { part ->
            val headers = part.substringBefore("\r\n\r\n")
            val value = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: ""
            val file = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            if (file != null) name to mapOf("filename" to file, "bytes" to value.toByteArray(Charsets.ISO_8859_1)) else name to value
        }
    }

    private fun timestamp(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(date)

    private fun answer(exchange: HttpExchange, code: Int, body: Any?) {
        val bytes = json.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

/** Runs the stand-in on its own: arguments port (default 8080) and the SEC token (default "seca-token"). */
fun main(args: Array<String>) {
    val server = BackendServer(args.getOrNull(0)?.toInt() ?: 8080, args.getOrNull(1) ?: "seca-token").start()
    println("Backend stand-in listening on ${server.url}")
}
