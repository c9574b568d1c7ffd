package app.data.parse;

import app.api.ApiClient;
import com.ralnedex.lingoskill.http.object.PostContent;

/**
 * The API object is created once per instance, when the field is initialised.
 */
public class GcTokenService extends ApiClient {
  public GcTokenApi api = createRetrofit("https://apis.service.example/VER100/").b(GcTokenApi.class);

  public interface GcTokenApi {
    @n.f0.k_2({
      "Accept: application/json"
    })
    @n.f0.o_2("retrival_gc_token.aspx")
    f.c.g_2<n.x<String>> fetchGcToken(@n.f0.a PostContent postContent);
  }
}
