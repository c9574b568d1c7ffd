/*
 * Converts the JSON object body of a Retrofit response into LdWord entries and stores them through
 * the audio DAO of LdDatabasePreGenerate, returning the stored list.
 */
package app.data.parse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabasePreGenerate;
import com.quavovia.kids.object.LdWord;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class WordListParser implements Function {
    public static final WordListParser INSTANCE = new WordListParser();

    @Override
    public final Object apply(Object o) throws JSONException {
        Response response = (Response) o;
        ArrayList rs = new ArrayList();
        JSONObject wordsResp = new JSONObject((String) response.body());
        Iterator<String> keys = wordsResp.keys();
        while (keys.hasNext()) {
            // The value under each key must be an object; anything else raises JSONException out
            // of apply and the batch is never written.
            JSONObject item = wordsResp.getJSONObject(keys.next());
            try {
                rs.add((LdWord) new Gson().fromJson(item.toString(), LdWord.class));
            } catch (JsonSyntaxException e) {
                // Entries that cannot be parsed are skipped.
            }
        }
        LingoSkillApplication instance = LingoSkillApplication.nullInstance;
        LingoSkillApplication instance2 = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(instance2);
        LdDatabasePreGenerate.Companion companion = LdDatabasePreGenerate.companion;
        companion.getDatabase(instance2).getAudioDao().insert(rs);
        // For a body of "{}" the insert receives an empty list and that empty list is returned.
        return rs;
    }
}
