/*
 * Wraps a Retrofit Service of five POST calls, each sending a PostContent body with a JSON Accept
 * header and returning the raw reply as a String inside a Response inside an Observable, so no
 * request runs until something subscribes. The Service is built by createService from ApiClient
 * when an AccountApi is constructed and is exposed as a field; UserInfoService is only another
 * name for this class.
 */
package app.data.parse

import app.api.ApiClient
import com.ralnedex.lingoskill.http.`object`.PostContent
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class AccountApi : ApiClient() {

    interface Service {

        @Headers("Accept: application/json")
        @POST("emresetpwd.aspx")
        fun forgetPasswordEmail(@Body post: PostContent?): Observable<Response<String>>

        @Headers("Accept: application/json")
        @POST("emsignin_law.aspx")
        fun emailLogin(@Body post: PostContent?): Observable<Response<String>>

        @Headers("Accept: application/json")
        @POST("ufeedback.aspx")
        fun uFeedback(@Body post: PostContent?): Observable<Response<String>>

        @Headers("Accept: application/json")
        @POST("emsignup_law.aspx")
        fun signUpEmailLaw(@Body post: PostContent?): Observable<Response<String>>

        @Headers("Accept: application/json")
        @POST("progress_learn_sync.aspx")
        fun progressLearnSync(@Body post: PostContent?): Observable<Response<String>>

    }

    /**
     * Set in the property initializer, so each new AccountApi builds its own Service instance.
     */
    @JvmField
    val service: Service = createService(
        Service::class.java
    )

}

/** The name FeedbackSubmitListener knows the account API by. */
typealias UserInfoService = AccountApi
