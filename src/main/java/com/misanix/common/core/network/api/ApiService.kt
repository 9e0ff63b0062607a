/*
 * Declares the Retrofit endpoints for login and account binding, hospital, department and doctor
 * listings, notices, health notes, appointments, patient records, diet, complaints and version
 * checks. Each method maps one relative path to a call whose result comes back as an RxJava
 * Observable of the shared Response envelope, with the payload type fixed per endpoint. POST and
 * PUT methods take a ready-made okhttp RequestBody that is sent without conversion, so the caller
 * sets its media type and content. GET methods take a query map or a path value instead.
 */
package com.misanix.common.core.network.api

import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.ScanBean
import com.misanix.common.bean.UpdateBean
import com.misanix.common.bean.UserToken
import com.misanix.common.bean.diet.DietBean
import com.misanix.common.bean.diet.DietOptionBean
import com.misanix.common.bean.discover.note.HealthNoteBean
import com.misanix.common.bean.homebiz.AHealthBean
import com.misanix.common.bean.homebiz.AreaBean
import com.misanix.common.bean.homebiz.ComplaintBean
import com.misanix.common.bean.homebiz.ContractBean
import com.misanix.common.bean.homebiz.DepartBean
import com.misanix.common.bean.homebiz.DepartDetailBean
import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.bean.homebiz.DoctorDetailBean
import com.misanix.common.bean.homebiz.DrugBean
import com.misanix.common.bean.homebiz.ExpertBean
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.bean.homebiz.NoticeBean
import com.misanix.common.bean.homebiz.PatientHealthBean
import com.misanix.common.bean.homebiz.PatientInfoBean
import com.misanix.common.bean.homebiz.PatientResult
import com.misanix.common.bean.login.VCodeBean
import com.misanix.common.bean.login.WxBindLoginBean
import com.misanix.common.bean.reserve.ReserveBean
import com.misanix.common.bean.reserve.ReserveFormBean
import com.misanix.common.bean.reserve.ReserveOrderBean
import com.misanix.common.bean.reserve.ReserveTermBean
import com.misanix.common.bean.reserve.ReserveTermTimeBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation from these annotations at runtime; calling a method only
 * yields an Observable, and the HTTP request is made once that Observable is subscribed.
 */
interface ApiService {

    /**
     * A RequestBody parameter skips Retrofit's converters, so the caller must have already encoded
     * the content, for example as JSON, before passing it here.
     */
    @POST("cancellation/account")
    fun syncRemoveAccount(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    /**
     * The two SMS endpoints differ only by path and parse the same VCodeBean shape.
     */
    @POST("login/sms")
    fun syncSms(@Body requestBody: RequestBody): Observable<Response<VCodeBean>>

    @POST("bind/sms")
    fun syncBindSms(@Body requestBody: RequestBody): Observable<Response<VCodeBean>>

    @POST("bind/phone")
    fun syncBindPhone(@Body requestBody: RequestBody): Observable<Response<WxBindLoginBean>>

    /**
     * Both login calls parse a UserToken payload, while the Response envelope also carries its own
     * token and refresh_token fields next to it.
     */
    @POST("login/wx")
    fun syncLoginWx(@Body requestBody: RequestBody): Observable<Response<UserToken>>

    @POST("login")
    fun syncLoginSms(@Body requestBody: RequestBody): Observable<Response<UserToken>>

    /**
     * The payload is declared as a plain String, so whatever structure or markup it holds is left
     * for the caller to parse.
     */
    @GET("hospital/detail/info")
    fun asyncXhtml(@QueryMap params: HashMap<String, Any>): Observable<Response<String>>

    /**
     * Each map entry becomes a query parameter, so a map holding page=1 and size=10 yields a query
     * such as page=1&size=10; values are written through their string form, and the parameter
     * order follows HashMap iteration, not insertion.
     */
    @GET("notice/home/list")
    fun asyncHomeNotice(@QueryMap params: HashMap<String, Any>): Observable<Response<NoticeBean>>

    /**
     * Returns the same List<DepartBean> shape as asyncDepart, from a different path.
     */
    @GET("department/list")
    fun syncDepartHome(@QueryMap params: HashMap<String, Any>): Observable<Response<List<DepartBean>>>

    /**
     * The id replaces the {id} segment, so id 42 requests notice/detail/42; as with asyncXhtml,
     * the payload is a raw String.
     */
    @GET("notice/detail/{id}")
    fun asyncNoticeInfo(@Path("id")id: Int): Observable<Response<String>>

    @GET("notice/list")
    fun asyncNotice(@QueryMap params: HashMap<String, Any>): Observable<Response<NoticeBean>>

    @GET("department/second/list")
    fun asyncDepart(@QueryMap params: HashMap<String, Any>): Observable<Response<List<DepartBean>>>

    @POST("department/detail")
    fun asyncDepartInfo(@Body requestBody: RequestBody): Observable<Response<DepartDetailBean>>

    @POST("invited/doctor/detail")
    fun asyncExpertInfo(@Body requestBody: RequestBody): Observable<Response<ExpertBean>>

    /**
     * Parses a single DoctorBean, whereas asyncDoctorSpecial parses a List<DoctorBean>. If the
     * declared type does not match the JSON the server sends, conversion fails and the error is
     * delivered through the Observable instead of a value.
     */
    @POST("invited/doctor/list")
    fun asyncDSpecial(@Body requestBody: RequestBody): Observable<Response<DoctorBean>>

    @POST("invited/doctor/home/list")
    fun asyncDoctorSpecial(@Body requestBody: RequestBody): Observable<Response<List<DoctorBean>>>

    /**
     * The same single-versus-list split as the invited-doctor pair applies here and in
     * asyncDoctorHome.
     */
    @POST("doctor/list")
    fun asyncDoctor(@Body requestBody: RequestBody): Observable<Response<DoctorBean>>

    @POST("doctor/home/list")
    fun asyncDoctorHome(@Body requestBody: RequestBody): Observable<Response<List<DoctorBean>>>

    @POST("doctor/detail")
    fun asyncDoctorInfo(@Body requestBody: RequestBody): Observable<Response<DoctorDetailBean>>

    @GET("health/note/list")
    fun asyncHNote(@QueryMap params: HashMap<String, Any>): Observable<Response<HealthNoteBean>>

    @POST("health/note/create")
    fun asyncCreateHNote(@Body requestBody: RequestBody): Observable<Response<HealthNoteBean>>

    /**
     * The payload is a bare Int rather than a bean.
     */
    @POST("group/add/member")
    fun asyncJoinGroup(@Body requestBody: RequestBody): Observable<Response<Int>>

    @POST("auth/info")
    fun asyncAuthenticate(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    @GET("appointmentinfo/project/detail")
    fun asyncReserveTermInfo(@QueryMap params: HashMap<String, Any>): Observable<Response<ReserveTermBean>>

    @GET("appointmentinfo/project/list")
    fun asyncReserveTerm(@QueryMap params: HashMap<String, Any>): Observable<Response<ReserveTermBean>>

    @GET("appointmentinfo/list")
    fun asyncReserveActive(@QueryMap params: HashMap<String, Any>): Observable<Response<ReserveBean>>

    @GET("appointmentinfo/my/list")
    fun asyncMineReserve(@QueryMap params: HashMap<String, Any>): Observable<Response<ReserveOrderBean>>

    @POST("appointmentinfo/cancel")
    fun asyncReserveTermCancel(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    @GET("appointmentinfo/project/forms")
    fun asyncReserveTermForm(@QueryMap params: HashMap<String, Any>): Observable<Response<ReserveFormBean>>

    @POST("appointmentinfo/project/per/check")
    fun asyncCheckReserveTime(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    @GET("appointmentinfo/my/detail")
    fun asyncMineReserveInfo(@QueryMap params: HashMap<String, Any>): Observable<Response<ReserveOrderBean>>

    @GET("appointmentinfo/detail")
    fun asyncReserveInfo(@QueryMap params: HashMap<String, Any>): Observable<Response<ReserveBean>>

    /**
     * Signing parses a ScanBean payload, unlike the other appointment actions, which parse
     * EmptyBean.
     */
    @POST("appointmentinfo/signed")
    fun asyncReserveSign(@Body requestBody: RequestBody): Observable<Response<ScanBean>>

    @POST("appointmentinfo/submit")
    fun asyncReserveSubmit(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    /**
     * Time slots come back as beans, while asyncReserveTermDate returns only a list of integers.
     */
    @GET("appointmentinfo/project/solts/list")
    fun asyncReserveTermTime(@QueryMap params: HashMap<String, Any>): Observable<Response<List<ReserveTermTimeBean>>>

    @GET("appointmentinfo/project/day/list")
    fun asyncReserveTermDate(@QueryMap params: HashMap<String, Any>): Observable<Response<List<Int>>>

    @POST("appointmentinfo/share")
    fun asyncReserveShare(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    @POST("appointmentinfo/favorite")
    fun asyncReserveCollect(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    @PUT("base/updata")
    fun asyncUpdateUser(@Body requestBody: RequestBody): Observable<Response<PatientResult>>

    @POST("base/detail")
    fun asyncPatientInfo(@Body requestBody: RequestBody): Observable<Response<PatientInfoBean>>

    @POST("medical/detail")
    fun asyncPatientHealth(@Body requestBody: RequestBody): Observable<Response<PatientHealthBean>>

    @GET("medicine/list")
    fun asyncDrugSearch(@QueryMap params: HashMap<String, Any>): Observable<Response<DrugBean>>

    @POST("hospital/home/detail")
    fun syncHospitalHome(@Body requestBody: RequestBody): Observable<Response<HospitalBean>>

    /**
     * asyncDealState and asyncOptions are the only two methods here that take no arguments at all.
     */
    @GET("contract/status")
    fun asyncDealState(): Observable<Response<ContractBean>>

    @GET("contract/surrent/list")
    fun asyncPatientDeal(@QueryMap params: HashMap<String, Any>): Observable<Response<ContractBean>>

    @POST("hospital/list")
    fun loadHospital(@Body requestBody: RequestBody): Observable<Response<HospitalBean>>

    @GET("detadic/shanghai/list")
    fun loadArea(@QueryMap params: HashMap<String, Any>): Observable<Response<List<AreaBean>>>

    @POST("diet/create")
    fun asyncCreateDiet(@Body requestBody: RequestBody): Observable<Response<DietBean>>

    @GET("diet/detail")
    fun asyncDietDate(@QueryMap params: HashMap<String, Any>): Observable<Response<DietBean>>

    @GET("detadic/diet/frequency")
    fun asyncOptions(): Observable<Response<List<DietOptionBean>>>

    @GET("complaint/{id}")
    fun asyncInfo(@Path("id") cid: Int): Observable<Response<ComplaintBean>>

    @GET("complaint/list")
    fun asyncComplaintCategory(@QueryMap params: HashMap<String, Any>): Observable<Response<ComplaintBean>>

    @POST("complaint/created")
    fun asyncComMonComplaint(@Body requestBody: RequestBody): Observable<Response<ComplaintBean>>

    /**
     * Version information is requested with query parameters and parsed as an UpdateBean.
     */
    @GET("login/version")
    fun asyncUpdate(@QueryMap params: HashMap<String, Any>): Observable<Response<UpdateBean>>

    @GET("cloudHealth/authorization/code")
    fun asyncAuthorizeHealth(@QueryMap params: HashMap<String, Any>): Observable<Response<AHealthBean>>

}
