/*
 * Stand-in for the app's REST backend: its data and every endpoint the app calls (see BackendServer).
 * All data is held in memory, seeded from src/main/resources/backend/seed.json; every answer is
 * computed from the request, the caller (the `token` header) and the current state.
 */
package com.lorvozo.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Backend private constructor(private val seed: JsonObject) {
    /** A business refusal: answered as the envelope's code and message. */
    class ApiError(val code: Int, message: String) : Exception(message)

    private val gson = Gson()
    private fun table(name: String) = (seed.get(name) as? JsonArray ?: JsonArray()).map { it.asJsonObject }.toMutableList()

    private val accounts = table("accounts")
    private val hospitals = table("hospitals")
    private val departments = table("departments")
    private val drugs = table("drugs")
    private val notices = table("notices")
    private val appointments = table("appointments")
    private val projects = table("projects")
    private val slots = table("slots")
    private val fields = table("fields")
    private val complaintTypes = table("complaintTypes")
    private val informTypes = table("informTypes")
    private val dietOptions = table("dietOptions")
    private val areas = table("areas")
    private val versions = table("versions")
    private val tabs = table("tabs")
    private val topics = table("topics")
    private val notes = table("notes")
    private val comments = table("comments")
    private val evalTemplate = table("evaluationTemplate")
    private val questionnaires = table("questionnaires")
    private val groups = table("groups")
    private val orders = mutableListOf<JsonObject>()
    private val complaints = mutableListOf<JsonObject>()
    private val reports = mutableListOf<JsonObject>()
    private val healthNotes = mutableListOf<JsonObject>()
    private val diets = mutableListOf<JsonObject>()
    private val evaluations = mutableListOf<JsonObject>()
    private val events = mutableListOf<JsonObject>()
    private val shares = mutableListOf<JsonObject>()
    private val favorites = mutableSetOf<Pair<String, Int>>()
    private val likes = mutableSetOf<Triple<String, Int, Int>>() // (who, noteId, commentId; 0 = the note)
    private val collects = mutableSetOf<Pair<String, Int>>()
    private val follows = mutableSetOf<Pair<String, String>>() // (fan, followed)
    private val tokens = HashMap<String, Pair<String, Long>>() // token -> (imNumber, expiry ms)
    val smsCodes = java.util.concurrent.ConcurrentHashMap<String, String>()
    private var nextId = 1000
    private val routes = LinkedHashMap<String, Call.() -> Any>()

    init {
        val today = dayStart(now())
        for (a in appointments + projects) {
            a.addProperty("startTime", fmt("yyyy-MM-dd HH:mm", today + a.l("startDay") * DAY))
            a.addProperty("endTime", fmt("yyyy-MM-dd HH:mm", today + a.l("endDay") * DAY + DAY - 60))
        }
        for (s in slots) s.addProperty("date", today + s.l("day") * DAY)
        registerRoutes()
    }

    companion object {
        const val DAY = 86400L
        /** Token lifetime; an older token answers 401. */
        var tokenLifetimeMs = 30L * DAY * 1000

        /** The seed, its media addresses ("${'$'}{cdn}...") under the CDN setting [cdn]. */
        fun fromSeed(cdn: String): Backend {
            val stream = Backend::class.java.getResourceAsStream("/backend/seed.json")
                ?: error("backend/seed.json is not on the class path")
            return Backend(JsonParser.parseString(stream.reader(Charsets.UTF_8).readText().replace("${'$'}{cdn}", cdn)).asJsonObject)
        }

        fun now() = System.currentTimeMillis() / 1000
        fun dayStart(sec: Long): Long = Calendar.getInstance().apply {
            timeInMillis = sec * 1000; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis / 1000
        fun fmt(pattern: String, sec: Long): String = SimpleDateFormat(pattern, Locale.US).format(Date(sec * 1000))
    }

    /** One request: its parameters, path values and the caller behind its token. */
    inner class Call(val p: JsonObject, val args: List<String>, private val token: String?) {
        val me: JsonObject? by lazy {
            if (token.isNullOrEmpty()) null else {
                val t = tokens[token]
                if (t == null || t.second < System.currentTimeMillis()) throw ApiError(401, "登录已过期，请重新登录")
                account(t.first) ?: throw ApiError(401, "账号不存在，请重新登录")
            }
        }
        fun user(): JsonObject = me ?: throw ApiError(401, "请先登录")
        fun im(): String = me?.s("imNumber") ?: ""
        fun s(k: String) = p.s(k)
        fun i(k: String) = p.i(k)
        fun l(k: String) = p.l(k)
        fun b(k: String) = p.b(k)
        fun has(k: String) = p.has(k)
    }

    @Synchronized
    fun call(method: String, route: String, params: JsonObject, token: String?): Triple<Int, String, Any?> {
        val parts = route.trim('/').split('/')
        var handler: (Call.() -> Any)? = routes["$method ${parts.joinToString("/")}"]
        val args = mutableListOf<String>()
        if (handler == null) for ((key, h) in routes) {
            val (m, tpl) = key.split(' ', limit = 2)
            val t = tpl.split('/')
            if (m != method || t.size != parts.size) continue
            if (t.indices.all { t[it] == "*" || t[it] == parts[it] }) {
                t.indices.filter { t[it] == "*" }.forEach { args.add(parts[it]) }
                handler = h; break
            }
        }
        if (handler == null) return Triple(404, "接口不存在：$method $route", null)
        return try {
            Triple(200, "操作成功", Call(params, args, token).handler())
        } catch (e: ApiError) {
            Triple(e.code, e.message ?: "", null)
        }
    }

    private fun route(key: String, h: Call.() -> Any) { routes[key] = h }
    private fun fail(code: Int, msg: String): Nothing = throw ApiError(code, msg)
    private fun id() = ++nextId

    // ---- the IM service's data: accounts, friends, groups and the messages already sent -------

    private val imMessages = com.tencent.imsdk.v2.V2TIMManager.getMessageManager()

    private fun imAccount(a: JsonObject) = com.tencent.imsdk.v2.IMStore.importAccount(a.s("imNumber"), a.s("nickName").ifEmpty { a.s("name") },
        a.s("avatarUrl"), if (a.s("role") in listOf("USER", "VISITOR")) 0 else 1, a.s("signature").ifEmpty { a.s("intro") },
        a.s("birthday").filter { it.isDigit() }.toLongOrNull() ?: 0L)
    private fun imGroup(g: JsonObject) = com.tencent.imsdk.v2.IMStore.importGroup(g.s("groupId"), g.s("name"), g.s("faceUrl"), g.s("owner"),
        g.arr("members").map { it.asString })

    /**
     * Seeds the IM service as the backend does through its server-side API: every account with its name and face,
     * the friendships and groups, then the seed's messages in order ("#msgN" in a payload is the id of the Nth).
     */
    fun seedIm() {
        com.tencent.imsdk.v2.IMStore.reset()
        accounts.filter { !it.b("deleted") }.forEach { imAccount(it) }
        (seed.get("friends") as? JsonArray)?.forEach { f -> com.tencent.imsdk.v2.IMStore.importFriends(f.asJsonArray[0].asString, f.asJsonArray[1].asString) }
        groups.forEach { imGroup(it) }
        val seeded = table("messages")
        val sent = seeded.map { m ->
            when {
                m.has("image") -> imMessages.createImageMessage(mediaFile(m.s("image")).path)
                m.has("file") -> mediaFile(m.s("file")).let { imMessages.createFileMessage(it.path, it.name) }
                else -> imMessages.createCustomMessage(ByteArray(0), m.s("desc"), m.s("ext").toByteArray())
            }
        }
        for ((m, msg) in seeded.zip(sent)) {
            if (m.has("data")) msg.customElem.data = m.get("data").toString()
                .replace(Regex("#msg(\\d+)")) { sent[it.groupValues[1].toInt() - 1].msgID }.toByteArray()
            com.tencent.imsdk.v2.IMStore.sendAs(m.s("from"), msg, m.s("to").ifEmpty { null }, m.s("group").ifEmpty { null })
        }
    }

    /** A file of the seed's media as the sender's device holds it (the IM sends local files). */
    private fun mediaFile(path: String): java.io.File {
        val file = java.io.File(System.getProperty("java.io.tmpdir"), "lorvozo-im/$path")
        file.parentFile.mkdirs()
        Backend::class.java.getResourceAsStream("/backend/cdn/$path")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    // ---- accounts and login -------------------------------------------------------------

    private fun account(im: String) = accounts.firstOrNull { it.s("imNumber") == im && !it.b("deleted") }
    private fun accountOf(field: String, v: String) = accounts.firstOrNull { v.isNotEmpty() && it.s(field) == v && !it.b("deleted") }

    private fun userBean(a: JsonObject) = obj(
        "id" to a.i("id"), "name" to a.s("name"), "nickName" to a.s("nickName"), "avatarUrl" to a.s("avatarUrl"),
        "phone" to a.s("phone"), "imNumber" to a.s("imNumber"), "role" to a.s("role"), "gender" to a.i("gender"),
        "confirm" to (a.sub("patient").i("confirm") == 1), "unionid" to a.s("unionid"),
        "isAuthenticated" to a.sub("patient").b("isAuthenticated")
    )

    private fun issueCode(phone: String): JsonObject {
        if (!Regex("1\\d{10}").matches(phone)) fail(400, "手机号格式不正确")
        val code = (100000 + java.util.Random().nextInt(900000)).toString()
        smsCodes[phone] = code
        BackendServer.log("SMS code for $phone: $code")
        return obj("phone" to phone)
    }

    private fun checkCode(phone: String, code: String) {
        if (code.isEmpty() || smsCodes[phone] != code) fail(400, "验证码错误")
        smsCodes.remove(phone)
    }

    private fun register(phone: String, unionid: String = ""): JsonObject {
        val n = id()
        val im = ((accounts.filter { it.s("role") in listOf("USER", "VISITOR") }.maxOfOrNull { it.s("imNumber").toIntOrNull() ?: 0 } ?: 10000) + 1).toString()
        return obj("id" to n, "imNumber" to im, "role" to "VISITOR", "phone" to phone, "nickName" to "User $im", "name" to "", "unionid" to unionid,
            "patient" to obj("medicalId" to n), "health" to JsonObject(), "contract" to obj("id" to n, "contractStatus" to "UNSTART"))
            .also { accounts.add(it); imAccount(it) }
    }

    private fun login(a: JsonObject): JsonObject {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = Pair(a.s("imNumber"), System.currentTimeMillis() + tokenLifetimeMs)
        val doctor = account(a.sub("contract").s("doctorIm"))
        return obj("user" to userBean(a), "token" to token, "userSig" to "usersig-${a.s("imNumber")}-$token",
            "contractDoctor" to (doctor?.let { doctorBean(it) } ?: JsonObject()))
    }

    // ---- views --------------------------------------------------------------------------

    /** Counts add those from before the seed ("fansBefore", "likedBefore"), from users this seed does not hold. */
    private fun fans(im: String) = follows.count { it.second == im } + (account(im)?.i("fansBefore") ?: 0)
    private fun noteLikes(n: JsonObject) = n.i("likedBefore") + likes.count { it.second == n.i("id") && it.third == 0 }
    private fun likeCount(im: String) = notes.filter { it.s("imNumber") == im }.sumOf { noteLikes(it) }
    private fun deptName(id: Int) = departments.firstOrNull { it.i("id") == id }?.s("name") ?: ""

    private fun hospitalBean(h: JsonObject, lat: Double = 0.0, lon: Double = 0.0) = h.copyWithout("pages").apply {
        val a = account(h.s("imNumber"))
        addProperty("distance", if (lat == 0.0 && lon == 0.0) 0 else distance(lat, lon, h.s("latitude").toDouble(), h.s("longitude").toDouble()))
        addProperty("fanscount", fans(h.s("imNumber")))
        addProperty("likecount", likeCount(h.s("imNumber")))
        add("department", gson.toJsonTree(departments.filter { it.i("hId") == h.i("id") && it.i("depId") == 0 }.map { departBean(it) }))
        if (a != null && s("intro").isEmpty()) addProperty("intro", a.s("intro"))
    }

    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Int {
        val r = Math.toRadians(1.0)
        val h = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).pow(2)
        return (2 * 6371000 * asin(sqrt(h))).toInt()
    }

    private fun departBean(d: JsonObject): JsonObject {
        val children = departments.filter { it.i("depId") == d.i("id") }
        return d.copyWithout().apply {
            addProperty("departmentGanged", children.isNotEmpty())
            addProperty("level", d.i("depId") != 0)
            add("departList", gson.toJsonTree(children.map { it.copyWithout() }))
        }
    }

    private fun doctorBean(a: JsonObject) = obj(
        "id" to a.i("id"), "hId" to a.i("hId"), "name" to a.s("name"), "title" to a.s("title"), "phone" to a.s("phone"),
        "goodat" to a.s("goodat"), "photo" to a.s("avatarUrl"), "imNumber" to a.s("imNumber"), "doctorId" to a.s("jobId"),
        "popularity" to a.s("popularity"), "rank" to a.s("rank"), "tag" to a.s("tag"),
        "department" to listOf(deptName(a.i("stairdepId")), deptName(a.i("seconddepId"))).filter { it.isNotEmpty() }.joinToString("/")
            .ifEmpty { a.arr("department").joinToString("/") { it.asString } }
    )

    private fun noteDoctorBean(a: JsonObject) = obj(
        "id" to a.i("id"), "gender" to a.s("gender"), "goodat" to a.s("goodat"), "hName" to a.s("hName"), "hierarchy" to a.s("hierarchy"),
        "imNumber" to a.s("imNumber"), "intro" to a.s("intro"), "name" to a.s("name"), "nickName" to a.s("nickName"), "phone" to a.s("phone"),
        "photo" to a.s("avatarUrl"), "sort" to a.i("id"), "stairdep" to a.arr("department").firstOrNull()?.asString.orEmpty(),
        "tag" to a.s("tag"), "title" to a.s("title"), "fanscount" to fans(a.s("imNumber")), "likecount" to likeCount(a.s("imNumber")),
        "department" to a.arr("department")
    )

    private fun visible(n: JsonObject, me: String) =
        n.s("imNumber") == me || (n.i("onlySee") == 1 && n.s("auditStatus") == "pass")

    private fun noteBean(n: JsonObject, me: String): JsonObject {
        val a = account(n.s("imNumber")) ?: JsonObject()
        val nid = n.i("id")
        return obj(
            "id" to nid, "userId" to a.i("id"), "imNumber" to n.s("imNumber"), "userRole" to a.s("role"), "name" to a.s("nickName"),
            "avatarUrl" to a.s("avatarUrl"), "type" to n.s("type"), "title" to n.s("title"), "content" to n.s("content"),
            "topic" to n.arr("topic").joinToString(",") { it.asString }, "topStatus" to n.i("topStatus"), "onlySee" to n.i("onlySee"),
            "systemTop" to n.i("systemTop"), "enable" to 1, "createdAt" to n.l("createdAt"), "countBrowse" to n.i("countBrowse"),
            "isFollow" to flag((me to n.s("imNumber")) in follows), "cover" to cover(n),
            "isAuthor" to flag(me == n.s("imNumber")), "isLike" to flag(Triple(me, nid, 0) in likes), "isCollect" to flag((me to nid) in collects),
            "countLike" to noteLikes(n), "countComment" to comments.count { it.i("noteId") == nid },
            "countCollect" to collects.count { it.second == nid }, "countShare" to shares.count { it.i("noteId") == nid },
            "resource" to n.arr("resource"), "webUrl" to "${n.s("type").lowercase()}/$nid", "auditResult" to n.s("auditResult"), "auditStatus" to n.s("auditStatus")
        )
    }

    private fun flag(b: Boolean) = if (b) 1 else 0

    /** The card picture: the first picture, or for a video the object store's snapshot of it. */
    private fun cover(n: JsonObject): String {
        val url = n.arr("resource").firstOrNull()?.asJsonObject?.s("url").orEmpty()
        return if (n.s("type") == "VIDEO" && url.isNotEmpty()) "$url?x-oss-process=video/snapshot,t_0,f_png" else url
    }

    private fun commentBean(c: JsonObject, me: String, withReplies: Boolean): JsonObject {
        val a = account(c.s("imNumber")) ?: JsonObject()
        val note = notes.firstOrNull { it.i("id") == c.i("noteId") }
        val o = obj(
            "id" to c.i("id"), "noteId" to c.i("noteId"), "userId" to a.i("id"), "userRole" to a.s("role"), "imNumber" to c.s("imNumber"),
            "name" to a.s("nickName"), "avatarUrl" to a.s("avatarUrl"), "content" to c.s("content"), "createdAt" to c.l("createdAt"),
            "countLike" to likes.count { it.third == c.i("id") }, "isLike" to flag(Triple(me, c.i("noteId"), c.i("id")) in likes),
            "isAuthor" to flag(note?.s("imNumber") == c.s("imNumber")), "topStatus" to c.i("topStatus"), "noteAuthor" to (note?.s("imNumber") == me)
        )
        if (c.i("parentCommentId") == 0) {
            o.addProperty("parentId", 0)
            if (withReplies) {
                val replies = replies(c.i("id"))
                o.add("childrens", obj("list" to replies.take(2).map { commentBean(it, me, false) }, "listCount" to replies.size))
            }
        } else {
            val to = comments.firstOrNull { it.i("id") == c.i("replyCommentId") }?.let { account(it.s("imNumber")) }
            o.addProperty("parentCommentId", c.i("parentCommentId")); o.addProperty("replyCommentId", c.i("replyCommentId"))
            o.addProperty("childCommentId", c.i("id")); o.addProperty("parentName", to?.s("nickName").orEmpty())
            o.addProperty("parentAvatarUrl", to?.s("avatarUrl").orEmpty())
        }
        return o
    }

    private fun replies(root: Int) = comments.filter { it.i("parentCommentId") == root }.sortedBy { it.i("id") }

    private fun event(type: String, actor: String, target: String, noteId: Int, commentId: Int = 0, content: String = "") {
        if (actor == target || target.isEmpty()) return
        events.add(obj("id" to id(), "type" to type, "actor" to actor, "target" to target, "noteId" to noteId,
            "commentId" to commentId, "content" to content, "createdAt" to now()))
    }

    /** Sends a shared card, then the sharer's words if any, from [from] into the call's chosen chat or group. */
    private fun sendShared(c: Call, from: String, card: JsonObject, desc: String, ext: String) {
        val msg = com.tencent.imsdk.v2.V2TIMManager.getMessageManager()
        val group = c.s("toGroupId").ifEmpty { null }
        com.tencent.imsdk.v2.IMStore.sendAs(from, msg.createCustomMessage(card.toString().toByteArray(), desc, ext.toByteArray()), c.s("toImNumber"), group)
        if (c.s("content").isNotBlank()) com.tencent.imsdk.v2.IMStore.sendAs(from, msg.createTextMessage(c.s("content")), c.s("toImNumber"), group)
    }

    private fun page(c: Call, list: List<JsonObject>): JsonObject {
        val size = c.i("pageSize").takeIf { it > 0 } ?: c.i("pagesize").takeIf { it > 0 } ?: 20 // questionnaires: "pagesize"
        val pg = c.i("page").coerceAtLeast(1)
        return obj("count" to list.size, "rows" to list.drop((pg - 1) * size).take(size))
    }

    // ---- reservations -------------------------------------------------------------------

    private fun project(c: Call) = projects.firstOrNull { it.i("id") == c.i("projectId") } ?: fail(404, "项目不存在")
    private fun activeOrder(im: String, projectId: Int) = orders.firstOrNull {
        it.s("imNumber") == im && it.i("projectId") == projectId && it.i("enable") == 1 && it.s("status") in listOf("pendingApproval", "Passed", "SignedIn")
    }
    private fun surplus(s: JsonObject) = s.i("capacity") - orders.count { it.i("slotId") == s.i("id") && it.i("enable") == 1 && it.s("status") != "Failed" }
    private fun slotBean(s: JsonObject) = obj("id" to s.i("id"), "appointmentId" to project(s.i("projectId")).i("appointmentId"), "aProjectId" to s.i("projectId"),
        "date" to fmt("yyyy-MM-dd", s.l("date")), "startTime" to s.s("startTime"), "endTime" to s.s("endTime"),
        "participantCount" to s.i("capacity") - surplus(s), "surplus" to surplus(s))
    private fun project(id: Int) = projects.first { it.i("id") == id }

    private fun orderStatus(o: JsonObject): String {
        val slot = slots.first { it.i("id") == o.i("slotId") }
        return if (o.s("status") in listOf("Passed", "SignedIn") && slot.l("date") + DAY <= now()) "Finished" else o.s("status")
    }

    private fun projectStatus(pj: JsonObject, me: String): Int {
        val order = activeOrder(me, pj.i("id"))
        val today = dayStart(now())
        if (order != null) {
            val day = slots.first { it.i("id") == order.i("slotId") }.l("date")
            return when {
                order.s("status") == "SignedIn" -> 5
                order.s("status") == "Passed" && day == today -> 6
                day + DAY <= now() -> 2
                else -> 3
            }
        }
        val start = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(pj.s("startTime"))!!.time / 1000
        val end = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(pj.s("endTime"))!!.time / 1000
        return when {
            now() < start -> 1
            now() > end -> 2
            slots.any { it.i("projectId") == pj.i("id") && it.l("date") >= today && surplus(it) > 0 } -> 4
            else -> 2
        }
    }

    private fun termBean(pj: JsonObject, me: String): JsonObject {
        val free = slots.filter { it.i("projectId") == pj.i("id") && it.l("date") >= dayStart(now()) }.sortedBy { it.l("date") }
        val mine = activeOrder(me, pj.i("id"))?.let { o -> slots.first { it.i("id") == o.i("slotId") } }
        val pick = mine ?: free.firstOrNull { surplus(it) > 0 } ?: free.firstOrNull()
        return pj.copyWithout("startDay", "endDay").apply {
            addProperty("status", projectStatus(pj, me))
            addProperty("date", pick?.l("date")?.let { fmt("yyyy-MM-dd", it) }.orEmpty())
            addProperty("defaultDay", pick?.l("date") ?: 0L)
            addProperty("defaultSlotsId", pick?.i("id") ?: 0)
        }
    }

    private fun orderBean(o: JsonObject): JsonObject {
        val pj = project(o.i("projectId"))
        val ap = appointments.first { it.i("id") == o.i("appointmentId") }
        val slot = slots.first { it.i("id") == o.i("slotId") }
        val a = account(o.s("imNumber")) ?: JsonObject()
        return obj("id" to o.i("id"), "name" to pj.s("name"), "username" to o.s("username").ifEmpty { a.s("name").ifEmpty { a.s("nickName") } },
            "phone" to a.s("phone"), "address" to ap.s("address"), "orderID" to o.s("orderID"),
            "date" to "${fmt("yyyy.MM.dd", slot.l("date"))} ${slot.s("startTime")}-${slot.s("endTime")}", "title" to ap.s("title"),
            "status" to orderStatus(o), "enable" to o.i("enable"), "signinTime" to o.s("signinTime"))
    }

    /** The reservation notice the activity's publisher sends the booker after a booking or a sign-in (its sign-in time). */
    private fun sendOrderNotice(o: JsonObject, content: String) {
        val ap = appointments.first { it.i("id") == o.i("appointmentId") }
        val from = accounts.firstOrNull { it.i("id") == ap.i("publisherId") }?.s("imNumber") ?: return
        val b = orderBean(o)
        val card = obj("id" to o.i("id"), "title" to ap.s("title"), "content" to content, "forms" to obj("name" to b.s("username"),
            "title" to b.s("name"), "date" to b.s("date"), "phone" to b.s("phone"), "signTime" to b.s("signinTime")))
        com.tencent.imsdk.v2.IMStore.sendAs(from, imMessages.createCustomMessage(card.toString().toByteArray(), "[预约通知]", "sys_notice".toByteArray()), o.s("imNumber"), null)
    }

    private fun checkBooking(c: Call): JsonObject {
        val me = c.user().s("imNumber")
        val slot = slots.firstOrNull { it.i("id") == c.i("aSlotsId") && it.i("projectId") == c.i("projectId") } ?: fail(404, "预约时段不存在")
        if (activeOrder(me, c.i("projectId")) != null) fail(409, "您已预约该项目")
        if (slot.l("date") + DAY <= now()) fail(409, "该时段已结束")
        if (surplus(slot) <= 0) fail(409, "该时段已约满")
        return slot
    }

    // ---- dates for the health files -------------------------------------------------------

    /** "yyyy-M-d", "yyyy-MM" or "yyyy-MM-dd..." as numbers; a row matches when its date starts with them. */
    private fun dateParts(d: String) = Regex("\\d+").findAll(d).map { it.value.toInt() }.take(3).toList()
    private fun sameDate(rowDate: String, filter: String): Boolean {
        val f = dateParts(filter)
        if (f.isEmpty()) return true
        val r = dateParts(rowDate)
        return r.size >= f.size && f.indices.all { r[it] == f[it] }
    }

    private fun parseList(v: String): JsonArray = runCatching { JsonParser.parseString(v).asJsonArray }.getOrElse { JsonArray() }

    // ---- routes -------------------------------------------------------------------------

    private fun registerRoutes() {
        // A. login, account, profile
        route("POST login/sms") { issueCode(s("phone")) }
        route("POST bind/sms") { issueCode(s("phone")) }
        route("POST bind/phone") {
            checkCode(s("phone"), s("vcode"))
            val a = accountOf("phone", s("phone"))
            if (a != null && a.s("unionid").isNotEmpty() && a.s("unionid") != s("unionid")) return@route obj("login" to true)
            // The WeChat account signed in without a phone takes it; a phone account that exists takes the WeChat instead.
            val wx = accountOf("unionid", s("unionid"))?.takeIf { it.s("phone").isEmpty() }
            if (a == null && wx != null) wx.addProperty("phone", s("phone"))
            else { (a ?: register(s("phone"))).addProperty("unionid", s("unionid")); wx?.addProperty("deleted", true) }
            obj("login" to false)
        }
        route("POST login") {
            checkCode(s("phone"), s("vcode"))
            val a = accountOf("phone", s("phone")) ?: register(s("phone"))
            a.addProperty("registrationId", s("registrationId"))
            login(a)
        }
        // The WeChat stand-in's union id equals its openid. A new WeChat user is signed in without a phone (the app asks to bind one).
        route("POST login/wx") {
            if (s("access_token").isEmpty()) fail(400, "微信授权失败")
            login(accountOf("unionid", s("openid")) ?: register("", s("openid")))
        }
        route("POST cancellation/account") {
            val a = user()
            if (s("imNumber") != a.s("imNumber")) fail(403, "只能注销自己的账号")
            a.addProperty("deleted", true)
            tokens.entries.removeIf { it.value.first == a.s("imNumber") }
            JsonObject()
        }
        route("PUT base/updata") {
            val a = user()
            when {
                has("nickname") -> {
                    a.addProperty("nickName", s("nickname")); a.addProperty("avatarUrl", s("avatarUrl"))
                    a.addProperty("gender", i("gender")); a.addProperty("birthday", s("birthday")); a.addProperty("signature", s("signature"))
                    obj("detail" to true, "base" to false, "medical" to false)
                }
                has("immunodeficiency") -> {
                    val h = a.sub("health")
                    p.entrySet().filter { it.key !in listOf("medicalId", "timestamp", "nonce", "sign") }.forEach { h.addProperty(it.key, c(it.value).toIntOrNull() ?: 0) }
                    obj("detail" to false, "base" to false, "medical" to true)
                }
                else -> {
                    val pt = a.sub("patient")
                    for (k in listOf("name", "carId", "address", "telephone", "communityName"))
                        if (has(k)) pt.addProperty(k, s(k))
                    for (k in listOf("gender", "age", "isCommunity", "isLonely", "isRetire", "listenerClustering", "confirm"))
                        if (has(k)) pt.addProperty(k, i(k))
                    if (s("name").isNotEmpty()) a.addProperty("name", s("name"))
                    a.addProperty("role", "USER")
                    obj("detail" to false, "base" to true, "medical" to false)
                }
            }
        }

        // B. patient file
        route("POST base/detail") {
            user()
            val a = account(s("imNumber")) ?: fail(404, "患者不存在")
            val pt = a.sub("patient")
            obj("id" to a.i("id"), "medicalId" to pt.i("medicalId"), "name" to pt.s("name").ifEmpty { a.s("name") }, "carId" to pt.s("carId"),
                "gender" to if (pt.has("gender")) pt.i("gender") else if (a.has("gender")) a.i("gender") else -1, "age" to pt.i("age"), "address" to pt.s("address"),
                "telephone" to pt.s("telephone").ifEmpty { a.s("phone") }, "birthday" to a.s("birthday"), "communityName" to pt.s("communityName"),
                "isCommunity" to pt.i("isCommunity"), "isLonely" to if (pt.has("isLonely")) pt.i("isLonely") else 2,
                "isRetire" to if (pt.has("isRetire")) pt.i("isRetire") else 2, "listenerClustering" to pt.i("listenerClustering"),
                "isAuthenticated" to pt.b("isAuthenticated"))
        }
        route("POST medical/detail") {
            user()
            val a = account(s("imNumber")) ?: fail(404, "患者不存在")
            a.sub("health").copyWithout().apply { addProperty("id", a.sub("patient").i("medicalId")) }
        }
        route("POST auth/info") {
            val pt = user().sub("patient")
            if (s("name").isBlank() || !Regex("\\d{17}[\\dXx]").matches(s("carId"))) fail(400, "姓名或身份证号不正确")
            pt.addProperty("name", s("name")); pt.addProperty("carId", s("carId")); pt.addProperty("isAuthenticated", true)
            JsonObject()
        }
        fun contract(a: JsonObject): JsonObject {
            val k = a.sub("contract")
            val d = account(k.s("doctorIm"))
            return k.copyWithout("doctorIm").apply {
                addProperty("contractDoctor", d?.s("name").orEmpty()); addProperty("doctorJobId", d?.s("jobId").orEmpty())
            }
        }
        route("GET contract/surrent/list") { user(); contract(account(s("imNumber")) ?: fail(404, "患者不存在")) }
        route("GET contract/status") { contract(user()) }

        // C. hospitals
        fun nearest(c: Call): JsonObject {
            val lat = c.s("latitude").toDoubleOrNull() ?: 0.0
            val lon = c.s("longitude").toDoubleOrNull() ?: 0.0
            val h = hospitals.map { hospitalBean(it, lat, lon) }.minByOrNull { it.i("distance") } ?: fail(404, "附近没有医院")
            return h
        }
        route("POST hospital/home/detail") { nearest(this) }
        route("POST hospital/list") { nearest(this) }
        route("GET hospital/detail/info") {
            val h = hospitals.firstOrNull { it.i("id") == i("hId") } ?: fail(404, "医院不存在")
            h.sub("pages").s(s("type")).ifEmpty { fail(404, "没有该介绍") }
        }
        route("GET detadic/shanghai/list") { areas }
        route("POST hospital/detail/hosp") {
            hospitalBean(hospitals.firstOrNull { it.s("imNumber") == s("imNumber") } ?: fail(404, "医院不存在"))
        }

        // D. notices
        fun noticeBean(n: JsonObject) = obj("count" to 0, "rows" to JsonArray(), "id" to n.i("id"), "title" to n.s("title"),
            "content" to n.s("content"), "fullText" to n.s("fullText"), "createdAt" to n.s("createdAt"))
        fun noticePage(c: Call) = page(c, notices.filter { c.i("isShow") != 1 || it.i("isShow") == 1 }
            .sortedByDescending { it.s("createdAt") }.map { noticeBean(it) }).apply {
            listOf("id", "title", "content", "fullText", "createdAt").forEach { k -> if (k == "id") addProperty(k, 0) else addProperty(k, "") }
        }
        route("GET notice/home/list") { noticePage(this) }
        route("GET notice/list") { noticePage(this) }
        route("GET notice/detail/*") { (notices.firstOrNull { it.s("id") == args[0] } ?: fail(404, "公告不存在")).s("fullText") }

        // E. departments
        route("GET department/list") {
            val list = departments.filter { it.i("hId") == i("hId") && it.i("depId") == 0 && it.s("name").contains(s("name"), true) }.map { departBean(it) }
            if (has("page")) page(this, list).arr("rows") else list
        }
        route("GET department/second/list") { departments.filter { it.i("hId") == i("hId") && it.i("depId") == i("depId") }.map { departBean(it) } }
        route("POST department/detail") {
            val d = departments.firstOrNull { it.i("id") == i("id") } ?: fail(404, "科室不存在")
            val key = if (s("department") == "seconddep") "seconddepId" else "stairdepId"
            obj("departmentdata" to departBean(d), "doctordata" to doctors().filter { it.i(key) == d.i("id") }.map { doctorBean(it) })
        }

        // F. doctors and experts
        route("POST doctor/home/list") {
            page(this, doctors().filter { it.i("hId") == i("hId") }.sortedByDescending { it.i("popularity") }.map { doctorBean(it) }).arr("rows")
        }
        route("POST doctor/list") {
            var list = doctors().filter {
                it.i("hId") == i("hId") && (it.s("name").contains(s("name"), true)) &&
                    (i("stairdepId") == 0 || it.i("stairdepId") == i("stairdepId")) && (i("seconddepId") == 0 || it.i("seconddepId") == i("seconddepId"))
            }
            if (b("rank")) list = list.sortedBy { it.i("rank") }
            if (b("popularity")) list = list.sortedByDescending { it.i("popularity") }
            page(this, list.map { doctorBean(it) })
        }
        route("POST doctor/detail") {
            val a = doctors().firstOrNull { it.s("imNumber") == s("imNumber") } ?: fail(404, "医生不存在")
            doctorBean(a).apply {
                remove("department"); addProperty("intro", a.s("intro"))
                addProperty("fanscount", fans(a.s("imNumber"))); addProperty("likecount", likeCount(a.s("imNumber")))
                add("doctorca", a.arr("certificates"))
                add("hospital", gson.toJsonTree(hospitals.filter { it.i("id") == a.i("hId") }.map { h ->
                    hospitalBean(h).apply { add("department", gson.toJsonTree(listOf(a.i("stairdepId"), a.i("seconddepId")).mapNotNull { d -> departments.firstOrNull { it.i("id") == d } })) }
                }))
            }
        }
        fun experts(c: Call) = accounts.filter { it.s("role") == "EXPERT" && !it.b("deleted") && it.s("name").contains(c.s("name"), true) }
        route("POST invited/doctor/home/list") { page(this, experts(this).map { doctorBean(it) }).arr("rows") }
        route("POST invited/doctor/list") { page(this, experts(this).map { doctorBean(it) }) }
        route("POST invited/doctor/detail") {
            val a = accounts.firstOrNull { it.s("role") == "EXPERT" && it.s("imNumber") == s("imNumber") } ?: fail(404, "专家不存在")
            val hours = a.arr("officeHours").map { it.asJsonObject }
            a.copyWithout("patient", "health", "contract", "unionid", "role").apply {
                addProperty("photo", a.s("avatarUrl")); addProperty("fanscount", fans(a.s("imNumber"))); addProperty("likecount", likeCount(a.s("imNumber")))
                addProperty("officeHoursText", hours.joinToString("; ") { h ->
                    h.s("officeDay") + " " + listOf(h.s("officeAM"), h.s("officePM")).filter { it.isNotEmpty() }.joinToString("/")
                })
            }
        }

        // G. drugs
        route("GET medicine/list") {
            val list = drugs.filter { it.i("hId") == i("hId") && it.s("name").contains(s("name"), true) }
            page(this, list).apply { addProperty("updatedAt", list.maxOfOrNull { it.s("updatedAt") }.orEmpty()) }
        }

        // H. reservations
        fun reserveBean(a: JsonObject, me: String) = a.copyWithout("autoPass", "startDay", "endDay").apply {
            addProperty("isFavorite", flag((me to a.i("id")) in favorites))
            addProperty("content", a.s("intro"))
        }
        fun appointment(c: Call) = appointments.firstOrNull { it.i("id") == c.i("appointmentId") } ?: fail(404, "活动不存在")
        route("GET appointmentinfo/list") { page(this, appointments.map { reserveBean(it, im()) }) }
        route("GET appointmentinfo/detail") { reserveBean(appointment(this), im()) }
        route("GET appointmentinfo/project/list") {
            page(this, projects.filter { it.i("appointmentId") == appointment(this).i("id") }.map { termBean(it, im()) })
        }
        route("POST appointmentinfo/favorite") {
            val k = user().s("imNumber") to appointment(this).i("id")
            if (b("status")) favorites.add(k) else favorites.remove(k)
            JsonObject()
        }
        route("POST appointmentinfo/share") {
            val me = user(); val a = appointment(this)
            shares.add(obj("appointmentId" to i("appointmentId"), "imNumber" to im(), "type" to s("type"), "to" to s("toGroupId").ifEmpty { s("toImNumber") }))
            // An in-app share: the service sends the reservation card (and the sharer's words) into the chosen chat.
            if (s("type") == "YXX") {
                val card = obj("id" to a.i("id"), "title" to a.s("title"), "sponsor" to a.s("sponsor"), "thumbimg" to a.s("thumbimg"),
                    "clientType" to if (me.s("role") == "USER") "yxx_user" else "yxx_doctor")
                sendShared(this, im(), card, "[预约分享]", "reserve_share")
            }
            JsonObject()
        }
        route("GET appointmentinfo/project/detail") { termBean(project(this), im()) }
        route("GET appointmentinfo/project/day/list") {
            val m = l("month").let { if (it > 100_000_000_000L) it / 1000 else it }
            val month = fmt("yyyy-MM", if (m == 0L) now() else m)
            slots.filter { it.i("projectId") == project(this).i("id") && fmt("yyyy-MM", it.l("date")) == month }.map { it.l("date").toInt() }.distinct().sorted()
        }
        route("GET appointmentinfo/project/solts/list") {
            val d = dayStart(l("date").let { if (it > 100_000_000_000L) it / 1000 else it })
            slots.filter { it.i("projectId") == project(this).i("id") && it.l("date") == d }.map { slotBean(it) }
        }
        route("POST appointmentinfo/project/per/check") { checkBooking(this); JsonObject() }
        route("GET appointmentinfo/project/forms") {
            val ap = i("appointmentId")
            obj("rows" to fields.filter { it.i("projectId") == project(this).i("id") }.map { f ->
                f.copyWithout("projectId").apply { addProperty("aProjectId", f.i("projectId")); addProperty("appointmentId", ap) }
            })
        }
        route("POST appointmentinfo/submit") {
            val slot = checkBooking(this)
            val answers = parseList(s("ofdata")).map { it.asJsonObject }
            for (f in fields.filter { it.i("projectId") == slot.i("projectId") && it.b("isRequired") })
                if (answers.none { it.s("fieldName") == f.s("fieldName") && it.s("fieldValue").isNotBlank() }) fail(400, "请填写${f.s("fieldName")}")
            val ap = appointment(this)
            val n = id()
            val o = obj("id" to n, "orderID" to "R${fmt("yyyyMMdd", now())}$n", "imNumber" to im(), "appointmentId" to ap.i("id"),
                "projectId" to slot.i("projectId"), "slotId" to slot.i("id"), "status" to if (ap.b("autoPass")) "Passed" else "pendingApproval",
                "enable" to 1, "signinTime" to "", "answers" to answers,
                "username" to (answers.firstOrNull { it.s("fieldName") == "Name" }?.s("fieldValue") ?: ""))
            orders.add(o)
            sendOrderNotice(o, if (ap.b("autoPass")) "预约成功，请按时到场签到" else "预约已提交，请等待审核")
            JsonObject()
        }
        route("POST appointmentinfo/cancel") {
            val o = activeOrder(user().s("imNumber"), i("projectId")) ?: fail(404, "没有可取消的预约")
            if (o.s("status") == "SignedIn") fail(409, "已签到，不能取消")
            o.addProperty("enable", 0)
            JsonObject()
        }
        // The sign-in QR's data is "<appointmentId>-<projectId>".
        route("POST appointmentinfo/signed") {
            val me = user().s("imNumber")
            val ids = s("data").split('-').mapNotNull { it.trim().toIntOrNull() }
            val o = if (ids.size == 2) activeOrder(me, ids[1])?.takeIf { it.i("appointmentId") == ids[0] } else null
            val slot = o?.let { x -> slots.first { it.i("id") == x.i("slotId") } }
            when {
                o == null || slot == null -> obj("id" to 0, "type" to "Fail", "msg" to "没有找到您的预约")
                o.s("status") == "SignedIn" -> obj("id" to o.i("id"), "type" to "Repeat", "msg" to "您已签到")
                o.s("status") != "Passed" -> obj("id" to o.i("id"), "type" to "Fail", "msg" to "预约尚未审核通过")
                slot.l("date") != dayStart(now()) -> obj("id" to o.i("id"), "type" to "Fail", "msg" to "不在签到日期")
                else -> {
                    o.addProperty("status", "SignedIn"); o.addProperty("signinTime", fmt("yyyy-MM-dd HH:mm", now()))
                    sendOrderNotice(o, "签到成功")
                    obj("id" to o.i("id"), "type" to "Success", "msg" to "签到成功")
                }
            }
        }
        route("GET appointmentinfo/my/list") {
            val me = user().s("imNumber")
            val q = s("searchInfo")
            page(this, orders.filter { it.s("imNumber") == me }.sortedByDescending { it.i("id") }.map { orderBean(it) }.filter {
                (s("staus").let { st -> st.isEmpty() || st == "all" || it.s("status") == st }) &&
                    (q.isEmpty() || it.s("title").contains(q, true) || it.s("name").contains(q, true))
            })
        }
        route("GET appointmentinfo/my/detail") {
            orderBean(orders.firstOrNull { it.i("id") == i("id") && it.s("imNumber") == user().s("imNumber") } ?: fail(404, "预约不存在"))
        }

        // I. complaints and report types
        route("GET detadic/*/type") {
            when (args[0]) { "complaint" -> complaintTypes; "inform" -> informTypes; else -> fail(404, "没有该字典") }
        }
        route("POST complaint/created") {
            val me = user().s("imNumber")
            val type = complaintTypes.firstOrNull { it.s("code") == s("type") } ?: fail(400, "请选择投诉类型")
            if (s("content").isBlank()) fail(400, "请填写投诉内容")
            obj("id" to id(), "imNumber" to me, "status" to "Pending", "type" to type.s("name"), "options" to "", "content" to s("content"),
                "createdAt" to fmt("yyyy-MM-dd HH:mm:ss", now()), "image" to parseList(s("image"))).also { complaints.add(it) }.copyWithout("imNumber")
        }
        route("GET complaint/list") {
            val me = user().s("imNumber")
            page(this, complaints.filter { it.s("imNumber") == me && (s("status").isEmpty() || it.s("status") == s("status")) }
                .sortedByDescending { it.i("id") }.map { it.copyWithout("imNumber") })
        }
        route("GET complaint/*") {
            val me = user().s("imNumber")
            (complaints.firstOrNull { it.s("id") == args[0] && it.s("imNumber") == me } ?: fail(404, "投诉不存在")).copyWithout("imNumber")
        }

        // J. health notes and diets
        route("GET health/note/list") {
            val a = user()
            page(this, healthNotes.filter { it.s("imNumber") == a.s("imNumber") && sameDate(it.s("createdAt"), s("date")) }
                .sortedWith(compareBy({ dateParts(it.s("createdAt")).joinToString("") { n -> "%04d".format(n) } }, { it.s("time") })))
        }
        route("POST health/note/create") {
            val a = user()
            val record = listOfNotNull(
                s("bloodPressure").takeIf { it.isNotBlank() }?.let { "血压：$it" },
                s("bloodSugar").takeIf { it.isNotBlank() }?.let { "血糖：$it" },
                s("uricAcid").takeIf { it.isNotBlank() }?.let { "尿酸：$it" })
            if (record.isEmpty()) fail(400, "请至少填写一项")
            obj("id" to id(), "userId" to a.i("id"), "imNumber" to a.s("imNumber"), "time" to s("time"), "bloodPressure" to s("bloodPressure"),
                "bloodSugar" to s("bloodSugar"), "uricAcid" to s("uricAcid"), "createdAt" to s("createdAt").ifEmpty { fmt("yyyy-MM-dd", now()) },
                "record" to record).also { healthNotes.add(it) }
        }
        route("GET diet/detail") {
            val a = user()
            page(this, diets.filter { it.s("imNumber") == a.s("imNumber") && sameDate(it.s("createdAt"), s("date")) })
        }
        route("POST diet/create") {
            val a = user()
            val opt = dietOptions.firstOrNull { it.s("code") == s("title") } ?: fail(400, "请选择用餐类型")
            if (s("describe").isBlank()) fail(400, "请填写饮食内容")
            obj("id" to id(), "userId" to a.i("id"), "imNumber" to a.s("imNumber"), "title" to opt.s("name"), "describe" to listOf(s("describe")),
                "createdAt" to s("createdAt").ifEmpty { fmt("yyyy-MM-dd", now()) }).also { diets.add(it) }
        }
        route("GET detadic/diet/frequency") { dietOptions }

        // K, L. third-party health code, app version
        route("GET cloudHealth/authorization/code") {
            user(); obj("authCode" to UUID.randomUUID().toString().replace("-", "").take(16))
        }
        route("GET login/version") {
            versions.filter { it.s("type") == s("type").ifEmpty { "android" } }.maxByOrNull { it.l("versionCode") } ?: fail(404, "没有版本信息")
        }

        // M. IM helpers, evaluation, questionnaires
        route("POST group/add/member") {
            user()
            val g = groups.firstOrNull { it.s("groupId") == s("groupId") }
            val members = g?.arr("members")
            when {
                g == null || members == null || account(s("imNumber")) == null -> 0
                members.any { it.asString == s("imNumber") } -> 2
                else -> {
                    members.add(s("imNumber"))
                    imGroup(g)
                    1
                }
            }
        }
        route("POST search/friend") {
            user()
            page(this, accounts.filter { !it.b("deleted") && s("infoStr").isNotBlank() && (it.s("phone") == s("infoStr") || it.s("imNumber") == s("infoStr")) })
                .apply { add("rows", gson.toJsonTree(arr("rows").map { it.asJsonObject.s("imNumber") })) }
        }
        route("POST evaluate/check") {
            val me = user().s("imNumber")
            evaluations.firstOrNull { it.s("imNumber") == me && it.s("DImNumber") == s("DImNumber") && it.s("msgId") == s("msgId") }
                ?: obj("id" to id(), "imNumber" to me, "DImNumber" to s("DImNumber"), "msgId" to s("msgId"), "status" to "unfinished", "evaluate" to 0,
                    "optionList" to evalTemplate.map { it.copyWithout().apply { addProperty("result", "") } }).also { evaluations.add(it) }
        }
        route("POST evaluate/submit") {
            val me = user().s("imNumber")
            val e = evaluations.firstOrNull { it.i("id") == i("id") && it.s("imNumber") == me } ?: fail(404, "评价不存在")
            if (e.s("status") == "finish") fail(409, "已评价")
            e.addProperty("status", s("status").ifEmpty { "finish" }); e.addProperty("evaluate", i("evaluate"))
            val sent = parseList(s("optionList"))
            if (sent.size() > 0) e.add("optionList", sent)
            listOf(e.i("id"))
        }
        route("GET question/exampaper/list") { user(); page(this, questionnaires.sortedByDescending { it.l("beginDate") }) }

        // N. discover lists and details
        fun tabBean(t: JsonObject): JsonObject {
            val kids = tabs.filter { it.s("pcode") == t.s("code") }.sortedBy { it.i("sort") }
            return t.copyWithout("pcode").apply { add("children", gson.toJsonTree(kids.map { tabBean(it) })); addProperty("hasChild", kids.isNotEmpty()) }
        }
        route("GET find/tabcard/list") { tabs.filter { it.s("pcode") == s("pcode") }.sortedBy { it.i("sort") }.map { tabBean(it) } }
        route("POST find/info/list") {
            val me = im()
            if (s("type") == "doctor") return@route page(this, accounts.filter { it.s("role") == "CNDOCTOR" && !it.b("deleted") }.map { noteDoctorBean(it) })
            val list = notes.filter { n ->
                when (s("type")) {
                    "content" -> n.s("imNumber") == s("imNumber") && visible(n, me)
                    "topic" -> n.arr("topic").any { it.asString == s("topic") } && visible(n, me) && n.i("onlySee") == 1
                    "search" -> s("search").isNotBlank() && (n.s("title").contains(s("search"), true) || n.s("content").contains(s("search"), true)) &&
                        n.i("onlySee") == 1 && n.s("auditStatus") == "pass"
                    "image", "video" -> n.s("type").equals(s("type"), true) && n.i("onlySee") == 1 && n.s("auditStatus") == "pass"
                    else -> n.i("onlySee") == 1 && n.s("auditStatus") == "pass"
                }
            }.sortedWith(compareByDescending<JsonObject> { it.i("systemTop") }.thenByDescending { it.i("topStatus") }.thenByDescending { it.l("createdAt") })
            page(this, list.map { noteBean(it, me) })
        }
        fun note(id: Int, me: String) = notes.firstOrNull { it.i("id") == id && visible(it, me) } ?: fail(404, "笔记不存在或已删除")
        route("GET find/info/detail/note") {
            val n = note(i("id"), im())
            n.addProperty("countBrowse", n.i("countBrowse") + 1)
            noteBean(n, im())
        }
        route("GET find/info/video/list") {
            page(this, notes.filter { it.s("type") == "VIDEO" && it.i("id") != i("id") && it.i("onlySee") == 1 && it.s("auditStatus") == "pass" }
                .sortedByDescending { it.l("createdAt") }.map { noteBean(it, im()) })
        }
        route("GET find/info/detail/doctor") {
            noteDoctorBean(accounts.firstOrNull { it.s("imNumber") == s("imNumber") && !it.b("deleted") } ?: fail(404, "医生不存在"))
        }
        fun topicBean(t: JsonObject) = t.copyWithout().apply {
            addProperty("quoteCount", notes.count { n -> n.arr("topic").any { it.asString == t.s("title") } })
        }
        route("GET find/topics/list") { page(this, topics.map { topicBean(it) }.sortedByDescending { it.i("quoteCount") }) }
        route("GET find/topic/detail") {
            val t = topics.firstOrNull { it.s("title") == s("title") } ?: fail(404, "话题不存在")
            t.addProperty("browseCount", t.i("browseCount") + 1)
            topicBean(t)
        }
        route("GET find/note/search/topic") {
            topicBean(topics.firstOrNull { it.s("title").contains(s("topic"), true) } ?: fail(404, "话题不存在"))
        }

        // O. discover actions
        route("POST find/note/create") {
            val me = user().s("imNumber")
            if (s("title").isBlank() && s("content").isBlank()) fail(400, "请填写标题或内容")
            val res = parseList(s("resource"))
            if (res.size() == 0) fail(400, "请上传图片或视频")
            val type = s("type").ifEmpty { "IMAGE" }
            val names = s("topic").split('#', ',').map { it.trim() }.filter { it.isNotEmpty() }.distinct()
            for (t in names) if (topics.none { it.s("title") == t })
                topics.add(obj("id" to id(), "title" to t, "sort" to topics.size + 1, "typeName" to "", "type" to "", "thermal" to "", "browseCount" to 0))
            notes.add(obj("id" to id(), "imNumber" to me, "type" to type, "title" to s("title"), "content" to s("content"), "topic" to names,
                "resource" to res.map { r -> r.asJsonObject.copyWithout().apply { addProperty("id", id()); addProperty("type", type) } },
                "onlySee" to 1, "topStatus" to 0, "systemTop" to 0, "auditStatus" to "pass", "createdAt" to now(), "countBrowse" to 0))
            JsonObject()
        }
        route("POST find/note/like") {
            val me = user().s("imNumber")
            val n = note(i("noteId"), me)
            val cid = i("commentId")
            val target = if (cid == 0) n.s("imNumber") else (comments.firstOrNull { it.i("id") == cid } ?: fail(404, "评论不存在")).s("imNumber")
            val k = Triple(me, n.i("id"), cid)
            if (i("status") == 1) { if (likes.add(k)) event(if (cid == 0) "note_like" else "comment_like", me, target, n.i("id"), cid) } else likes.remove(k)
            JsonObject()
        }
        route("POST find/note/collect") {
            val me = user().s("imNumber")
            val n = note(i("noteId"), me)
            if (i("status") == 1) { if (collects.add(me to n.i("id"))) event("note_collect", me, n.s("imNumber"), n.i("id")) } else collects.remove(me to n.i("id"))
            JsonObject()
        }
        route("POST find/note/follow") {
            val me = user().s("imNumber")
            val target = account(s("fansImNumber")) ?: fail(404, "用户不存在")
            if (target.s("imNumber") == me) fail(400, "不能关注自己")
            if (i("status") == 1) { if (follows.add(me to target.s("imNumber"))) event("follow", me, target.s("imNumber"), 0) }
            else follows.remove(me to target.s("imNumber"))
            JsonObject()
        }
        route("POST find/note/share") {
            val me = user().s("imNumber")
            val n = note(i("noteId"), me)
            shares.add(obj("noteId" to n.i("id"), "imNumber" to me, "type" to s("type"), "to" to s("toGroupId").ifEmpty { s("toImNumber") }))
            event("share", me, n.s("imNumber"), n.i("id"))
            // An in-app share: the service sends the note card (and the sharer's words) into the chosen chat.
            if (s("type") == "YXX") {
                val card = obj("id" to n.i("id"), "title" to n.s("title"), "name" to (account(n.s("imNumber"))?.s("nickName") ?: ""),
                    "resource" to noteBean(n, me).s("cover"), "type" to n.s("type"), "clientType" to if (user().s("role") == "USER") "yxx_user" else "yxx_doctor")
                sendShared(this, me, card, "[笔记分享]", "note_share")
            }
            JsonObject()
        }
        fun ownNote(c: Call): JsonObject {
            val n = note(c.i("id"), c.user().s("imNumber"))
            if (n.s("imNumber") != c.im()) fail(403, "只有作者可以操作")
            return n
        }
        route("POST find/note/topStatus") { ownNote(this).addProperty("topStatus", i("status")); JsonObject() }
        route("POST find/note/see") { ownNote(this).addProperty("onlySee", i("status")); JsonObject() }
        route("POST find/note/delete") {
            val n = ownNote(this)
            notes.remove(n); comments.removeIf { it.i("noteId") == n.i("id") }
            JsonObject()
        }
        route("POST find/note/noteInfrom") {
            val me = user().s("imNumber")
            val noteId = note(i("noteId"), me).i("id")
            val type = informTypes.firstOrNull { it.s("name") == s("infromType") } ?: fail(400, "请选择举报类型")
            obj("id" to id(), "status" to "Pending", "type" to type.s("name"), "options" to "", "content" to s("content"),
                "createdAt" to fmt("yyyy-MM-dd HH:mm:ss", now()), "image" to parseList(s("image")))
                .also { reports.add(it.copyWithout().apply { addProperty("imNumber", me); addProperty("noteId", noteId) }) }
        }

        // P. comments
        route("GET find/comment/parentlist") {
            val me = im()
            note(i("noteId"), me)
            page(this, comments.filter { it.i("noteId") == i("noteId") && it.i("parentCommentId") == 0 }
                .sortedWith(compareByDescending<JsonObject> { it.i("topStatus") }.thenByDescending { it.l("createdAt") }.thenByDescending { it.i("id") })
                .map { commentBean(it, me, true) })
        }
        fun root(c: Call) = if (c.i("parentCommentId") != 0) c.i("parentCommentId") else c.i("replyCommentId")
        route("GET find/comment/childlist") {
            val all = replies(root(this))
            val size = i("pageSize").takeIf { it > 0 } ?: 10
            obj("list" to all.filter { it.i("id") > i("id") }.take(size).map { commentBean(it, im(), false) }, "listCount" to all.size)
        }
        route("POST find/note/comment") {
            val me = user().s("imNumber")
            val n = note(i("noteId"), me)
            if (s("content").isBlank()) fail(400, "请输入评论内容")
            val root = root(this)
            val parent = if (root == 0) null else comments.firstOrNull { it.i("id") == root && it.i("noteId") == n.i("id") } ?: fail(404, "评论不存在")
            val replyTo = if (i("replyCommentId") == root) 0 else i("replyCommentId")
            val c = obj("id" to id(), "noteId" to n.i("id"), "imNumber" to me, "parentCommentId" to root, "replyCommentId" to replyTo,
                "content" to s("content"), "createdAt" to now(), "topStatus" to 0)
            comments.add(c)
            if (parent == null) event("comment_note", me, n.s("imNumber"), n.i("id"), c.i("id"), s("content"))
            else event("comment_reply", me, (comments.firstOrNull { it.i("id") == replyTo } ?: parent).s("imNumber"), n.i("id"), c.i("id"), s("content"))
            commentBean(c, me, true).apply { if (parent == null) add("childrens", obj("list" to JsonArray(), "listCount" to 0)) }
        }
        route("POST find/note/comment/delete") {
            val me = user().s("imNumber")
            val c = comments.firstOrNull { it.i("id") == i("id") } ?: fail(404, "评论不存在")
            val n = notes.first { it.i("id") == c.i("noteId") }
            if (c.s("imNumber") != me && n.s("imNumber") != me) fail(403, "只能删除自己的评论")
            comments.removeIf { it.i("id") == c.i("id") || (c.i("parentCommentId") == 0 && it.i("parentCommentId") == c.i("id")) }
            obj("countComment" to comments.count { it.i("noteId") == n.i("id") })
        }

        // Q. mine lists and interaction messages
        route("GET find/message/list") {
            val me = user().s("imNumber")
            val kinds = when (s("type")) {
                "like" -> listOf("note_like", "comment_like", "note_collect"); "comment" -> listOf("comment_note", "comment_reply"); else -> null
            }
            page(this, events.filter { it.s("target") == me && (kinds == null || it.s("type") in kinds) }.sortedByDescending { it.i("id") }.map { e ->
                val a = account(e.s("actor")) ?: JsonObject()
                val n = notes.firstOrNull { it.i("id") == e.i("noteId") }
                obj("id" to e.i("id"), "type" to e.s("type"), "nickName" to a.s("nickName"), "avatarUrl" to a.s("avatarUrl"), "createdAt" to e.l("createdAt"),
                    "content" to e.s("content"), "noteId" to e.i("noteId"), "commentId" to e.i("commentId"), "noteType" to n?.s("type").orEmpty(),
                    "url" to n?.arr("resource")?.firstOrNull()?.asJsonObject?.s("url").orEmpty(), "imNumber" to me, "userImNumber" to e.s("actor"),
                    "NEnable" to flag(n != null || e.i("noteId") == 0), "CEnable" to flag(e.i("commentId") == 0 || comments.any { it.i("id") == e.i("commentId") }))
            })
        }
        route("GET find/*/list") {
            val me = user().s("imNumber")
            when (args[0]) {
                "mylike" -> page(this, notes.filter { Triple(me, it.i("id"), 0) in likes && visible(it, me) }.map { noteBean(it, me) })
                "mycollect" -> page(this, notes.filter { (me to it.i("id")) in collects && visible(it, me) }.map { noteBean(it, me) })
                "follow" -> page(this, follows.filter { it.first == me }.mapNotNull { account(it.second) }.map { a ->
                    obj("id" to a.i("id"), "avatartUrl" to a.s("avatarUrl"), "followImNumber" to a.s("imNumber"), "imNumber" to a.s("imNumber"),
                        "intro" to a.s("intro"), "name" to a.s("nickName"), "role" to a.s("role"))
                })
                else -> fail(404, "接口不存在")
            }
        }
    }

    private fun doctors() = accounts.filter { it.s("role") == "DOCTOR" && !it.b("deleted") }

    private fun c(e: JsonElement) = if (e.isJsonPrimitive) e.asString else e.toString()
    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { for ((k, v) in pairs) add(k, if (v is JsonElement) v else gson.toJsonTree(v)) }
    private fun JsonObject.copyWithout(vararg keys: String) = deepCopy().apply { keys.forEach { remove(it) } }
    private fun JsonObject.sub(k: String): JsonObject = (get(k) as? JsonObject) ?: JsonObject().also { add(k, it) }
    private fun JsonObject.arr(k: String): JsonArray = get(k) as? JsonArray ?: JsonArray()
    private fun JsonObject.s(k: String): String = get(k)?.takeIf { !it.isJsonNull }?.let { c(it) } ?: ""
    private fun JsonObject.l(k: String): Long = s(k).toDoubleOrNull()?.toLong() ?: 0L
    private fun JsonObject.i(k: String): Int = l(k).toInt()
    private fun JsonObject.b(k: String): Boolean = s(k).let { it == "true" || it == "1" }
}
