/*
 * Parses the JSON object body of a Retrofit response into LdSentenceModel010 entries, keeps only
 * those with usable options text, stores them through the progress DAO of LdDatabase, and returns
 * the kept list. Filtering happens per entry inside the loop, so rejected models never reach the
 * database.
 */
package app.data.parse;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdSentenceModel010;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class SentenceModelListParser implements Function {
    public static final SentenceModelListParser INSTANCE = new SentenceModelListParser();

    @Override
    public final Object apply(Object o) throws JSONException {
        Response response = (Response) o;
        ArrayList rs = new ArrayList();
        JSONObject sentencesResp = new JSONObject((String) response.body());
        Iterator<String> keys = sentencesResp.keys();
        while (keys.hasNext()) {
            JSONObject item = sentencesResp.getJSONObject(keys.next());
            try {
                LdSentenceModel010 sentenceModel = (LdSentenceModel010) new Gson().fromJson(item.toString(), LdSentenceModel010.class);
                String options = sentenceModel.getOptions();
                // Models whose options are blank once spaces are removed are skipped.
                if (!TextUtils.isEmpty(StringsKt.trim((CharSequence) StringsKt.replace(options, " ", "", false)).toString())) {
                    // Example: options "a b" becomes "ab" and is kept; "   " or a lone tab end up
                    // empty after spaces are removed and the rest trimmed, so the model is
                    // dropped.
                    rs.add(sentenceModel);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        LingoSkillApplication instance = LingoSkillApplication.nullInstance;
        LingoSkillApplication instance2 = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(instance2);
        LdDatabase.Companion companion = LdDatabase.companion;
        // A list made empty by filtering is still inserted and returned.
        companion.getDatabase(instance2).getProgressDao().insert(rs);
        return rs;
    }
}
