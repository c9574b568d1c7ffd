/*
 * Declares the same eleven GET paths and return types as ContentApi, but without its get-named
 * aliases. Because the paths are relative, the server each call reaches depends on the base URL of
 * the Retrofit instance that creates this interface, so the two interfaces can point at different
 * hosts.
 */
package app.data.parse

import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET

interface ContentApiV2 {

    @GET("GetLessons.aspx")
    fun fetchLessons(): Observable<Response<String>>

    @GET("GetWords.aspx")
    fun fetchWords(): Observable<Response<String>>

    @GET("GetLevels.aspx")
    fun fetchLevels(): Observable<Response<String>>

    @GET("GetWordModel010.aspx")
    fun fetchWordModel010(): Observable<Response<String>>

    @GET("GetSentenceModel010.aspx")
    fun fetchSentenceModel010(): Observable<Response<String>>

    @GET("GetSentences.aspx")
    fun fetchSentences(): Observable<Response<String>>

    @GET("GetSentenceModel100.aspx")
    fun fetchSentenceModel100(): Observable<Response<String>>

    @GET("GetSentenceModel090.aspx")
    fun fetchSentenceModel090(): Observable<Response<String>>

    @GET("GetUnits.aspx")
    fun fetchUnits(): Observable<Response<String>>

    @GET("GetWordPortion.aspx")
    fun fetchWordPortions(): Observable<Response<String>>

    @GET("GetSentencePortion.aspx")
    fun fetchSentencePortions(): Observable<Response<String>>

}
