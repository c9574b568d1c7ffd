/*
 * Reads a Retrofit response body as a JSON object whose values are lesson entries, parses each
 * into LdLesson, and stores the result through the course DAO of LdDatabasePreGenerate before
 * returning it.
 */
package app.data.parse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabasePreGenerate;
import com.quavovia.kids.object.LdLesson;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreGenLessonListParser implements Function {
    public static final PreGenLessonListParser INSTANCE = new PreGenLessonListParser();

    @Override
    public final Object apply(Object o) throws JSONException {
        Response response = (Response) o;
        ArrayList rs = new ArrayList();
        JSONObject lessonsResp = new JSONObject((String) response.body());
        Iterator<String> keys = lessonsResp.keys();
        while (keys.hasNext()) {
            // Any non-object value here throws JSONException out of apply, so the whole batch is
            // dropped, not just that entry.
            JSONObject item = lessonsResp.getJSONObject(keys.next());
            try {
                rs.add((LdLesson) new Gson().fromJson(item.toString(), LdLesson.class));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        LingoSkillApplication instance = LingoSkillApplication.nullInstance;
        LingoSkillApplication instance2 = LingoSkillApplication.instance2;
        // The pre-generated database is opened with the application instance, which must be set or
        // this check throws before the insert.
        Intrinsics.checkNotNull(instance2);
        LdDatabasePreGenerate.Companion companion = LdDatabasePreGenerate.companion;
        companion.getDatabase(instance2).getCourseDao().insert(rs);
        return rs;
    }
}
