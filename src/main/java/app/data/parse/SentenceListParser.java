/*
 * Builds LdSentence objects from a Retrofit response whose body is a JSON object of keyed entries,
 * inserts them through the vocab DAO of LdDatabase, and returns the list.
 */
package app.data.parse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdSentence;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class SentenceListParser implements Function {
    public static final SentenceListParser INSTANCE = new SentenceListParser();

    @Override
    public final Object apply(Object o) throws JSONException {
        Response response = (Response) o;
        ArrayList sentenceList = new ArrayList();
        JSONObject sentencesResp = new JSONObject((String) response.body());
        Iterator<String> keys = sentencesResp.keys();
        while (keys.hasNext()) {
            // The key itself is discarded; only the object under it is parsed, and a value that is
            // not an object ends the call with JSONException.
            JSONObject item = sentencesResp.getJSONObject(keys.next());
            try {
                sentenceList.add((LdSentence) new Gson().fromJson(item.toString(), LdSentence.class));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        LingoSkillApplication instance = LingoSkillApplication.nullInstance;
        LingoSkillApplication instance2 = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(instance2);
        LdDatabase.Companion companion = LdDatabase.companion;
        // The insert follows the full loop, so entries lost to JsonSyntaxException are simply
        // absent from both the database and the result.
        companion.getDatabase(instance2).getVocabDao().insert(sentenceList);
        return sentenceList;
    }
}
