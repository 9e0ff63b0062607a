/*
 * Declares Retrofit endpoints for a friend search, a questionnaire list, and an evaluation check
 * and submit. Each returns an RxJava Observable of the shared Response envelope.
 */
package com.misanix.common.core.network.api

import com.misanix.common.bean.evaluation.EvaluationBean
import com.misanix.common.bean.query.QueryFriendBean
import com.misanix.common.bean.question.QuestionnaireBean
import com.misanix.common.core.network.Response

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ThirdService {


    @POST("search/friend")
    fun findFriendsByPhone(@Body requestBody: RequestBody): Observable<Response<QueryFriendBean>>

    @GET("question/exampaper/list")
    fun asyncQuestion(@QueryMap params: HashMap<String, Any>): Observable<Response<QuestionnaireBean>>

    @POST("evaluate/check")
    fun asyncEvaluation(@Body requestBody: RequestBody): Observable<Response<EvaluationBean>>

    /**
     * The submit result is a bare list of integers rather than a bean.
     */
    @POST("evaluate/submit")
    fun asyncSubmitEva(@Body requestBody: RequestBody): Observable<Response<List<Int>>>

}
