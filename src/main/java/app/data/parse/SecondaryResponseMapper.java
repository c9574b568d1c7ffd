package app.data.parse;

import app.api.ApiClient;
import h.m.c.h_2;
import n.x;

/**
 * Unwraps a raw response through the repository's parseResponse; the result is returned unchanged.
 */
public final class SecondaryResponseMapper implements f.c.o.c_2 {
    public final AccountApi repository;

    public SecondaryResponseMapper(AccountApi accountRepository) {
        this.repository = accountRepository;
    }

    @Override
    public final Object d(Object obj) {
        ApiClient apiClient = repository;
        x stringResponse = (x) obj;
        h_2.e(apiClient, "this$0");
        h_2.e(stringResponse, "stringResponse");
        return apiClient.parseResponse(stringResponse);
    }
}
