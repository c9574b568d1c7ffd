/*
 * Parses a Retrofit response whose body is a JSON object of keyed entries into LdLevel objects,
 * inserts them through the lesson DAO of LdDatabase and returns the inserted list.
 */
package app.data.parse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdLevel;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class LevelListParser implements Function {
    public static final LevelListParser INSTANCE = new LevelListParser();

    @Override
    public final Object apply(Object o) throws JSONException {
        Response response = (Response) o;
        ArrayList rs = new ArrayList();
        JSONObject levelsResp = new JSONObject((String) response.body());
        Iterator<String> keys = levelsResp.keys();
        while (keys.hasNext()) {
            JSONObject item = levelsResp.getJSONObject(keys.next());
            try {
                // A fresh Gson parses each entry's re-serialized text; an entry with a syntax
                // error is logged and left out while the rest go on.
                rs.add((LdLevel) new Gson().fromJson(item.toString(), LdLevel.class));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        LingoSkillApplication instance = LingoSkillApplication.nullInstance;
        LingoSkillApplication instance2 = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(instance2);
        LdDatabase.Companion companion = LdDatabase.companion;
        // The insert happens once, after the loop, so a JSONException in the body or an entry
        // stores nothing; an empty object inserts an empty list.
        companion.getDatabase(instance2).getLessonDao().insert(rs);
        return rs;
    }
}
