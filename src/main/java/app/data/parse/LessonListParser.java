/*
 * Turns a Retrofit response whose body is a JSON object of keyed entries into LdLesson objects,
 * writes the list through the course DAO of LdDatabase, and returns that same list. Parsing
 * finishes before the database write, so a body that fails to parse stores nothing.
 */
package app.data.parse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdLesson;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class LessonListParser implements Function {
    public static final LessonListParser INSTANCE = new LessonListParser();

    @Override
    public final Object apply(Object o) throws JSONException {
        Response response = (Response) o;
        ArrayList rs = new ArrayList();
        JSONObject lessonsResp = new JSONObject((String) response.body());
        Iterator<String> keys = lessonsResp.keys();
        while (keys.hasNext()) {
            // Every value under the top-level keys must be a JSON object; otherwise getJSONObject
            // throws JSONException, which leaves the loop and aborts the call.
            JSONObject item = lessonsResp.getJSONObject(keys.next());
            try {
                rs.add((LdLesson) new Gson().fromJson(item.toString(), LdLesson.class));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        LingoSkillApplication instance = LingoSkillApplication.nullInstance;
        LingoSkillApplication instance2 = LingoSkillApplication.instance2;
        // Throws if the application instance is unset, before anything is inserted.
        Intrinsics.checkNotNull(instance2);
        LdDatabase.Companion companion = LdDatabase.companion;
        companion.getDatabase(instance2).getCourseDao().insert(rs);
        return rs;
    }
}
