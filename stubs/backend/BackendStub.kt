/*
 * Stand-in for the app's REST backend, which can't be had here (README: "Backend stand-in").
 * A small working server on loopback: JDK HttpServer, in-memory state seeded from stubs/seed.json,
 * the routes that RetrofitForAcNetworkApi calls, with the JSON shapes of its DTOs.
 * Start: BackendStub(seedFile).start(port) (port 0 picks a free one), or main(port [seedFile]).
 */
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.UUID
import kotlin.math.PI

class BackendStub(seedFile: File = File("stubs/seed.json"), gostFile: File = File("src/main/assets/gost_table.json")) {

    private class Fail(val code: Int, message: String) : Exception(message)

    /** A dated stock operation with the acting user, for the statistics. */
    private class Event(val date: LocalDate, val userId: String, val boardVolume: Double, val boardCount: Int, val logVolume: Double)

    private class Stock(var item: JsonObject, var quantity: Int = 0, var price: Double? = null)

    private val users = LinkedHashMap<String, JsonObject>()
    private val passwords = HashMap<String, String>()
    private val tokens = HashMap<String, String>()
    private val factories = LinkedHashMap<String, JsonObject>()
    private val lists = mapOf(
        "tree_types" to "tree_name", "board_sorts" to "sort_name", "carriers" to "carrier_name",
        "agents" to "agent_name", "providers" to "provider_name"
    )
    private val lookups = lists.keys.associateWith { LinkedHashMap<String, JsonObject>() }
    private val boards = LinkedHashMap<String, Stock>()
    private val logs = LinkedHashMap<String, Stock>()
    private val events = ArrayList<Event>()
    private val receipts = LinkedHashMap<String, JsonObject>()
    private val requests = LinkedHashMap<String, JsonObject>()
    private val sales = LinkedHashMap<String, JsonObject>()
    private val gost: Map<Pair<Int, Double>, Double> =
        if (gostFile.exists()) Json.parseToJsonElement(gostFile.readText()).jsonArray.associate {
            val e = it.jsonObject
            (e.int("diameter") to e.num("length")) to e.num("volume")
        } else emptyMap()
    private var server: HttpServer? = null

    init {
        val seed = Json.parseToJsonElement(seedFile.readText()).jsonObject
        seed["factories"]!!.jsonArray.forEach { factories[it.str("id")] = it.jsonObject }
        seed["users"]!!.jsonArray.forEach { u ->
            val o = u.jsonObject
            passwords[o.str("email")] = o.str("password")
            users[o.str("id")] = JsonObject(o - "password")
        }
        seed["lists"]?.jsonObject?.forEach { (kind, items) ->
            items.jsonArray.forEach { add(kind, it.jsonPrimitive.content, null) }
        }
    }

    fun start(port: Int): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(ex: HttpExchange) {
        val (code, body) = try {
            synchronized(this) { 200 to route(ex.requestMethod, ex.requestURI.rawPath, query(ex.requestURI.rawQuery), ex) }
        } catch (e: Fail) {
            e.code to buildJsonObject { put("detail", e.message) }
        } catch (e: Exception) {
            400 to buildJsonObject { put("detail", e.toString()) }
        }
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: String, q: Map<String, String>, ex: HttpExchange): JsonElement {
        val text = ex.requestBody.readBytes().decodeToString()
        if (method == "POST" && path == "/api/v1/login/access-token") return login(query(text))
        val user = tokens[ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")]
            ?.let { users[it] } ?: throw Fail(401, "Not authenticated")
        val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
        val seg = path.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val p = "$method /" + seg.joinToString("/")
        // Manager-only routes (enterprise data, list writes) refuse other roles' tokens.
        if ((seg.getOrNull(2) == "enterprise" || (seg.getOrNull(2) == "lists" && method != "GET")) && user.str("role_enum") != "manager")
            throw Fail(403, "The user doesn't have enough privileges")
        return when {
            p == "GET /api/v1/users/me" -> user
            p == "GET /api/v1/enterprise/masters" -> page(users.values.toList(), q)
            p == "GET /api/v1/enterprise/factories" -> page(factories.values.toList(), q)
            p == "GET /api/v1/enterprise/stats" -> stats(q)
            p == "GET /api/v1/warehouse/boards/all" -> page(boards.values.filter { it.quantity != 0 }.map {
                buildJsonObject { put("board", it.item); put("quantity", it.quantity); put("price_per_unit", it.price) }
            }, q)
            p == "GET /api/v1/warehouse/logs" -> page(logs.values.filter { it.quantity != 0 }.map {
                buildJsonObject { put("log", it.item); put("quantity", it.quantity) }
            }, q)
            p.startsWith("POST /api/v1/warehouse/") -> stockOperation(seg[3], seg[4], body, user)
            p == "POST /api/v1/prices" -> {
                board(body).price = body.num("price_per_unit")
                message("Price saved")
            }
            method == "GET" && seg.size == 4 && seg[2] == "lists" -> page(lookup(seg[3]).values.toList(), q)
            method == "POST" && seg.size == 5 && seg[4] == "bulk" -> JsonArray(body[seg[3]]!!.jsonArray.map {
                add(seg[3], it.str(lists.getValue(seg[3])), it.jsonObject["phone"]?.jsonPrimitive?.contentOrNull())
            })
            method == "PUT" && seg[3] == "factories" -> update(factories, seg[4], body, "name")
            method == "PUT" && seg[3] == "users" -> {
                // A new password (set by a manager) ends the user's sessions: their tokens get 401.
                val email = users[seg[4]]?.str("email")
                if (email != null && body["password"] != null) {
                    passwords[email] = body["password"]!!.jsonPrimitive.content
                    tokens.values.removeAll { it == seg[4] }
                }
                update(users, seg[4], body, "full_name", "role_enum")
            }
            method == "PUT" && seg.size == 5 && seg[2] == "lists" ->
                update(lookup(seg[3]), seg[4], body, lists.getValue(seg[3]), "phone", "is_active")
            seg.size >= 3 && seg[1] == "v2" -> operation(method, seg[2], seg.getOrNull(3), q, body, user)
            else -> throw Fail(404, "Not found")
        }
    }

    private fun login(form: Map<String, String>): JsonElement {
        val email = form["username"].orEmpty()
        if (passwords[email] == null || passwords[email] != form["password"]) throw Fail(400, "Incorrect email or password")
        val token = UUID.randomUUID().toString()
        tokens[token] = users.values.first { it.str("email") == email }.str("id")
        return buildJsonObject { put("access_token", token); put("token_type", "bearer") }
    }

    private fun add(kind: String, name: String, phone: String?): JsonObject {
        val id = UUID.randomUUID().toString()
        val item = buildJsonObject {
            put("id", id); put(lists.getValue(kind), name)
            if (kind == "agents" || kind == "providers") put("phone", phone)
            put("is_active", true)
        }
        lookup(kind)[id] = item
        return item
    }

    private fun lookup(kind: String) = lookups[kind] ?: throw Fail(404, "Unknown list $kind")

    private fun update(map: MutableMap<String, JsonObject>, id: String, body: JsonObject, vararg keys: String): JsonObject {
        val old = map[id] ?: throw Fail(404, "Not found")
        val updated = JsonObject(old + keys.filter { it in body }.associateWith { body[it]!! })
        map[id] = updated
        return updated
    }

    private fun find(kind: String, id: String?) = lookup(kind)[id] ?: throw Fail(404, "Unknown $kind item $id")

    /** The stock row of a board (length, width, height, tree type, sort), made on first use. */
    private fun board(o: JsonObject): Stock {
        val key = listOf("length", "width", "height").joinToString("|") { "%.4f".format(o.num(it)) } +
            "|" + o.str("tree_type_id") + "|" + o.str("sort_id")
        return boards.getOrPut(key) {
            Stock(buildJsonObject {
                put("id", UUID.randomUUID().toString())
                put("length", o.num("length")); put("width", o.num("width")); put("height", o.num("height"))
                put("tree_type", find("tree_types", o.str("tree_type_id")))
                put("board_sort", find("board_sorts", o.str("sort_id")))
            })
        }
    }

    private fun log(o: JsonObject): Stock {
        val key = "%.4f|%d|%s".format(o.num("length"), o.int("diameter"), o.str("tree_type_id"))
        return logs.getOrPut(key) {
            Stock(buildJsonObject {
                put("log_id", UUID.randomUUID().toString())
                put("length", o.num("length")); put("diameter", o.int("diameter"))
                put("tree_type", find("tree_types", o.str("tree_type_id")))
            })
        }
    }

    private fun stockOperation(kind: String, op: String, body: JsonObject, user: JsonObject): JsonElement {
        val sign = if (op == "increase") 1 else if (op == "decrease") -1 else throw Fail(404, "Not found")
        if (kind == "boards") {
            val date = LocalDate.parse(body.str("date_adding"))
            // Every item is looked up before any is applied, so a refused batch changes nothing.
            body["boards"]!!.jsonArray.map { board(it.jsonObject) to it.jsonObject }.forEach { (stock, b) ->
                val n = b.int("number")
                stock.quantity += sign * n
                if (sign > 0) events += Event(date, user.str("id"), volume(b, n), n, 0.0)
            }
        } else {
            val date = LocalDate.parse(body.str("date_update"))
            body["logs"]!!.jsonArray.map { log(it.jsonObject) to it.jsonObject }.forEach { (stock, l) ->
                val n = l.int("number")
                stock.quantity += sign * n
                if (sign < 0) events += Event(date, user.str("id"), 0.0, 0, logVolume(l.int("diameter"), l.num("length")) * n)
            }
        }
        return message("Stock updated")
    }

    private fun volume(board: JsonObject, n: Int) = board.num("height") * board.num("width") * board.num("length") * n / 1e6

    private fun logVolume(diameter: Int, length: Double) =
        gost[diameter to length] ?: (PI * diameter * diameter / 40000.0 * length)

    private fun operation(method: String, kind: String, id: String?, q: Map<String, String>, body: JsonObject, user: JsonObject): JsonElement {
        val store = when (kind) {
            "sales" -> sales
            "receipts" -> receipts
            "requests" -> requests
            else -> throw Fail(404, "Not found")
        }
        return when (method) {
            "GET" -> if (id.isNullOrEmpty()) page(store.values.toList(), q) else store[id] ?: throw Fail(404, "Not found")
            "POST" -> build(kind, UUID.randomUUID().toString(), 1, body, user).also { store[it.str("id")] = it }
            "PUT" -> {
                val old = store[id] ?: throw Fail(404, "Not found")
                if (kind == "sales") returnBoards(old)
                build(kind, id!!, old.int("version") + 1, body, users[old["owner"]?.str("id")] ?: user)
                    .also { store[id] = it }
            }
            "DELETE" -> {
                val old = store.remove(id) ?: throw Fail(404, "Not found")
                if (kind == "sales") returnBoards(old)
                message("Deleted")
            }
            else -> throw Fail(405, "Method not allowed")
        }
    }

    private fun returnBoards(sale: JsonObject) = sale["boards"]!!.jsonArray.forEach {
        val line = it.jsonObject
        boards.values.first { s -> s.item.str("id") == line["board"]!!.str("id") }.quantity += line.int("quantity")
    }

    private fun build(kind: String, id: String, version: Int, b: JsonObject, user: JsonObject): JsonObject = buildJsonObject {
        put("id", id)
        put("version", version)
        put("date", LocalDate.parse(b.str("date")).toString())
        put("content_volume", b.num("content_volume"))
        when (kind) {
            "receipts" -> {
                put("owner", user)
                put("car_number", b.str("car_number"))
                put("provider", find("providers", b.str("provider_id")))
                put("carrier", find("carriers", b.str("carrier_id")))
                put("logs", JsonArray(b["logs"]!!.jsonArray.map {
                    val line = it.jsonObject
                    buildJsonObject {
                        put("id", UUID.randomUUID().toString()); put("quantity", line.int("quantity")); put("log", log(line).item)
                    }
                }))
            }
            else -> {
                put("agent", find("agents", b.str("agent_id")))
                put("existsESD", b["existsESD"]!!.jsonPrimitive.booleanOrNull ?: false)
                put("notes", b["notes"]?.jsonPrimitive?.contentOrNull().orEmpty())
                var total = 0.0
                val lines = b["boards"]!!.jsonArray.map {
                    val line = it.jsonObject
                    val stock = board(line)
                    val n = line.int("quantity")
                    var price = line["price_per_unit"]?.jsonPrimitive?.doubleOrNull
                    if (kind == "sales") {
                        stock.quantity -= n
                        price = price ?: stock.price ?: 0.0
                        total += price * volume(line, n)
                    }
                    buildJsonObject {
                        put("id", UUID.randomUUID().toString()); put("quantity", n); put("price_per_unit", price); put("board", stock.item)
                    }
                }
                val contentPrice = b["content_price"]?.jsonPrimitive?.doubleOrNull
                put("content_price", if (kind == "sales") contentPrice ?: total else contentPrice)
                put("boards", JsonArray(lines))
                if (kind == "sales") {
                    put("owner", user)
                    put("car_number", b.str("car_number"))
                } else {
                    put("date_of_shipment", LocalDate.parse(b.str("date_of_shipment")).toString())
                    put("recipient", b["recipient_id"]?.jsonPrimitive?.contentOrNull()?.let { users[it] ?: throw Fail(404, "Unknown user") } ?: JsonNull)
                }
            }
        }
    }

    private fun stats(q: Map<String, String>): JsonObject {
        val start = LocalDate.parse(q["start_date"])
        val end = LocalDate.parse(q["end_date"])
        val master = q["master_id"]
        val factory = q["factory_id"]
        fun counts(date: LocalDate, userId: String?) = !date.isBefore(start) && !date.isAfter(end) &&
            (master == null || userId == master) && (factory == null || users[userId]?.get("factory_id")?.jsonPrimitive?.contentOrNull() == factory)
        fun ops(store: Map<String, JsonObject>) = store.values.filter { counts(LocalDate.parse(it.str("date")), it["owner"]?.str("id")) }
        val inReceipts = ops(receipts)
        val inSales = ops(sales)
        val inEvents = events.filter { counts(it.date, it.userId) }
        val boardVolume = inEvents.sumOf { it.boardVolume }
        val sawing = inEvents.sumOf { it.logVolume }
        val wood = inReceipts.sumOf { it.num("content_volume") }
        return buildJsonObject {
            put("period", "$start — $end")
            put("factory_id", factory)
            put("user_id", master)
            put("stats", buildJsonObject {
                put("wood_receipt", wood); put("wood_sawing", sawing); put("board_volume", boardVolume)
                put("board_count", inEvents.sumOf { it.boardCount })
                put("output_coefficient", if (sawing == 0.0) 0.0 else boardVolume / sawing)
            })
            put("incomes", buildJsonObject {
                put("total_wood", wood); put("total_cars", inReceipts.size); put("has_details", inReceipts.isNotEmpty())
            })
            put("sales", buildJsonObject {
                put("total_revenue", inSales.sumOf { it.num("content_price") })
                put("sold_board_volume", inSales.sumOf { it.num("content_volume") })
                put("sold_board_count", inSales.sumOf { s -> s["boards"]!!.jsonArray.sumOf { it.jsonObject.int("quantity") } })
                put("sales_count", inSales.size)
                put("sales_count_with_individuals", inSales.count { it["existsESD"]?.jsonPrimitive?.booleanOrNull == false })
            })
            put("last_updated", System.currentTimeMillis())
        }
    }

    private fun page(items: List<JsonElement>, q: Map<String, String>): JsonObject {
        val skip = q["skip"]?.toInt() ?: 0
        val limit = q["limit"]?.toInt() ?: 100
        return buildJsonObject {
            put("data", JsonArray(items.drop(skip).take(limit)))
            put("count", items.size)
        }
    }

    private fun message(text: String) = buildJsonObject { put("message", text) }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }.associate {
        val (k, v) = it.split('=', limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }
}

private fun JsonElement.str(key: String) = jsonObject[key]?.jsonPrimitive?.contentOrNull() ?: throw IllegalArgumentException("$key missing")
private fun JsonObject.num(key: String) = this[key]!!.jsonPrimitive.double
private fun JsonObject.int(key: String) = this[key]!!.jsonPrimitive.int
private fun JsonPrimitive.contentOrNull() = if (this is JsonNull) null else content

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8080
    val stub = BackendStub(File(args.getOrNull(1) ?: "stubs/seed.json"))
    println("Backend stand-in on http://127.0.0.1:" + stub.start(port))
}
