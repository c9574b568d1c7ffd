/*
 * Declares eleven Retrofit GET calls, one per endpoint, each returning the raw body as a String in
 * a Response inside an Observable. The paths are relative, so they resolve against the base URL of
 * the Retrofit instance that creates this interface. The get-named methods are default methods
 * that only call the matching fetch method.
 */
package app.data.parse

import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET

interface ContentApi {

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

    // The same calls under the names DebugPreloadClickListener uses.
    fun getLessons() = fetchLessons()
    /**
     * Each alias returns a fresh Observable from its fetch method, so the request runs only once
     * that Observable is subscribed.
     */
    fun getWords() = fetchWords()
    fun getLevels() = fetchLevels()
    fun getWordModel010() = fetchWordModel010()
    fun getSentenceModel010() = fetchSentenceModel010()
    fun getSentences() = fetchSentences()
    fun getSentenceModel100() = fetchSentenceModel100()
    fun getSentenceModel090() = fetchSentenceModel090()
    fun getUnits() = fetchUnits()
    fun getWordsPortion() = fetchWordPortions()
    fun getSentencesPortion() = fetchSentencePortions()
}
