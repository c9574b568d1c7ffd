package app.data.parse;

import app.api.ApiClient;
import com.ralnedex.lingoskill.http.object.LingoResponse;

/**
 * Turns a raw response into a LingoResponse by passing it to the client's parseResponse.
 */
public final class StringResponseMapper implements f.c.o.c_2 {
  public final ApiServiceClient client;

  public StringResponseMapper(ApiServiceClient apiServiceClient) {
    this.client = apiServiceClient;
  }

  @Override
  public final Object d(Object obj) {
    ApiClient apiClient = this.client;
    n.x response = (n.x) obj;
    h.m.c.h_2.e(apiClient, "this$0");
    h.m.c.h_2.e(response, "stringResponse");
    LingoResponse parseResponse = apiClient.parseResponse(response);
    return parseResponse;
  }
}
