/*
 * Passes each Retrofit response to the held account API's parseResponse and emits the result. The
 * API is set once in the constructor, and null checks on it and on the response come first.
 */
package app.data.parse;

import app.api.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class SecondaryResponseMapper implements io.reactivex.functions.Function {
    public final AccountApi repository;

    public SecondaryResponseMapper(AccountApi accountRepository) {
        this.repository = accountRepository;
    }

    @Override
    public final Object apply(Object obj) {
        ApiClient apiClient = repository;
        Response stringResponse = (Response) obj;
        Intrinsics.checkNotNullParameter(apiClient, "this$0");
        Intrinsics.checkNotNullParameter(stringResponse, "stringResponse");
        return apiClient.parseResponse(stringResponse);
    }
}
