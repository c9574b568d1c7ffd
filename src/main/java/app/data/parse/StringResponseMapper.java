/*
 * Adapts ApiClient.parseResponse to an RxJava Function, turning each raw Retrofit Response into a
 * LingoResponse with the client given at construction.
 */
package app.data.parse;

import app.api.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import com.ralnedex.lingoskill.http.object.LingoResponse;

public final class StringResponseMapper implements io.reactivex.functions.Function {
  public final AccountApi client;

  public StringResponseMapper(AccountApi apiServiceClient) {
    this.client = apiServiceClient;
  }

  @Override
  public final Object apply(Object obj) {
    // The AccountApi is held as an ApiClient, so parseResponse is resolved through the ApiClient
    // type.
    ApiClient apiClient = this.client;
    retrofit2.Response response = (retrofit2.Response) obj;
    Intrinsics.checkNotNullParameter(apiClient, "this$0");
    // A null response throws here, before parsing.
    Intrinsics.checkNotNullParameter(response, "stringResponse");
    LingoResponse parseResponse = apiClient.parseResponse(response);
    return parseResponse;
  }
}
