/*
 * Turns a Retrofit response into a Gson JsonObject by parsing the text that getBody returns from
 * the API client's parseResponse. A new Gson is built on every call.
 */
package app.data.parse;

import app.api.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import retrofit2.Response;

import java.util.Objects;

/**
 * Parses the repository's parsed response body into a JsonObject.
 */
public final class ResponseParser implements io.reactivex.functions.Function {

    public final ApiClient repository;

    public ResponseParser(ApiClient lessonRepository) {
        this.repository = lessonRepository;
    }

    @Override
    public final Object apply(Object obj) {
        ApiClient lessonRepository = this.repository;
        Response s = (Response) obj;
        Objects.requireNonNull(lessonRepository);
        Gson gson = new Gson();
        // Gson returns null for null or empty text, so the cast then yields null instead of
        // throwing.
        Object parsed = gson.fromJson(lessonRepository.parseResponse(s).getBody(), JsonObject.class);
        return (JsonObject) parsed;
    }
}
