/*
 * Converts the JSON object body of a Retrofit response into LdLevel entries, one per top-level
 * key, and saves them through the lesson DAO of LdDatabasePreGenerate; the saved list is also the
 * result.
 */
package app.data.parse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabasePreGenerate;
import com.quavovia.kids.object.LdLevel;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreGenLevelListParser implements Function {
    public static final PreGenLevelListParser INSTANCE = new PreGenLevelListParser();

    @Override
    public final Object apply(Object o) throws JSONException {
        Response response = (Response) o;
        ArrayList rs = new ArrayList();
        JSONObject levelsResp = new JSONObject((String) response.body());
        Iterator<String> keys = levelsResp.keys();
        while (keys.hasNext()) {
            JSONObject item = levelsResp.getJSONObject(keys.next());
            try {
                // Only JsonSyntaxException is caught, so a malformed entry is skipped with a stack
                // trace while other failures still end the call.
                rs.add((LdLevel) new Gson().fromJson(item.toString(), LdLevel.class));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        LingoSkillApplication instance = LingoSkillApplication.nullInstance;
        LingoSkillApplication instance2 = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(instance2);
        LdDatabasePreGenerate.Companion companion = LdDatabasePreGenerate.companion;
        // For a body of "{}" the loop does nothing and an empty list is inserted and returned.
        companion.getDatabase(instance2).getLessonDao().insert(rs);
        return rs;
    }
}
