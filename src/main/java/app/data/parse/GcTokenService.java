/*
 * Declares a Retrofit API with one JSON POST endpoint that sends a PostContent body and returns
 * the raw response string. The api field builds it from a fixed base URL through
 * ApiClient.createRetrofit.
 */
package app.data.parse;

import app.api.ApiClient;
import com.ralnedex.lingoskill.http.object.PostContent;

public class GcTokenService extends ApiClient {
  public GcTokenApi api = createRetrofit("https://apis.service.example/VER100/").create(GcTokenApi.class);

  public interface GcTokenApi {
    @retrofit2.http.Headers({
      "Accept: application/json"
    })
    @retrofit2.http.POST("retrival_gc_token.aspx")
    io.reactivex.Observable<retrofit2.Response<String>> fetchGcToken(@retrofit2.http.Body PostContent postContent);
  }
}
