/*
 * Cleans escaped quotes out of a response body, then reads it as a JSON object keyed by numeric
 * unit ids. Each value becomes an LdUnit through Gson, and its key becomes that unit's id. All
 * parsed units are inserted through the history DAO in one call, and the same list is returned.
 */
package app.data.parse;

import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdUnit;

import app.util.AppHelpers;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnitParser implements io.reactivex.functions.Function {
    public static final UnitParser INSTANCE = new UnitParser();

    @Override
    public final Object apply(Object obj) throws JSONException {
        Response s = (Response) obj;
        ArrayList newEmptyList = AppHelpers.newEmptyList(s, "s");
        Object rawBody = s.body();
        // A null body throws NullPointerException here, before any parsing.
        Intrinsics.checkNotNull(rawBody);
        Intrinsics.checkNotNullExpressionValue(rawBody, "s.body()!!");
        CharSequence body = (CharSequence) rawBody;
        // Turn escaped double quotes into single quotes, then drop escaped single quotes
        Intrinsics.checkNotNullParameter("\\\\\"", "pattern");
        // The regex matches a literal backslash followed by a double quote, so the text say \"hi\"
        // becomes say 'hi'. Running this step first means the quotes it produces have no
        // backslash, so the next step leaves them alone.
        Pattern compile = Pattern.compile("\\\\\"");
        Intrinsics.checkNotNullExpressionValue(compile, "Pattern.compile(pattern)");
        Intrinsics.checkNotNullParameter(compile, "nativePattern");
        Intrinsics.checkNotNullParameter(body, "input");
        Intrinsics.checkNotNullParameter("'", "replacement");
        String replaceAll = compile.matcher(body).replaceAll("'");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
        Intrinsics.checkNotNullParameter("\\\\'", "pattern");
        // Matches a backslash followed by a single quote and deletes both characters, so it\'s
        // becomes its.
        Pattern compile2 = Pattern.compile("\\\\'");
        Intrinsics.checkNotNullExpressionValue(compile2, "Pattern.compile(pattern)");
        Intrinsics.checkNotNullParameter(compile2, "nativePattern");
        Intrinsics.checkNotNullParameter(replaceAll, "input");
        Intrinsics.checkNotNullParameter("", "replacement");
        String replaceAll2 = compile2.matcher(replaceAll).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll2, "nativePattern.matcher(in…).replaceAll(replacement)");
        // Throws JSONException if the cleaned text is not a JSON object.
        JSONObject root = new JSONObject(replaceAll2);
        Iterator<String> keys = root.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            JSONObject element = root.getJSONObject(next);
            try {
                Gson gson = new Gson();
                String elementText = element.toString();
                Object parsed = gson.fromJson(elementText, LdUnit.class);
                LdUnit ldUnit = (LdUnit) parsed;
                // The key overrides any id inside the element, so key "12" gives unit id 12. A
                // non-numeric key throws NumberFormatException, which the JsonSyntaxException
                // handler does not catch, so the whole call ends.
                Number valueOf = Long.valueOf(next);
                Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(key)");
                ldUnit.setUnitId(valueOf.longValue());
                newEmptyList.add(ldUnit);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        LdDatabase.Companion databaseCompanion = LdDatabase.companion;
        LingoSkillApplication appCompanion = LingoSkillApplication.INSTANCE;
        LingoSkillApplication application = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(application);
        // Nothing is written until every key has been handled, so an exception part way through
        // stores no units.
        databaseCompanion.getDatabase(application).getHistoryDao().insertAll(newEmptyList);
        return newEmptyList;
    }
}
