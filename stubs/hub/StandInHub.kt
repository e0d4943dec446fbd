/*
 * Stand-in for the Dorna hub and its remote relay, which command the home's devices and are not rebuilt here.
 * The hub's HTTP API answers on https://127.0.0.1:8000/ (self-signed), the relay's on https://127.0.0.1:443/ (the fixed
 * certificate in relay.p12 for the relay host names that the hosts file maps to 127.0.0.1); the hub's data is held in
 * memory from devices.json on, and announce() sends the hub's announcement datagram to 127.0.0.1:8000.
 */
package stubs.hub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.Closeable
import java.io.File
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class StandInHub : Closeable {
    /** The hub's lists by name: devices, rooms, zones, groups, scenes, bindings, triggers, schedules, users. */
    val lists = HashMap<String, JsonArray>()
    /** What `GET /` answers and [announce] sends: mode ("ap" = access-point mode, versioned calls get 418), serialNumber, name. */
    var status = JsonObject()
    /** The last body the hub got on each path, e.g. "config", "reboot", "api/v1.0/devices/identify". */
    val received = ConcurrentHashMap<String, JsonObject>()
    /** A status to answer instead, by the path a request is sent to, e.g. "/api/v1.0/zones/new" to 400, "/api/users/executeapi" to 423. */
    val fail = HashMap<String, Int>()
    /** Milliseconds to wait before answering, by the path a request is sent to, as a slow network does. */
    val delay = HashMap<String, Long>()

    private val snapshots = HashMap<JsonElement, List<Pair<JsonObject, JsonElement>>>()
    private var unpaired = JsonArray()
    private var lastId = 0
    private val localhost = InetAddress.getByName("127.0.0.1")
    private val hub = MockWebServer()
    private val relay = MockWebServer()

    init {
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        reset()
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build()
        hub.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        hub.setDispatcher(dispatcher { request, path, body ->
            val token = request.getHeader("Access-Token")
            if (path in OPEN || known("", token)) handle(request.method, path, token, body) else code(401)
        })
        val keys = KeyStore.getInstance("PKCS12").apply { File(DIR, "relay.p12").inputStream().use { load(it, PASSWORD) } }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, PASSWORD) }.keyManagers
        relay.useHttps(SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }.socketFactory, false)
        relay.setDispatcher(dispatcher { request, path, body ->
            val bearer = body["bearerToken"]?.asString
            val token = request.getHeader("UserToken")
            when {
                path.endsWith("login") -> if (known("bearer-", bearer)) ok(obj("userToken" to "user-" + bearer!!.removePrefix("bearer-"))) else code(401)
                !known("user-", token) -> code(401)
                else -> handle(body["method"].asString, body["path"].asString.removePrefix("/"), token!!.removePrefix("user-"), body["body"].asJsonObject)
            }
        })
        hub.start(localhost, 8000)
        relay.start(localhost, 443)
    }

    /** Back to the data of devices.json, with no failures and nothing received. */
    @Synchronized
    fun reset() {
        val data = JsonParser.parseString(File(DIR, "devices.json").readText()).asJsonObject
        LISTS.forEach { lists[it] = data[it]?.asJsonArray ?: JsonArray() }
        unpaired = data["unpaired"].asJsonArray
        status = data["status"].asJsonObject
        received.clear()
        fail.clear()
        delay.clear()
        snapshots.clear()
    }

    fun device(mac: String): JsonObject = find("devices", "macAddress", JsonPrimitive(mac))

    fun endpoint(mac: String, id: Int): JsonObject = endpoints(device(mac)).first { it["id"].asInt == id }

    /** Sends the hub's announcement {mode, serialNumber, name} to the app's receiver port, as a hub does on its network. */
    fun announce() = DatagramSocket().use {
        val bytes = status.toString().toByteArray()
        it.send(DatagramPacket(bytes, bytes.size, localhost, 8000))
    }

    override fun close() {
        hub.shutdown()
        relay.shutdown()
    }

    private fun handle(method: String, path: String, user: String?, b: JsonObject): MockResponse {
        val p = path.removePrefix("api/v1.0/")
        val list = p.substringBefore('/')
        val key = SETTERS[p]
        return when {
            p != path && status["mode"].asString == "ap" -> code(418)
            method == "GET" -> when {
                p == "" -> ok(status)
                p == "version" -> ok(obj("version" to VERSION))
                p == "gateway/name" -> ok(obj("hubName" to status["name"]))
                p.startsWith("$list/id/") -> ok(find(list, "id", JsonPrimitive(p.substringAfterLast('/'))))
                list in LISTS -> ok(obj("data" to lists[list], "digest" to Integer.toHexString(lists[list].toString().hashCode())))
                else -> code(404)
            }
            key != null && method == "POST" -> done { targets(b, key).forEach { it["state"].asJsonObject.add(key, b["value"] ?: b[key] ?: b["temp"]) } }
            else -> when ("$method $p") {
                "POST users/new" -> ok(add("users", obj("name" to "User ${lastId + 1}", "acl" to 1, "desc" to "")))
                "POST users/register" -> ok(obj("bearerToken" to "bearer-$user"))
                "POST users/" -> done { merge(find(list, "id", b["id"]), b) }
                "DELETE users" -> done { remove(list, "id", b["id"]) }
                "POST gateway/name" -> done { status.add("name", b["hubName"]) }
                "POST gateway/discovery" -> done { if (b["discovery"].asBoolean && unpaired.size() > 0) lists["devices"]!!.add(unpaired.remove(0)) }
                "POST gateway/addalexasupport" -> ok(obj("authorizeCode" to "alexa-$user"))
                "POST bindings/endpoint" -> ok(add(list, b.apply { add("destination", obj("macAddress" to remove("destMac"), "endpointId" to remove("destEndpoint"))) }))
                "POST bindings/group" -> ok(add(list, b.apply { add("destination", obj("groupId" to remove("groupId"))) }))
                "DELETE bindings" -> done { remove(list, "id", b["id"]) }
                "POST devices/room", "POST devices/name" -> done { merge(device(b["mac"].asString), b, "mac") }
                "DELETE devices" -> done { remove(list, "macAddress", b["mac"]) }
                "POST endpoints" -> done { merge(endpoint(b), b, "mac", "endpoint") }
                "POST endpoints/state" -> done {
                    endpoint(b)["state"].asJsonObject.add("state", b["state"])
                    val partner = PARTNERS[endpoint(b)["type"].asString]
                    if (b["state"].asString == "on") endpoints(device(b["mac"].asString)).filter { it["type"].asString == partner }.forEach { it["state"].asJsonObject.addProperty("state", "off") }
                }
                "POST sensors/threshold" -> done { endpoint(b).add("thresholdLevel", obj("high" to b["high"], "low" to b["low"])) }
                "POST sensors/sensitivity" -> done { endpoint(b).add("sensitivityLevel", obj("high" to b["high"], "low" to b["low"])) }
                "POST sensors/securityzone" -> done { endpoint(b).add("securityZone", b["securityZone"]) }
                "POST groups/new" -> ok(add(list, b.apply { add("devices", JsonArray()) }))
                "POST groups" -> done { merge(find(list, "id", b["id"]), b) }
                "DELETE groups" -> if (objects("scenes").any { it["groupId"] == b["groupId"] }) code(400) else done { remove(list, "id", b["groupId"]) }
                "POST groups/assign" -> done { macs(b["id"]).add(b["mac"]) }
                "DELETE groups/assign" -> done { macs(b["groupId"]).remove(b["mac"]) }
                "DELETE groups/assign/all" -> done { objects(list).forEach { it["devices"].asJsonArray.remove(b["mac"]) } }
                "POST zones/new" -> if (lists[list]!!.size() >= MAX_ZONES) code(400) else ok(add(list, b))
                "POST rooms/new", "POST scenes/new", "POST triggers/new" -> ok(add(list, b))
                "POST schedules/new" -> ok(add(list, b.apply { remove("hidden"); add("enabled", remove("enable")); addProperty("executeOnce", false) }))
                "POST rooms/", "POST zones/", "POST schedules/", "POST triggers/" -> done { merge(find(list, "id", b["id"]), b) }
                "DELETE rooms/", "DELETE zones/", "DELETE schedules/", "DELETE triggers/" -> done { remove(list, "id", b["id"]) }
                "POST scenes" -> done { merge(find(list, "id", b["sceneId"]), b, "sceneId") }
                "DELETE scenes" -> done { remove(list, "id", b["sceneId"]) }
                "POST scenes/store", "POST scenes/store/device" -> done {
                    val groupId = find(list, "id", b["sceneId"])["groupId"]
                    snapshots[b["sceneId"]] = macs(groupId).flatMap { endpoints(device(it.asString)) }.map { it to it["state"].deepCopy() }
                }
                "POST scenes/recall" -> done { snapshots[b["sceneId"]]?.forEach { (endpoint, state) -> endpoint.add("state", state.deepCopy()) } }
                in NOOPS -> done {}
                else -> code(404)
            }
        }.also { received[path] = b } // once handled, so that a test that sees the body sees its change
    }

    // Endpoints a state call sets: a group's (thermostat settings only on thermostats), one endpoint, or a whole device's.
    private fun targets(b: JsonObject, key: String): List<JsonObject> = when {
        b.has("groupId") -> macs(b["groupId"]).flatMap { endpoints(device(it.asString)) }.filter { key == "state" || it["state"].asJsonObject.has("mode") }
        b.has("endpoint") -> listOf(endpoint(b))
        else -> endpoints(device(b["mac"].asString))
    }

    private fun endpoint(b: JsonObject) = endpoint(b["mac"].asString, (b["endpoint"] ?: b["endpointId"]).asInt)

    private fun endpoints(device: JsonObject) = device["endpoints"].asJsonArray.map { it.asJsonObject }

    private fun macs(groupId: JsonElement) = find("groups", "id", groupId)["devices"].asJsonArray

    private fun objects(list: String) = lists[list]!!.map { it.asJsonObject }

    private fun find(list: String, key: String, value: JsonElement) = objects(list).first { it[key]?.asString == value.asString }

    private fun remove(list: String, key: String, value: JsonElement) = lists[list]!!.remove(find(list, key, value))

    private fun add(list: String, item: JsonObject): JsonObject {
        lastId++
        item.add("id", if (list in NUMBERED) JsonPrimitive(lastId) else JsonPrimitive("$list-$lastId"))
        lists[list]!!.add(item)
        return item
    }

    private fun merge(target: JsonObject, b: JsonObject, vararg skip: String) =
        b.entrySet().filter { it.key !in skip }.forEach { target.add(it.key, it.value) }

    private fun known(prefix: String, token: String?) =
        token != null && token.startsWith(prefix) && objects("users").any { it["id"].asString == token.removePrefix(prefix) }

    private fun dispatcher(serve: (RecordedRequest, String, JsonObject) -> MockResponse) = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@StandInHub) {
            val path = request.requestUrl.encodedPath()
            val text = request.body.readUtf8()
            val wait = delay[path] ?: 0L
            val answer = fail[path]?.let { code(it) } ?: try {
                serve(request, path.removePrefix("/"), if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject)
            } catch (e: NoSuchElementException) {
                code(404)
            }
            answer.setHeadersDelay(wait, TimeUnit.MILLISECONDS)
        }
    }

    private fun done(change: () -> Unit): MockResponse {
        change()
        return ok(JsonObject())
    }

    private fun ok(json: JsonElement) = MockResponse().setBody(json.toString())

    private fun code(status: Int) = MockResponse().setResponseCode(status).setBody("{}")

    private fun obj(vararg fields: Pair<String, Any?>) = Gson().toJsonTree(mapOf(*fields)).asJsonObject

    companion object {
        private const val DIR = "stubs/hub"
        private val PASSWORD = "dorna-relay".toCharArray()
        private const val VERSION = "1.2.18"
        private const val MAX_ZONES = 8
        private val LISTS = listOf("devices", "rooms", "zones", "groups", "scenes", "bindings", "triggers", "schedules", "users")
        private val NUMBERED = setOf("rooms", "zones", "groups", "scenes")
        private val OPEN = setOf("", "version", "api/v1.0/users/requestlocal", "api/v1.0/users/new", "config", "reboot")
        private val NOOPS = setOf("POST users/requestlocal", "POST users/requestremote", "POST devices/identify", "POST config",
            "POST reboot", "POST gateway/cleardata", "POST gateway/reboot", "POST gateway/reset", "POST gateway/start")
        private val PARTNERS = mapOf("FanHigh" to "FanLow", "FanLow" to "FanHigh", "BlindUp" to "BlindDown", "BlindDown" to "BlindUp")
        // State calls: path to the state field they set (the value is the body's "value", that field, or "temp").
        private val SETTERS = mapOf("devices/state" to "state", "groups/state" to "state", "lights/brightness" to "level",
            "lights/color" to "color", "lights/colorTemp" to "colorTemp", "thermostat/temp" to "level", "thermostat/fan" to "fan",
            "thermostat/mode" to "mode", "groups/temperature" to "level", "groups/thermostatfan" to "fan", "groups/thermostatmode" to "mode")
    }
}
