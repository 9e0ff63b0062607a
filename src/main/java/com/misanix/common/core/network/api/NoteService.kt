/*
 * Declares the Retrofit endpoints behind the discovery features: notes and topics, likes,
 * collects, shares, follows and top status, comments and replies, interaction messages, user
 * lists, reports, plus one hospital detail call. Every method returns an RxJava Observable of the
 * shared Response envelope. POST calls take a ready-made RequestBody, and GET calls take a query
 * map, a path segment or both. Several methods point at the same URL and differ only in the
 * payload type they parse, so the caller must pick the method that matches the response it
 * expects.
 */
package com.misanix.common.core.network.api

import com.misanix.common.bean.EmptyBean
import com.misanix.common.bean.discover.InteractiveMsgBean
import com.misanix.common.bean.discover.MenuDiscoverBean
import com.misanix.common.bean.discover.comment.CommentBean
import com.misanix.common.bean.discover.comment.CommentCBean
import com.misanix.common.bean.discover.comment.ReplyBean
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.discover.note.NoteDoctorBean
import com.misanix.common.bean.discover.note.NoteUserBean
import com.misanix.common.bean.discover.topic.TopicTagBean
import com.misanix.common.bean.homebiz.ComplaintBean
import com.misanix.common.bean.homebiz.ComplaintTypeBean
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface NoteService {

    @POST("hospital/detail/hosp")
    fun asyncHospitalInfo(@Body requestBody: RequestBody): Observable<Response<HospitalBean>>

    @GET("find/note/search/topic")
    fun asyncNoteTopic(@QueryMap params: HashMap<String, Any>): Observable<Response<TopicTagBean>>

    @GET("find/topic/detail")
    fun asyncTopicInfo(@QueryMap params: HashMap<String, Any>): Observable<Response<TopicTagBean>>

    @GET("find/topics/list")
    fun asyncTopic(@QueryMap params: HashMap<String, Any>): Observable<Response<TopicTagBean>>

    /**
     * asyncNote and asyncNoteDoctor post to the same find/info/list path. The first parses the
     * payload as NoteBean and the second as NoteDoctorBean, so the body the caller sends should
     * ask for the matching shape.
     */
    @POST("find/info/list")
    fun asyncNote(@Body requestBody: RequestBody): Observable<Response<NoteBean>>

    @POST("find/info/list")
    fun asyncNoteDoctor(@Body requestBody: RequestBody): Observable<Response<NoteDoctorBean>>

    @GET("find/info/detail/note")
    fun asyncNoteInfo(@QueryMap params: HashMap<String, Any>): Observable<Response<NoteBean>>

    @POST("find/note/see")
    fun asyncNoteSee(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    @POST("find/note/like")
    fun asyncNotePraise(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    @POST("find/note/collect")
    fun asyncNoteCollect(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    @POST("find/note/topStatus")
    fun asyncNoteTop(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    @POST("find/note/share")
    fun asyncNoteShare(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    @POST("find/note/follow")
    fun asyncNoteFollow(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    @POST("find/note/delete")
    fun asyncNoteDel(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    @POST("find/note/create")
    fun asyncNotePush(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    /**
     * The tab list is parsed as a plain List<MenuDiscoverBean>, not as a paged bean.
     */
    @GET("find/tabcard/list")
    fun asyncParentTab(@QueryMap params: HashMap<String, Any>): Observable<Response<List<MenuDiscoverBean>>>

    @GET("find/info/video/list")
    fun asyncNoteVideo(@QueryMap params: HashMap<String, Any>): Observable<Response<NoteBean>>

    /**
     * The path value fills the middle segment, so "x" requests detadic/x/type. Retrofit
     * percent-encodes the value, so a slash in it does not add a new segment.
     */
    @GET("detadic/{path}/type")
    fun asyncType(@Path("path") path: String): Observable<Response<List<ComplaintTypeBean>>>

    @POST("find/note/noteInfrom")
    fun asyncComplaint(@Body requestBody: RequestBody): Observable<Response<ComplaintBean>>

    /**
     * Top-level comments come from the parentlist path as CommentBean, and replies to a comment
     * come from childlist as ReplyBean.
     */
    @GET("find/comment/parentlist")
    fun asyncComment(@QueryMap params: HashMap<String, Any>): Observable<Response<CommentBean>>

    /**
     * Posting a comment and posting a reply both use find/note/comment, and only the parsed type
     * differs: CommentBean here, ReplyBean in asyncReplyComment.
     */
    @POST("find/note/comment")
    fun asyncNoteComment(@Body requestBody: RequestBody): Observable<Response<CommentBean>>

    @GET("find/comment/childlist")
    fun asyncCommentChild(@QueryMap params: HashMap<String, Any>): Observable<Response<ReplyBean>>

    @POST("find/note/comment")
    fun asyncReplyComment(@Body requestBody: RequestBody): Observable<Response<ReplyBean>>

    /**
     * Deleting a comment parses a CommentCBean, a different type from the CommentBean used by the
     * listing and posting calls.
     */
    @POST("find/note/comment/delete")
    fun asyncCommentDelete(@Body requestBody: RequestBody): Observable<Response<CommentCBean>>

    @GET("find/info/detail/doctor")
    fun asyncDoctorInfo(@QueryMap params: HashMap<String, Any>): Observable<Response<NoteDoctorBean>>

    @GET("find/message/list")
    fun asyncActiveMsg(@QueryMap params: HashMap<String, Any>): Observable<Response<InteractiveMsgBean>>

    /**
     * asyncMineFollow and asyncMineNote share the find/{path}/list template. With path "x" both
     * request find/x/list, parsing NoteUserBean and NoteBean respectively, and the query map is
     * added after the path.
     */
    @GET("find/{path}/list")
    fun asyncMineFollow(@Path("path") path: String, @QueryMap params: HashMap<String, Any>): Observable<Response<NoteUserBean>>

    @GET("find/{path}/list")
    fun asyncMineNote(@Path("path") path: String, @QueryMap params: HashMap<String, Any>): Observable<Response<NoteBean>>

}
