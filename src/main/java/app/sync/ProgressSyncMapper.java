/*
 * Turns the backup JSON into an upload. The object is serialized to a string, wrapped by
 * AccountApi.getPostContent, and posted through progressLearnSync. Each raw response is mapped by
 * SecondaryResponseMapper, and the Observable is returned as a Flowable that buffers its items.
 */
package app.sync;

import app.data.parse.AccountApi;
import app.data.parse.SecondaryResponseMapper;

import com.ralnedex.lingoskill.http.object.PostContent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ProgressSyncMapper implements Function {
    public static final ProgressSyncMapper instance = new ProgressSyncMapper();
    /** The name SyncProgressWorker knows it by. */
    public static final Function<JSONObject, io.reactivex.Flowable<com.ralnedex.lingoskill.http.object.LingoResponse>> INSTANCE = instance;

    @Override
    public final Object apply(Object obj) {
        JSONObject json = (JSONObject) obj;
        Intrinsics.checkNotNullParameter(json, "it");
        AccountApi accountApi = new AccountApi();
        String content = json.toString();
        Intrinsics.checkNotNullExpressionValue(content, "it.toString()");
        Intrinsics.checkNotNullParameter(content, "content");
        PostContent postContent;
        try {
            // If building the post content throws, the error is printed and null is passed to
            // progressLearnSync instead of failing here.
            postContent = accountApi.getPostContent(content);
        } catch (Exception e) {
            e.printStackTrace();
            postContent = null;
        }
        Observable<?> progressLearnSync = accountApi.service.progressLearnSync(postContent)
                .map(new SecondaryResponseMapper(accountApi));
        Intrinsics.checkNotNullExpressionValue(progressLearnSync, "service.progressLearnSync(postContent)\n            .map(Function { stringResponse: Response<String> ->\n                this.getLingoResponse(\n                    stringResponse\n                )\n            })");
        // BUFFER holds every emitted response until downstream requests it, so none is dropped
        // under backpressure.
        return progressLearnSync.toFlowable(BackpressureStrategy.BUFFER);
    }
}
