/*
 * Reads a Retrofit response body as a JSON object of keyed entries, parses each into
 * LdSentencePortion, writes the batch through the schedule DAO of LdDatabase, and returns it.
 */
package app.data.parse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdSentencePortion;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class SentencePortionListParser implements Function {
    public static final SentencePortionListParser INSTANCE = new SentencePortionListParser();

    @Override
    public final Object apply(Object o) throws JSONException {
        Response response = (Response) o;
        ArrayList rs = new ArrayList();
        JSONObject schedulesResp = new JSONObject((String) response.body());
        Iterator<String> keys = schedulesResp.keys();
        while (keys.hasNext()) {
            // A value that is not a JSON object throws JSONException here, outside the try, and
            // aborts the call before any insert.
            JSONObject item = schedulesResp.getJSONObject(keys.next());
            try {
                // Nothing is logged when this parse fails, so a dropped entry leaves no trace.
                rs.add((LdSentencePortion) new Gson().fromJson(item.toString(), LdSentencePortion.class));
            } catch (JsonSyntaxException e) {
                // Entries that cannot be parsed are skipped.
            }
        }
        LingoSkillApplication instance = LingoSkillApplication.nullInstance;
        LingoSkillApplication instance2 = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(instance2);
        LdDatabase.Companion companion = LdDatabase.companion;
        // The application instance must be set before this database access; an empty body object
        // yields an empty insert.
        companion.getDatabase(instance2).getScheduleDao().insert(rs);
        return rs;
    }
}
