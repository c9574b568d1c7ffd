/*
 * Parses a Retrofit response whose body maps unit ids to JSON objects into LdUnit objects, sets
 * each unit's id from its key, saves them through the history DAO of LdDatabasePreGenerate, and
 * returns them.
 */
package app.data.parse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabasePreGenerate;
import com.quavovia.kids.object.LdUnit;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnitListParser implements Function {
    public static final UnitListParser INSTANCE = new UnitListParser();

    @Override
    public final Object apply(Object o) throws JSONException {
        Response response = (Response) o;
        ArrayList rs = new ArrayList();
        JSONObject unitsResp = new JSONObject((String) response.body());
        Iterator<String> keys = unitsResp.keys();
        while (keys.hasNext()) {
            // The key of each entry is the unit id.
            String key = keys.next();
            JSONObject item = unitsResp.getJSONObject(key);
            try {
                LdUnit unit = (LdUnit) new Gson().fromJson(item.toString(), LdUnit.class);
                // Example: key "12" gives unit id 12. A key that is not a whole number throws
                // NumberFormatException, which this catch does not take, so the call fails and
                // nothing is inserted.
                unit.setUnitId(Long.valueOf(key));
                rs.add(unit);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        LingoSkillApplication instance = LingoSkillApplication.nullInstance;
        LingoSkillApplication instance2 = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(instance2);
        LdDatabasePreGenerate.Companion companion = LdDatabasePreGenerate.companion;
        // Only units that parsed and got an id reach this single insert.
        companion.getDatabase(instance2).getHistoryDao().insert(rs);
        return rs;
    }
}
