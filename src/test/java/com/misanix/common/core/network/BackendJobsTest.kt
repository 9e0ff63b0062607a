/*
 * Calls the app's real Retrofit services and its upload helper against BackendServer, which setUp
 * starts before each test along with the MMKV storage holding the login flag and token. The
 * helpers build signed JSON bodies and signed query maps with AskParamsBody. login runs the SMS
 * flow end to end and stores the returned token, so later calls are authorised. The tests cover
 * code and token checks, signature checks, paging, like counts and repeated parallel uploads.
 */
package com.misanix.common.core.network

import com.blankj.utilcode.util.GsonUtils
import com.lorvozo.backend.BackendServer
import com.misanix.common.bean.upload.MediaParamBean
import com.misanix.common.bean.upload.UploadResBean
import com.misanix.common.core.network.client.MxxNetClient
import com.misanix.common.core.network.request.AskParamsBody
import com.misanix.common.util.OssClientUtil
import com.misanix.common.util.spmm.SpMMKVUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The app's network jobs (Retrofit services through MxxNetClient, OSS uploads) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {
    /**
     * One AskParamsBody builds both request forms: createJsonRequestBody for body calls and
     * createMd5Map for query maps, each carrying its sign.
     */
    private val ask = AskParamsBody()
    /**
     * These are getters, so each use reads the client's current service instance.
     */
    private val api get() = MxxNetClient.mxxService
    private val noteApi get() = MxxNetClient.mxxNoteService

    @Before
    fun setUp() {
        BackendServer.start()
        SpMMKVUtils.initMmkv(RuntimeEnvironment.getApplication())
        // Every test starts logged out; login sets this flag and the token.
        SpMMKVUtils.put("isLogin", false)
    }

    private fun body(vararg p: Pair<String, Any>) = ask.createJsonRequestBody(hashMapOf(*p))
    private fun query(vararg p: Pair<String, Any>) = ask.createMd5Map(hashMapOf(*p))
    /**
     * A request that needs login, used as a probe: it should give 401 without a valid token and
     * 200 with one.
     */
    private fun complaints() = api.asyncComplaintCategory(query("status" to "", "page" to 1, "pageSize" to 20)).blockingFirst()

    /**
     * Requests an SMS code, reads that code back from BackendServer and logs in with it, then
     * stores the token and login flag for later requests.
     */
    private fun login(phone: String): Response<com.misanix.common.bean.UserToken> {
        api.syncSms(body("phone" to phone)).blockingFirst()
        // The !! fails the test at once if the server holds no code for this phone.
        val r = api.syncLoginSms(body("phone" to phone, "vcode" to BackendServer.smsCode(phone)!!, "registrationId" to "")).blockingFirst()
        SpMMKVUtils.put("token", r.data.token)
        SpMMKVUtils.put("isLogin", true)
        return r
    }

    @Test
    fun smsLoginRefusesAWrongCodeAndItsTokenAuthorisesLaterRequests() {
        assertEquals(200, api.syncSms(body("phone" to "13800000001")).blockingFirst().code)
        val code = BackendServer.smsCode("13800000001")!!
        // Picks a code other than the real one, so this login is wrong whatever code the server
        // issued.
        val wrong = api.syncLoginSms(body("phone" to "13800000001", "vcode" to (if (code == "123456") "654321" else "123456"), "registrationId" to "")).blockingFirst()
        assertNotEquals(200, wrong.code)
        assertEquals(401, complaints().code)

        val ok = login("13800000001")
        assertEquals("10001", ok.data.user.imNumber)
        assertTrue(ok.data.userSig.isNotEmpty())
        assertEquals(200, complaints().code)
        // A token the server never issued must lose access again.
        SpMMKVUtils.put("token", "expired")
        assertEquals(401, complaints().code)
    }

    @Test
    fun aRequestWhoseSignDoesNotMatchItsParametersIsRefused() {
        assertEquals(200, api.syncSms(body("phone" to "13800000001")).blockingFirst().code)
        // The sign is computed over phone 13800000001 and then the phone is changed, so the
        // server's recomputed sign no longer matches.
        val changed = query("phone" to "13800000001").apply { this["phone"] = "13800000002" }
        // The altered map is sent as the body, and the refusal text is matched exactly.
        assertEquals("签名错误", api.syncSms(ask.createJsonRequestBody(GsonUtils.toJson(changed))).blockingFirst().message)
        // The same check on a query map: id is changed from 1 to 2 after signing, which should
        // give 400.
        assertEquals(400, noteApi.asyncNoteInfo(query("id" to 1).apply { this["id"] = 2 }).blockingFirst().code)
    }

    @Test
    fun doctorListPagesWithRealCountsAndFiltersByName() {
        // With pageSize 1, page 2 holds only the second doctor, and count is the total, 2, not the
        // page length.
        fun doctors(page: Int, name: String) = api.asyncDoctor(body("hId" to 1, "page" to page, "pageSize" to 1, "name" to name,
            "stairdepId" to 0, "seconddepId" to 0, "popularity" to true, "rank" to false)).blockingFirst().data
        val second = doctors(2, "")
        assertEquals(2, second.count)
        assertEquals(listOf("Dr. Wang Qiang"), second.rows.map { it.name })
        // A name filter narrows the total to one match.
        val found = doctors(1, "li na")
        assertEquals(1, found.count)
        assertEquals("20001", found.rows.single().imNumber)
    }

    @Test
    fun likeAndUnlikeChangeTheNoteCounts() {
        login("13800000001")
        fun like(status: Int) = noteApi.asyncNotePraise(body("noteId" to 1, "noteUserId" to 2, "status" to status,
            "commentId" to 0, "userId" to 0, "parentCommentId" to 0)).blockingFirst()
        fun note() = noteApi.asyncNoteInfo(query("id" to 1)).blockingFirst().data
        assertEquals(0, note().countLike)
        // Liking twice counts once: status 1 sent twice leaves countLike at 1.
        like(1); like(1)
        assertEquals(1, note().countLike)
        assertEquals(1, note().isLike)
        // Status 0 undoes the like, bringing both the count and isLike back to 0.
        like(0)
        assertEquals(0, note().countLike)
        assertEquals(0, note().isLike)
    }

    @Test
    fun uploadedFilesCanBeReadBackFromTheirUrlsAndEveryTwoFileBatchReportsSuccess() {
        // Seven bytes written to a temp .png file; the bytes read back must match them exactly.
        val bytes = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
        val file = File.createTempFile("upload", ".png").apply { writeBytes(bytes) }
        OssClientUtil.getInstance().initOssServer(RuntimeEnvironment.getApplication())
        // Twenty rounds, with object names built from the round and the index, so each batch
        // uploads two new keys.
        repeat(20) { round -> // the two uploads finish on parallel callback threads
            val urls = mutableListOf<String>()
            // The latch is released by either success or failure; a failure then shows as fewer
            // than two URLs.
            val done = CountDownLatch(1)
            OssClientUtil.getInstance().uploadResAsyncByPath(List(2) { UploadResBean(file.path, "${round}_${it}_upload.png", UploadResBean.TYPE_IMAGE) },
                object : OssClientUtil.IOssCallBack {
                    override fun success(mediaParamBeans: MutableList<MediaParamBean>) { urls += mediaParamBeans.map { it.url }; done.countDown() }
                    override fun failure() { done.countDown() }
                    override fun progress(progress: Int) {}
                })
            // Ten seconds bounds a hang in either upload.
            assertTrue(done.await(10, TimeUnit.SECONDS))
            assertEquals(2, urls.size)
            // Fetches the first URL over plain HTTP to check the stored content, not just the
            // callback.
            val read = OkHttpClient().newCall(Request.Builder().url(urls.first()).build()).execute().use { it.body!!.bytes() }
            assertArrayEquals(bytes, read)
        }
    }
}
