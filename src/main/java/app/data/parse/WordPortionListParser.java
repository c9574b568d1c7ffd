/*
 * Turns a Retrofit response whose body is a JSON object of keyed entries into LdWordPortion
 * objects, writes them through the favorite DAO of LdDatabase, and returns the written list.
 */
package app.data.parse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdWordPortion;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class WordPortionListParser implements Function {
    public static final WordPortionListParser INSTANCE = new WordPortionListParser();

    @Override
    public final Object apply(Object o) throws JSONException {
        Response response = (Response) o;
        ArrayList rs = new ArrayList();
        JSONObject favoritesResp = new JSONObject((String) response.body());
        Iterator<String> keys = favoritesResp.keys();
        while (keys.hasNext()) {
            // Only the value under each key is used; a value that is not an object throws
            // JSONException and nothing is stored.
            JSONObject item = favoritesResp.getJSONObject(keys.next());
            try {
                // A fresh Gson parses the entry's re-serialized text; the catch below drops
                // failures without logging.
                rs.add((LdWordPortion) new Gson().fromJson(item.toString(), LdWordPortion.class));
            } catch (JsonSyntaxException e) {
                // Entries that cannot be parsed are skipped.
            }
        }
        LingoSkillApplication instance = LingoSkillApplication.nullInstance;
        LingoSkillApplication instance2 = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(instance2);
        LdDatabase.Companion companion = LdDatabase.companion;
        companion.getDatabase(instance2).getFavoriteDao().insert(rs);
        // The list returned is the same one passed to insert.
        return rs;
    }
}
