/*
 * Reads a Retrofit response body as a JSON object of keyed word entries, parses each into LdWord,
 * inserts the batch through the audio DAO of LdDatabase, and returns it.
 */
package app.data.parse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdWord;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class WordListDbParser implements Function {
    public static final WordListDbParser INSTANCE = new WordListDbParser();

    @Override
    public final Object apply(Object o) throws JSONException {
        Response response = (Response) o;
        ArrayList rs = new ArrayList();
        JSONObject wordsResp = new JSONObject((String) response.body());
        Iterator<String> keys = wordsResp.keys();
        while (keys.hasNext()) {
            JSONObject item = wordsResp.getJSONObject(keys.next());
            try {
                // Each entry is re-serialized and read by a new Gson; a malformed one is dropped
                // without any logging.
                rs.add((LdWord) new Gson().fromJson(item.toString(), LdWord.class));
            } catch (JsonSyntaxException e) {
                // Entries that cannot be parsed are skipped.
            }
        }
        LingoSkillApplication instance = LingoSkillApplication.nullInstance;
        LingoSkillApplication instance2 = LingoSkillApplication.instance2;
        // Throws if the application instance is unset; that happens after parsing, so no partial
        // write occurs.
        Intrinsics.checkNotNull(instance2);
        LdDatabase.Companion companion = LdDatabase.companion;
        companion.getDatabase(instance2).getAudioDao().insert(rs);
        return rs;
    }
}
