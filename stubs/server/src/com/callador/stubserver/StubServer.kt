// Replacement of the app's backend (the real server can't be had): a small HTTP server on the JDK's
// com.sun.net.httpserver that answers every path of com.callador.csnet.api.CsApiService and the
// upload paths the repositories call, with the {code, msg, data} envelope. It keeps what it is sent
// in memory, stores uploaded files under its file folder (served at /file/...), and starts from
// the seed in stubs/server/seed.json. Start: see "Replacement server" in README.md.
package com.callador.stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A request as the handlers see it: query and form fields together in [params], a JSON [body], uploaded [files]. */
class Req(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val body: JsonElement?,
    val files: List<Pair<String, File>>,
    val user: JsonObject?,
    val headers: Map<String, String> = emptyMap(),
) {
    fun p(name: String): String? = params[name]
    fun data(): JsonElement = JsonParser.parseString(params["data"] ?: "null")
}

/** A handler's answer that is not a success: [code] goes into the envelope. */
class Fail(val code: Int, msg: String) : Exception(msg)

class StubServer(port: Int, seedFile: File, val fileDir: File) {

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val ids = AtomicLong(10_000)
    private val lock = Any()

    private val seed: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    private val h5Dir = File(seedFile.absoluteFile.parentFile, "h5")
    private val users: MutableList<JsonObject> = seed.getAsJsonArray("users").map { it.asJsonObject }.toMutableList()
    private val depts: List<JsonObject> = seed.getAsJsonArray("depts").map { it.asJsonObject }
    private val tokens = HashMap<String, Long>()
    private val smsCodes = HashMap<String, String>()

    // 客户端上传的数据，按表名保存（服务器 id 在 "id"）
    private val tables = HashMap<String, MutableList<JsonObject>>()
    private val flows = ArrayList<JsonObject>()
    private val messages: MutableList<JsonObject> = seed.getAsJsonArray("messages")?.map { it.asJsonObject }?.toMutableList() ?: ArrayList()
    private val syncJobs = HashMap<String, JsonObject>()
    // 上传的 word, 按表单(或日常记录)的服务端 id
    private val words = HashMap<String, File>()

    private val routes = HashMap<String, (Req) -> Any?>()
    private val open = setOf(
        "/auth/appWxLogin", "/auth/appPhoneLogin", "/auth/sendSms", "/auth/getVerificationCode",
        "/system/appversion/getLatest", "/system/keyboard/getList"
    )

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    init {
        fileDir.mkdirs()
        registerAuth(); registerDept(); registerTagWbs(); registerRecords(); registerFlow(); registerOther()
        http.createContext("/") { ex -> handle(ex) }
        http.executor = Executors.newFixedThreadPool(4)
    }

    companion object {
        const val H5_ZIP_PATH = "/h5/cs_h5_patch.zip"
        const val WORD_DOWNLOAD_PATH = "/system/formrecord/downloadWord"
    }

    fun start(): StubServer { http.start(); return this }

    fun stop() { http.stop(0); (http.executor as? java.util.concurrent.ExecutorService)?.shutdownNow() }

    /** How far the server's clock runs ahead of this machine's (ms), as the device clock check sees it. */
    @Volatile var clockOffset = 0L

    /** The SMS code last issued for [phone] (what the SMS would carry). */
    fun issuedCode(phone: String): String? = synchronized(lock) { smsCodes[phone] }

    // ---------------------------------------------------------------- plumbing

    private fun route(method: String, path: String, h: (Req) -> Any?) { routes["$method $path"] = h }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            if (ex.requestMethod == "GET" && path.startsWith("/file/")) return sendFile(ex, path.removePrefix("/file/"))
            if (ex.requestMethod == "GET" && path == H5_ZIP_PATH) return sendH5Zip(ex)
            if (ex.requestMethod == "GET" && path == WORD_DOWNLOAD_PATH) return sendWord(ex)
            val h = routes["${ex.requestMethod} $path"]
                ?: return sendJson(ex, envelope(404, "接口不存在: $path", null), 404)
            val params = HashMap<String, String>()
            ex.requestURI.rawQuery?.let { params.putAll(parseForm(it)) }
            val bytes = ex.requestBody.readBytes()
            val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
            var body: JsonElement? = null
            val files = ArrayList<Pair<String, File>>()
            when {
                type.startsWith("application/x-www-form-urlencoded") -> params.putAll(parseForm(String(bytes, Charsets.UTF_8)))
                type.startsWith("multipart/form-data") -> parseMultipart(bytes, type.substringAfter("boundary=").trim('"'), params, files)
                bytes.isNotEmpty() -> body = JsonParser.parseString(String(bytes, Charsets.UTF_8))
            }
            val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val user = synchronized(lock) { tokens[token]?.let { uid -> users.firstOrNull { it.l("userId") == uid } } }
            if (user == null && path !in open) return sendJson(ex, envelope(401, "未登录或登录已过期", null), 200)
            val headers = ex.requestHeaders.mapValues { it.value.firstOrNull() ?: "" }.mapKeys { it.key.lowercase() }
            val req = Req(ex.requestMethod, path, params, body, files, user, headers)
            val result = try {
                val data = synchronized(lock) { h(req) }
                if (data is JsonObject && data.has("rows")) data.apply { addProperty("code", 200); addProperty("msg", "查询成功") }
                else envelope(200, "操作成功", data)
            } catch (f: Fail) {
                envelope(f.code, f.message, null)
            }
            sendJson(ex, result, 200)
        } catch (e: Exception) {
            e.printStackTrace()
            sendJson(ex, envelope(500, e.toString(), null), 500)
        }
    }

    private fun envelope(code: Int, msg: String?, data: Any?) = JsonObject().apply {
        addProperty("code", code); addProperty("msg", msg); add("data", toJson(data))
    }

    private fun toJson(v: Any?): JsonElement = if (v is JsonElement) v else gson.toJsonTree(v) ?: JsonNull.INSTANCE

    private fun sendJson(ex: HttpExchange, json: JsonElement, status: Int) {
        // Written under the lock: the answer may hold arrays that another request is adding to
        val out = synchronized(lock) { gson.toJson(json) }.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
        ex.sendResponseHeaders(status, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    private fun sendFile(ex: HttpExchange, name: String) {
        val f = File(fileDir, name)
        if (!f.isFile || !f.canonicalPath.startsWith(fileDir.canonicalPath)) {
            ex.sendResponseHeaders(404, -1); ex.close(); return
        }
        ex.sendResponseHeaders(200, f.length())
        ex.responseBody.use { out -> f.inputStream().use { it.copyTo(out) } }
    }

    /** The Word uploaded for the query's id, as a file (the caller must be logged in). */
    private fun sendWord(ex: HttpExchange) {
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (synchronized(lock) { tokens[token] } == null) return sendJson(ex, envelope(401, "未登录或登录已过期", null), 200)
        val id = ex.requestURI.rawQuery?.let { parseForm(it)["id"] }
        val f = synchronized(lock) { words[id] } ?: return sendJson(ex, envelope(404, "没有该 word", null), 404)
        ex.responseHeaders.add("Content-Type", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        ex.sendResponseHeaders(200, f.length())
        ex.responseBody.use { out -> f.inputStream().use { it.copyTo(out) } }
    }

    /** The stand-in H5 bundle (the folder h5/ beside the seed, holding dist/...) packed as a zip. */
    private fun sendH5Zip(ex: HttpExchange) {
        val bytes = java.io.ByteArrayOutputStream()
        ZipOutputStream(bytes).use { out ->
            h5Dir.walkTopDown().filter { it.isFile }.forEach { f ->
                out.putNextEntry(ZipEntry(f.relativeTo(h5Dir).invariantSeparatorsPath)); f.inputStream().use { it.copyTo(out) }; out.closeEntry()
            }
        }
        ex.responseHeaders.add("Content-Type", "application/zip")
        ex.sendResponseHeaders(200, bytes.size().toLong())
        ex.responseBody.use { it.write(bytes.toByteArray()) }
    }

    private fun parseForm(s: String): Map<String, String> = s.split('&').filter { it.isNotEmpty() }.associate {
        val k = it.substringBefore('='); val v = it.substringAfter('=', "")
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    /** multipart/form-data: text parts go to [params], file parts are saved under [fileDir]. */
    private fun parseMultipart(bytes: ByteArray, boundary: String, params: MutableMap<String, String>, files: MutableList<Pair<String, File>>) {
        val text = String(bytes, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary")) {
            val headEnd = part.indexOf("\r\n\r\n")
            if (headEnd < 0) continue
            val head = part.substring(0, headEnd)
            val content = part.substring(headEnd + 4).removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (fileName == null) {
                params[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            } else {
                val stored = File(fileDir, "${UUID.randomUUID().toString().take(8)}_${File(fileName).name}")
                stored.writeBytes(content.toByteArray(Charsets.ISO_8859_1))
                files.add(name to stored)
            }
        }
    }

    private fun fileUrl(f: File) = "$baseUrl/file/${f.name}"

    private fun newId() = ids.incrementAndGet()

    private fun now() = System.currentTimeMillis()

    private fun timeText(t: Long = now()) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(t))

    private fun table(name: String) = tables.getOrPut(name) { ArrayList() }

    private fun JsonObject.s(k: String): String? = get(k)?.takeUnless { it.isJsonNull }?.asString

    private fun JsonObject.l(k: String): Long? = get(k)?.takeUnless { it.isJsonNull }?.asLong

    private fun Req.me(): JsonObject = user ?: throw Fail(401, "未登录或登录已过期")

    private fun Req.uid(): Long = me().l("userId")!!

    private fun userById(id: Long?) = users.firstOrNull { it.l("userId") == id }

    private fun deptById(id: Long?) = depts.firstOrNull { it.l("id") == id }

    private fun JsonObject.deptIds(): List<Long> = getAsJsonArray("deptIds")?.map { it.asLong } ?: emptyList()

    /** Upsert [item] into [name] by its terminal id field [key]; gives it a server id. */
    private fun save(name: String, key: String, item: JsonObject, uid: Long): JsonObject {
        val list = table(name)
        val old = list.firstOrNull { it.s(key) == item.s(key) && it.l("_owner") == uid }
        item.addProperty("id", old?.l("id") ?: item.l("id") ?: newId())
        item.addProperty("_owner", uid)
        old?.let { list.remove(it) }
        list.add(item)
        return item
    }

    private fun JsonObject.public(): JsonObject = deepCopy().apply { remove("_owner") }

    private fun issueCode(phone: String): String {
        val code = (100000 + java.util.Random().nextInt(900000)).toString()
        smsCodes[phone] = code
        println("stub-server: SMS code for $phone is $code")
        return code
    }

    private fun checkCode(phone: String?, code: String?) {
        if (phone.isNullOrEmpty() || code.isNullOrEmpty() || smsCodes[phone] != code) throw Fail(500, "验证码错误")
        smsCodes.remove(phone)
    }

    private fun loginResult(user: JsonObject): JsonObject {
        val token = UUID.randomUUID().toString()
        tokens[token] = user.l("userId")!!
        return JsonObject().apply {
            addProperty("access_token", token); addProperty("expires_in", "720")
            addProperty("nick_name", user.s("nickName")); addProperty("phonenumber", user.s("phonenumber"))
            addProperty("tenantId", seed.getAsJsonObject("tenant").s("id")); addProperty("userId", user.l("userId").toString())
        }
    }

    // ---------------------------------------------------------------- 登录、用户

    private fun registerAuth() {
        route("POST", "/auth/getVerificationCode") { r -> issueCode(r.data().asJsonObject.s("phoneNumber") ?: throw Fail(500, "手机号为空")) }
        route("POST", "/auth/sendSms") { r -> issueCode(r.p("phone") ?: throw Fail(500, "手机号为空")); "发送成功" }
        route("POST", "/auth/appPhoneLogin") { r ->
            val d = r.data().asJsonObject
            val phone = d.s("username")
            checkCode(phone, d.s("password"))
            val user = users.firstOrNull { it.s("phonenumber") == phone } ?: JsonObject().apply {
                addProperty("userId", newId()); addProperty("phonenumber", phone); addProperty("realName", phone)
                addProperty("nickName", phone); addProperty("avatar", ""); add("deptIds", JsonArray())
            }.also { users.add(it) }
            loginResult(user)
        }
        route("POST", "/auth/appWxLogin") { r ->
            val info = r.body?.asJsonObject ?: throw Fail(500, "缺少微信信息")
            val unionid = info.s("unionid") ?: throw Fail(500, "缺少 unionid")
            val user = users.firstOrNull { it.s("unionid") == unionid } ?: JsonObject().apply {
                addProperty("userId", newId()); addProperty("unionid", unionid); addProperty("openid", info.s("openid"))
                addProperty("nickName", info.s("nickname")); addProperty("realName", info.s("nickname"))
                addProperty("avatar", info.s("headimgurl")); add("deptIds", JsonArray())
            }.also { users.add(it) }
            loginResult(user)
        }
        route("POST", "/auth/logout") { r -> tokens.values.removeAll { it == r.uid() }; null }
        route("POST", "/auth/refresh") { null }
        route("POST", "/system/user/appBindPhoneNumber") { r ->
            val d = r.data().asJsonObject
            val phone = d.s("phonenumber")
            checkCode(phone, d.s("code"))
            if (users.any { it.s("phonenumber") == phone && it !== r.me() }) throw Fail(500, "该手机号已绑定其他账号")
            r.me().addProperty("phonenumber", phone); null
        }
        route("GET", "/system/user/getAppInfo") { r -> JsonObject().apply { add("user", userInfo(r.me())) } }
        route("POST", "/system/user/appDestroy") { r -> val uid = r.uid(); users.remove(r.me()); tokens.values.removeAll { it == uid }; null }
        route("POST", "/system/user/updateLoginDevice") { r -> r.me().add("device", r.body); null }
        route("GET", "/system/appversion/getLatest") { r ->
            // H5 包：客户端请求头 h5Version 与服务器的不同就要更新，下载地址为本服务器打包的 h5 目录
            seed.getAsJsonObject("version").deepCopy().apply {
                val h5Version = s("h5Version")
                addProperty("isH5NeedUpdate", if (r.headers["h5version"] != h5Version) "1" else "0")
                addProperty("h5ZipDownloadUrl", "$baseUrl$H5_ZIP_PATH")
            }
        }
        route("GET", "/system/tenant/getInfoForApp") { seed.getAsJsonObject("tenant").let { t -> JsonObject().apply { addProperty("logoUrl", t.s("logoUrl")) } } }
    }

    private fun userInfo(u: JsonObject) = JsonObject().apply {
        addProperty("userId", u.l("userId")); addProperty("userName", u.s("phonenumber")); addProperty("phonenumber", u.s("phonenumber"))
        addProperty("realName", u.s("realName")); addProperty("nickName", u.s("nickName")); addProperty("avatar", u.s("avatar"))
        addProperty("tenantId", seed.getAsJsonObject("tenant").s("id"))
        add("userDeptRoleList", JsonArray().apply {
            u.deptIds().mapNotNull { deptById(it) }.forEach { d ->
                val parent = deptById(d.l("parentId"))
                add(JsonObject().apply {
                    addProperty("deptId", d.l("id")); addProperty("deptName", d.s("label")); addProperty("deptType", d.s("type"))
                    addProperty("parentDeptId", parent?.l("id")); addProperty("parentDeptName", parent?.s("label"))
                    for (k in listOf("projectName", "builder", "constructionUnit", "controlUnit", "designUnit", "surveyUnit", "provinceCode")) addProperty(k, d.s(k))
                    addProperty("orderNum", d.l("orderNum")); addProperty("parentOrderNum", parent?.l("orderNum"))
                })
            }
        })
    }

    // ---------------------------------------------------------------- 组织

    private fun deptNode(d: JsonObject, visible: Set<Long>, withUsers: Boolean): JsonObject = JsonObject().apply {
        addProperty("id", d.l("id"))
        for (k in listOf("label", "type", "provinceCode", "projectType", "deptDetailType", "projectName", "controlUnit", "builder",
            "constructionUnit", "designUnit", "surveyUnit")) addProperty(k, d.s(k))
        addProperty("orderNum", d.l("orderNum") ?: 0)
        addProperty("isExpand", true)
        if (withUsers) add("userList", JsonArray().apply { users.filter { d.l("id") in it.deptIds() }.forEach { add(memberOf(it, d)) } })
        add("children", JsonArray().apply {
            depts.filter { it.l("parentId") == d.l("id") && it.l("id") in visible }.forEach { add(deptNode(it, visible, withUsers)) }
        })
    }

    private fun memberOf(u: JsonObject, d: JsonObject) = JsonObject().apply {
        addProperty("userId", u.l("userId")); addProperty("realName", u.s("realName")); addProperty("nickName", u.s("nickName"))
        addProperty("avatar", u.s("avatar")); addProperty("phonenumber", u.s("phonenumber")); addProperty("deptName", d.s("label"))
        addProperty("parentDeptId", d.l("id"))
        addProperty("isDeptAdmin", u.getAsJsonArray("adminDeptIds")?.any { it.asLong == d.l("id") } == true)
    }

    /** The user's depts with their ancestors, as trees from the top. */
    private fun deptTree(user: JsonObject, withUsers: Boolean): JsonArray {
        val visible = HashSet<Long>()
        user.deptIds().forEach { id -> var d = deptById(id); while (d != null && visible.add(d.l("id")!!)) d = deptById(d.l("parentId")) }
        return JsonArray().apply {
            depts.filter { it.l("id") in visible && it.l("parentId") !in visible }.forEach { add(deptNode(it, visible, withUsers)) }
        }
    }

    private fun registerDept() {
        route("GET", "/system/dept/getDeptAndParentDeptTree") { r -> deptTree(r.me(), false) }
        route("GET", "/system/dept/getSelfDeptUserTree") { r -> deptTree(r.me(), true) }
        route("GET", "/system/dept/getDeptInfoById") { r ->
            val d = deptById(r.p("deptId")?.toLongOrNull()) ?: throw Fail(500, "组织不存在")
            // The dept record (CompanyItemDetail): the tree node's fields plus deptId/deptName
            deptNode(d, emptySet(), false).apply { addProperty("deptId", d.l("id")); addProperty("deptName", d.s("label")) }
        }
        route("POST", "/system/dept/exitDept") { r ->
            val id = r.p("deptId")?.toLongOrNull()
            val left = JsonArray().apply { r.me().deptIds().filter { it != id }.forEach { add(it) } }
            r.me().add("deptIds", left); null
        }
        route("GET", "/system/dept/getInviteURL") { r ->
            JsonObject().apply { addProperty("inviteURL", "$baseUrl/h5/#/invite?deptId=${r.p("deptId")}&userId=${r.p("userId")}") }
        }
        route("GET", "/system/user/getDeptUserList") { r ->
            val id = r.p("deptId")?.toLongOrNull()
            JsonArray().apply {
                users.filter { id in it.deptIds() }.forEach { u ->
                    add(JsonObject().apply {
                        addProperty("userId", u.l("userId")); addProperty("realName", u.s("realName"))
                        addProperty("nickName", u.s("nickName")); addProperty("avatar", u.s("avatar")); addProperty("identityType", 1)
                    })
                }
            }
        }
    }

    // ---------------------------------------------------------------- 标签、WBS

    private fun registerTagWbs() {
        route("POST", "/system/tagmanagement/getTagListForApp") { r ->
            val selected = r.data().asJsonObject.s("selectedDeptId")?.toLongOrNull()
            val enterprise = seed.getAsJsonArray("enterpriseTags")
            val projects = JsonArray()
            seed.getAsJsonObject("projectTags").entrySet()
                .filter { (id, _) -> selected == null || selected == id.toLong() || deptById(id.toLong())?.l("parentId") == selected }
                .forEach { (id, tags) ->
                    projects.add(JsonObject().apply {
                        addProperty("deptId", id.toLong()); addProperty("deptName", deptById(id.toLong())?.s("label")); add("tagVOList", tags)
                    })
                }
            JsonObject().apply {
                add("enterpriseTagList", enterprise); add("projectTagVOList", projects)
                add("list", JsonArray().apply { addAll(enterprise); projects.forEach { addAll(it.asJsonObject.getAsJsonArray("tagVOList")) } })
                addProperty("time", now())
            }
        }
        route("GET", "/system/wbs/getWbsListByDeptId") { r -> seed.getAsJsonObject("wbs").get(r.p("deptId") ?: "") ?: JsonArray() }
        route("POST", "/system/tagmanagement/addTagForApp") { r -> saveAll(r, "ht_tag_management", "terminalTagId") }
        route("POST", "/system/taguse/addTagUse") { r -> saveAll(r, "ht_tag_use", "terminalTagUseId") }
        route("POST", "/system/taguse/deleteByIds") { r -> delete("ht_tag_use", r); null }
        route("POST", "/system/wbsuse/addWbsUse") { r -> saveAll(r, "ht_wbs_use_case", "terminalWbsUseId") }
        route("POST", "/system/wbsuse/deleteByIds") { r -> delete("ht_wbs_use_case", r); null }
    }

    private fun saveAll(r: Req, name: String, key: String) = JsonArray().apply {
        r.data().asJsonArray.forEach { add(save(name, key, it.asJsonObject.deepCopy(), r.uid()).public()) }
    }

    private fun delete(name: String, r: Req) {
        val ids = r.p("ids")?.split(',')?.mapNotNull { it.trim().toLongOrNull() } ?: emptyList()
        table(name).filter { it.l("id") in ids && it.l("_owner") == r.uid() }.forEach { it.addProperty("delFlag", "1") }
    }

    // ---------------------------------------------------------------- 记录、照片、水印、表单

    // 上传字段 from 有值时写入返回字段 to
    private fun rename(o: JsonObject, from: String, to: String) { o.remove(from)?.takeUnless { it.isJsonNull }?.let { o.add(to, it) } }

    private fun registerRecords() {
        route("POST", "/system/dailyrecord/appSaveOrUpdate") { r ->
            JsonArray().apply {
                r.data().asJsonArray.forEach { e ->
                    val rec = e.asJsonObject.deepCopy()
                    rename(rec, "createDate", "terminalCreateTime"); rename(rec, "updateDate", "terminalUpdateTime")
                    rename(rec, "appTenantId", "tenantId"); rename(rec, "appDeptId", "deptId")
                    if (rec.s("deptId") == null) rec.addProperty("deptId", r.p("deptId"))
                    save("ht_daily_record", "terminalDailyRecordId", rec, r.uid())
                    (rec.get("htDailyRecordDetailList") as? JsonArray)?.forEach { d ->
                        d.asJsonObject.addProperty("dailyRecordId", rec.l("id"))
                        save("ht_daily_record_detail", "terminalDailyRecordDetailId", d.asJsonObject, r.uid())
                    }
                    (rec.get("htPhotoUseCaseList") as? JsonArray)?.forEach { save("ht_photo_use_case", "terminalPhotoUseCaseId", it.asJsonObject, r.uid()) }
                    (rec.get("weatherInfo") as? JsonObject)?.let { rec.addProperty("weatherId", save("ht_weather_info", "terminalWeatherId", it, r.uid()).l("id")) }
                    (rec.get("addressInfo") as? JsonObject)?.let { rec.addProperty("addressId", save("ht_address_info", "terminalAddressId", it, r.uid()).l("id")) }
                    add(rec.public())
                }
            }
        }
        route("GET", "/system/dailyrecord/appList") { r ->
            JsonArray().apply {
                table("ht_daily_record").filter { it.l("_owner") == r.uid() }.forEach { rec ->
                    add(JsonObject().apply { for (k in listOf("id", "terminalDailyRecordId", "terminalCreateTime", "terminalUpdateTime", "delFlag")) add(k, rec.get(k)) })
                }
            }
        }
        route("POST", "/system/photoalbum/appSaveOrUpdate") { r ->
            val photo = r.data().asJsonObject
            r.files.firstOrNull()?.let { photo.addProperty("photoAddress", fileUrl(it.second)) }
            add_photo(photo, r)
        }
        route("POST", "/system/photoalbum/appEditPhoto") { r -> JsonArray().apply { r.data().asJsonArray.forEach { add(add_photo(it.asJsonObject, r)) } } }
        route("POST", "/system/dailyrecord/appUploadPhoto") { r -> fileUrl(r.files.firstOrNull()?.second ?: throw Fail(500, "没有文件")) }
        route("POST", "/system/audiofilerecord/uploadAudioOnly") { r -> fileUrl(r.files.firstOrNull()?.second ?: throw Fail(500, "没有文件")) }
        route("POST", "/system/audiofilerecord/appUploadVideo") { r ->
            val audio = r.data().asJsonObject
            r.files.firstOrNull()?.let { audio.addProperty("filePath", fileUrl(it.second)) }
            save("ht_audio_file_record", "terminalAudioFileId", audio, r.uid()).public()
        }
        route("POST", "/system/formrecord/appSaveListFormRecordAndFormFile") { r ->
            JsonArray().apply {
                val forms = r.data().let { if (it.isJsonArray) it.asJsonArray else JsonArray().apply { add(it) } }
                forms.forEach { f ->
                    val form = f.asJsonObject
                    form.add("fileUrls", JsonArray().apply { r.files.forEach { add(fileUrl(it.second)) } })
                    (form.get("photoUseCaseList") as? JsonArray)?.forEach { save("ht_photo_use_case", "terminalPhotoUseCaseId", it.asJsonObject, r.uid()) }
                    add(save("ht_form_record", "terminalFormRecordId", form, r.uid()).public())
                }
            }
        }
        // 客户端生成的 word, 按表单(或日常记录)的服务端 id 保存, 由 downloadWord 下载
        route("POST", "/system/formrecord/uploadWord") { r ->
            val file = r.files.firstOrNull()?.second ?: throw Fail(500, "没有文件")
            words[r.p("id") ?: throw Fail(500, "缺少 id")] = file
            fileUrl(file)
        }
        route("POST", "/system/watermarkdetail/uploadWatermarkLogoPic") { r ->
            JsonObject().apply { addProperty("picUrl", fileUrl(r.files.firstOrNull()?.second ?: throw Fail(500, "没有文件"))) }
        }
        route("POST", "/system/watermarkinfo/batchSaveOrUpdate") { r ->
            JsonArray().apply { r.data().asJsonArray.forEach { add(saveWatermark(it.asJsonObject, r)) } }
        }
        route("GET", "/system/formtemplate/getListByProvince") { r ->
            // 市、区县的 adCode 归到所在的省: 110101 → 110000
            val province = r.p("provinceId")?.take(2)?.plus("0000")
            JsonArray().apply {
                seed.getAsJsonArray("formTemplates").map { it.asJsonObject }
                    .filter { t -> t.s("provinceIds").isNullOrEmpty() || t.s("provinceIds")!!.split(',').contains(province) }
                    .forEach { add(it.deepCopy().apply { remove("content") }) }
            }
        }
        route("GET", "/system/formtemplate/getDetail") { r ->
            seed.getAsJsonArray("formTemplates").map { it.asJsonObject }.firstOrNull { it.s("id") == r.p("id") } ?: throw Fail(500, "模板不存在")
        }
    }

    // 照片：上传字段改成返回字段
    private fun add_photo(photo: JsonObject, r: Req): JsonObject {
        rename(photo, "photoName", "fileName"); rename(photo, "photoAddress", "fileUrl"); rename(photo, "takePhotoTime", "terminalTakePhotoTime")
        rename(photo, "addTime", "terminalCreateTime"); rename(photo, "createTime", "terminalUpdateTime"); rename(photo, "remarks", "createBy")
        rename(photo, "appTenantId", "tenantId"); rename(photo, "appDeptId", "deptId")
        (photo.get("watermarkInfo") as? JsonObject)?.let { photo.addProperty("watermarkId", saveWatermark(it, r).l("id")) }
        return save("ht_photo_album", "terminalPhotoId", photo, r.uid()).public()
    }

    private fun saveWatermark(info: JsonObject, r: Req): JsonObject {
        (info.get("htWatermarkDetailList") as? JsonArray)?.forEach { d ->
            val detail = d.asJsonObject
            (detail.get("htAddressInfo") as? JsonObject)?.let { detail.addProperty("addressId", save("ht_address_info", "terminalAddressId", it, r.uid()).l("id")) }
            (detail.get("htWeatherInfo") as? JsonObject)?.let { detail.addProperty("weatherId", save("ht_weather_info", "terminalWeatherId", it, r.uid()).l("id")) }
            save("ht_watermark_detail", "terminalWatermarkDetailId", detail, r.uid())
        }
        return save("ht_watermark_info", "terminalWatermarkId", info, r.uid()).public()
    }

    // ---------------------------------------------------------------- 流转、消息

    private fun flowItem(flow: JsonObject, uid: Long): JsonObject = flow.getAsJsonObject("record").deepCopy().apply {
        add("flow", flow.getAsJsonObject("flow").deepCopy().apply { add("flowRecordList", flow.getAsJsonArray("flowRecordList")) })
        addProperty("readFlag", if (flow.getAsJsonObject("lookers").has(uid.toString())) "1" else "0")
        addProperty("updateTime", flow.getAsJsonObject("flow").s("updateTime"))
    }

    private fun flowOf(id: String?) = flows.firstOrNull { it.getAsJsonObject("flow").s("id") == id } ?: throw Fail(500, "流转不存在")

    // 表单的流转 (flow.usePlaceType "2", 由 H5 表单页发起) 和日志的流转分开列出、计数
    private fun isForm(flow: JsonObject) = flow.getAsJsonObject("flow").s("usePlaceType") == "2"

    private fun takesPart(flow: JsonObject, uid: Long) = flow.getAsJsonArray("flowRecordList").any {
        val o = it.asJsonObject; o.l("createBy") == uid || o.s("receiveUserId") == uid.toString()
    }

    private fun flowRecord(r: Req, type: Int, body: JsonObject, details: JsonElement?): JsonObject {
        val me = r.me()
        return JsonObject().apply {
            addProperty("id", newId().toString()); addProperty("type", type); addProperty("createBy", me.l("userId"))
            addProperty("createByName", me.s("realName")); addProperty("createByAvatar", me.s("avatar")); addProperty("createTime", timeText())
            addProperty("sendUserId", me.l("userId").toString())
            addProperty("receiveUserId", body.s("receiveUserId") ?: (body.get("params") as? JsonObject)?.s("receiveUserId"))
            add("flowRecordDetailList", details ?: JsonArray())
        }
    }

    private fun notify(flow: JsonObject, rec: JsonObject, r: Req) {
        val to = rec.s("receiveUserId")?.toLongOrNull() ?: return
        val f = flow.getAsJsonObject("flow")
        messages.add(JsonObject().apply {
            addProperty("id", newId().toString()); addProperty("createBy", r.uid()); addProperty("createByName", r.me().s("realName"))
            addProperty("createByAvatar", r.me().s("avatar")); addProperty("createTime", timeText()); addProperty("readFlag", "0")
            addProperty("receiveUserId", to.toString()); addProperty("sendUserId", r.uid().toString()); addProperty("usePlaceId", f.s("id"))
            addProperty("usePlaceType", 1); addProperty("deptName", f.s("deptName")); addProperty("content", f.s("title"))
            add("contentJO", JsonObject().apply { addProperty("title", f.s("title")); addProperty("content", "${r.me().s("realName")}给你发送了流转") })
        })
    }

    private fun page(r: Req, all: List<JsonElement>): JsonObject {
        val num = r.p("pageNum")?.toIntOrNull() ?: 1
        val size = r.p("pageSize")?.toIntOrNull() ?: 10
        return JsonObject().apply {
            addProperty("total", all.size)
            add("rows", JsonArray().apply { all.drop((num - 1) * size).take(size).forEach { add(it) } })
        }
    }

    private fun registerFlow() {
        route("POST", "/system/flow/addDailyRecord") { r ->
            val body = r.body!!.asJsonObject
            val params = body.get("params") as? JsonObject ?: JsonObject()
            val dept = deptById(params.s("deptId")?.toLongOrNull())
            val id = newId().toString()
            val tagIds = params.s("tagIds")?.split(',')?.mapNotNull { it.trim().toLongOrNull() } ?: emptyList()
            val flow = JsonObject().apply {
                add("flow", JsonObject().apply {
                    addProperty("id", id); addProperty("title", params.s("title")); addProperty("status", 2)
                    addProperty("deptId", dept?.l("id")); addProperty("deptName", dept?.s("label")); addProperty("createBy", r.uid())
                    addProperty("createByName", r.me().s("realName")); addProperty("createTime", timeText()); addProperty("updateTime", timeText())
                    addProperty("updateByName", r.me().s("realName")); addProperty("updateByAvatar", r.me().s("avatar"))
                })
                add("record", JsonObject().apply {
                    addProperty("id", id); addProperty("flowTitle", params.s("title")); addProperty("address", body.s("address"))
                    addProperty("weather", body.s("weather")); addProperty("terminalCreateTime", body.l("terminalCreateTime"))
                    addProperty("createBy", r.uid()); addProperty("createByName", r.me().s("realName")); addProperty("createTime", timeText())
                    add("flowDailyRecordDetailList", body.get("flowDailyRecordDetailList") ?: JsonArray())
                    add("tagManagementList", JsonArray().apply { tagIds.forEach { t -> add(JsonObject().apply { addProperty("id", t) }) } })
                })
                add("flowRecordList", JsonArray())
                add("lookers", JsonObject())
            }
            val rec = flowRecord(r, 1, body, null)
            flow.getAsJsonArray("flowRecordList").add(rec)
            flows.add(0, flow)
            notify(flow, rec, r)
            flowItem(flow, r.uid())
        }
        route("POST", "/system/flow/flowDailyRecord") { r ->
            val body = r.body!!.asJsonObject
            val flow = flowOf(body.s("flowId"))
            val type = body.l("type")?.toInt() ?: 2
            val rec = flowRecord(r, type, body, body.get("flowRecordDetailList"))
            flow.getAsJsonArray("flowRecordList").add(rec)
            flow.getAsJsonObject("flow").apply {
                addProperty("updateTime", timeText()); addProperty("updateByName", r.me().s("realName")); addProperty("updateByAvatar", r.me().s("avatar"))
                if (type == 3) addProperty("status", 3)
            }
            flows.remove(flow); flows.add(0, flow)
            notify(flow, rec, r)
            flowItem(flow, r.uid())
        }
        route("GET", "/system/flow/myDailyRecordList") { r -> page(r, flows.filter { !isForm(it) && takesPart(it, r.uid()) }.map { flowItem(it, r.uid()) }) }
        route("GET", "/system/flow/myFormList") { r -> page(r, flows.filter { isForm(it) && takesPart(it, r.uid()) }.map { flowItem(it, r.uid()) }) }
        route("GET", "/system/flow/getRecordDetail") { r -> flowItem(flowOf(r.p("recordId")), r.uid()) }
        route("GET", "/system/flow/getFlavaInfo") { r ->
            val ids = r.p("ids")?.split(',') ?: emptyList()
            JsonObject().apply { add("list", JsonArray().apply { flows.filter { it.getAsJsonObject("flow").s("id") in ids }.forEach { add(flowItem(it, r.uid())) } }) }
        }
        route("GET", "/system/flow/getLookList") { r ->
            JsonArray().apply { flowOf(r.p("flowId")).getAsJsonObject("lookers").entrySet().forEach { add(it.value) } }
        }
        route("POST", "/system/flow/look") { r ->
            val flow = flowOf(r.p("flowId"))
            flow.getAsJsonObject("lookers").add(r.uid().toString(), JsonObject().apply {
                addProperty("createBy", r.uid()); addProperty("createByName", r.me().s("realName"))
                addProperty("createByAvatar", r.me().s("avatar")); addProperty("createTime", timeText())
            })
            messages.filter { it.s("usePlaceId") == r.p("flowId") && it.s("receiveUserId") == r.uid().toString() }.forEach { it.addProperty("readFlag", "1") }
            true
        }
        route("POST", "/system/flow/finish") { r ->
            flowOf(r.body?.asJsonObject?.s("flowId")).getAsJsonObject("flow").addProperty("status", 3); null
        }
        route("GET", "/system/flow/getCount") { r ->
            val (forms, mine) = flows.filter { takesPart(it, r.uid()) }.partition { isForm(it) }
            val unread = { l: List<JsonObject> -> l.count { !it.getAsJsonObject("lookers").has(r.uid().toString()) } }
            JsonObject().apply {
                addProperty("dailyCount", mine.size); addProperty("formCount", forms.size)
                addProperty("dailyUnreadCount", unread(mine)); addProperty("formUnreadCount", unread(forms))
            }
        }
        val myMessages = { r: Req -> messages.filter { it.s("receiveUserId") == r.uid().toString() } }
        route("GET", "/system/message/getUnreadCount") { r -> myMessages(r).count { it.s("readFlag") != "1" } }
        route("POST", "/system/message/getUnreadCountV2") { r ->
            val types = r.body?.asJsonObject?.getAsJsonArray("usePlaceTypes")?.map { it.asString }
            val unread = myMessages(r).filter { it.s("readFlag") != "1" && (types == null || it.s("usePlaceType") in types) }
            JsonObject().apply { addProperty("total", unread.size); addProperty("usePlaceType4", unread.count { it.s("usePlaceType") == "4" }) }
        }
        route("POST", "/system/message/lookAll") { r ->
            val type = r.body?.asJsonObject?.s("usePlaceType")
            myMessages(r).filter { type == null || it.s("usePlaceType") == type }.forEach { it.addProperty("readFlag", "1") }; null
        }
        route("GET", "/system/message/list") { r -> page(r, myMessages(r).reversed()) }
        route("GET", "/system/message/listByType") { r -> page(r, myMessages(r).filter { it.s("usePlaceType") == r.p("type") }.reversed()) }
    }

    // ---------------------------------------------------------------- 统计、恢复、分享、天气、常用语

    private fun projects(user: JsonObject) = depts.filter { it.s("lat") != null && it.l("id") in user.deptIds() }

    private fun registerOther() {
        route("GET", "/system/statistics/getProjectList") { r ->
            JsonArray().apply {
                projects(r.me()).forEach { d ->
                    add(JsonObject().apply {
                        addProperty("deptId", d.l("id")); addProperty("deptType", d.s("type")); addProperty("deptName", d.s("label"))
                        addProperty("provinceId", d.s("provinceCode")); addProperty("cityId", d.s("cityId")); addProperty("cityName", d.s("cityName"))
                        addProperty("address", d.s("address")); addProperty("addressLngLat", "${d.s("lng")},${d.s("lat")}")
                        addProperty("lat", d.s("lat")); addProperty("lng", d.s("lng"))
                    })
                }
            }
        }
        route("GET", "/system/statistics/getCityList") { r ->
            JsonArray().apply {
                projects(r.me()).groupBy { it.s("cityId") }.forEach { (city, ds) ->
                    add(JsonObject().apply {
                        addProperty("cityId", city); addProperty("cityName", ds[0].s("cityName")); addProperty("ct", ds.size)
                        addProperty("lat", ds[0].s("lat")); addProperty("lng", ds[0].s("lng"))
                    })
                }
            }
        }
        route("GET", "/system/statistics/getCenterPoint") { r ->
            val ps = projects(r.me())
            if (ps.isEmpty()) throw Fail(500, "没有项目")
            JsonObject().apply {
                addProperty("latitude", ps.map { it.s("lat")!!.toDouble() }.average()); addProperty("longitude", ps.map { it.s("lng")!!.toDouble() }.average())
            }
        }
        route("GET", "/system/statistics/getConsumData") { r ->
            val mine = { t: String -> table(t).count { it.l("_owner") == r.uid() } }
            JsonObject().apply {
                addProperty("zsxms", projects(r.me()).size.toString())
                addProperty("ywsjzl", (mine("ht_daily_record") + mine("ht_photo_album") + mine("ht_form_record")).toString())
            }
        }
        route("GET", "/system/sync/getSystemTime") { now() + clockOffset }
        route("POST", "/system/sync/start") { r -> syncStart(r.body!!.asJsonObject, r.uid()) }
        route("GET", "/system/sync/getStatus") { r -> syncJobs[r.p("id")] ?: throw Fail(500, "任务不存在") }
        route("POST", "/system/share/appSaveShareRecords") { r ->
            JsonObject().apply {
                add("ids", JsonArray().apply {
                    r.body!!.asJsonArray.forEach { add(save("ht_share_record", "shareId", it.asJsonObject.apply { addProperty("shareId", newId().toString()) }, r.uid()).l("id")!!.toString()) }
                })
            }
        }
        route("GET", "/system/weather/getMonthHistoryWeather") { r ->
            val day = r.p("day")
            val code = r.p("areaCode") ?: r.p("areaid")
            val fromSeed = seed.getAsJsonArray("weather").map { it.asJsonObject }.firstOrNull { it.s("day") == day && it.s("areaCode") == code }
            val format = SimpleDateFormat("yyyyMMdd")
            fromSeed ?: table("ht_weather_info").lastOrNull {
                it.s("areaCode") == code && it.l("terminalCreateTime")?.let { t -> format.format(Date(t)) } == day
            }?.public() ?: throw Fail(500, "没有该日天气")
        }
        route("GET", "/system/keyboard/getList") { seed.getAsJsonArray("keyboard") }
    }

    /** Packs the user's stored data in the time range as the recover zip: {id}/table/NAME.json and the media under {id}/file/ */
    private fun syncStart(vo: JsonObject, uid: Long): JsonObject {
        val id = newId().toString()
        val begin = vo.l("beginCreateTime") ?: 0L
        val end = vo.l("endCreateTime") ?: Long.MAX_VALUE
        val zip = File(fileDir, "recover_$id.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            val names = listOf("ht_address_info", "ht_audio_file_record", "ht_daily_record", "ht_daily_record_detail", "ht_form_record",
                "ht_photo_album", "ht_photo_use_case", "ht_tag_management", "ht_tag_use", "ht_watermark_detail", "ht_watermark_info",
                "ht_wbs_use_case", "ht_weather_info")
            val media = HashSet<String>()
            for (name in names) {
                val rows = JsonArray()
                table(name).filter { it.l("_owner") == uid && (it.l("terminalCreateTime") ?: begin) in begin..end }.forEach { row ->
                    rows.add(row.public())
                    for (k in listOf("fileUrl", "filePath")) row.s(k)?.substringAfter("/file/", "")?.takeIf { it.isNotEmpty() }?.let { media.add(it) }
                }
                out.putNextEntry(ZipEntry("$id/table/$name.json")); out.write(gson.toJson(rows).toByteArray()); out.closeEntry()
            }
            media.map { File(fileDir, it) }.filter { it.isFile }.forEach { f ->
                out.putNextEntry(ZipEntry("$id/file/${f.name}")); f.inputStream().use { it.copyTo(out) }; out.closeEntry()
            }
        }
        val job = vo.deepCopy().apply {
            addProperty("id", id); addProperty("filePath", fileUrl(zip)); addProperty("fileSize", zip.length()); addProperty("state", 2)
        }
        syncJobs[id] = job
        return job
    }
}

/** Starts the server: port from the system property `server.port` (or the first argument), default 8787. */
fun main(args: Array<String>) {
    val port = (System.getProperty("server.port") ?: args.firstOrNull())?.toInt() ?: 8787
    val seed = File(System.getProperty("server.seed") ?: "stubs/server/seed.json")
    val files = File(System.getProperty("server.files") ?: "target/stub-server/files")
    val server = StubServer(port, seed, files).start()
    println("stub-server: listening on ${server.baseUrl} (seed ${seed.path}, files ${files.path})")
    Thread.currentThread().join()
}
