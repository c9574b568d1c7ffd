package app.data.parse;

import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdUnit;

import app.util.AppHelpers;
import b.g.g.j_2;
import h.m.c.h_2;
import n.x;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses units keyed by unit id, first stripping escaped quotes from the body, and stores them
 * through the history DAO.
 */
public final class UnitParser implements f.c.o.c_2 {
    public static final UnitParser INSTANCE = new UnitParser();

    @Override
    public final Object d(Object obj) throws JSONException {
        x s = (x) obj;
        ArrayList newEmptyList = AppHelpers.newEmptyList(s, "s");
        Object rawBody = s.b;
        h_2.c(rawBody);
        h_2.d(rawBody, "s.body()!!");
        CharSequence body = (CharSequence) rawBody;
        // Turn escaped double quotes into single quotes, then drop escaped single quotes
        h_2.e("\\\\\"", "pattern");
        // Worked example: the text x \"y\" z\'s becomes x 'y' z's after both passes.
        Pattern compile = Pattern.compile("\\\\\"");
        h_2.d(compile, "Pattern.compile(pattern)");
        h_2.e(compile, "nativePattern");
        h_2.e(body, "input");
        h_2.e("'", "replacement");
        String replaceAll = compile.matcher(body).replaceAll("'");
        h_2.d(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
        h_2.e("\\\\'", "pattern");
        Pattern compile2 = Pattern.compile("\\\\'");
        h_2.d(compile2, "Pattern.compile(pattern)");
        h_2.e(compile2, "nativePattern");
        h_2.e(replaceAll, "input");
        h_2.e("", "replacement");
        String replaceAll2 = compile2.matcher(replaceAll).replaceAll("");
        h_2.d(replaceAll2, "nativePattern.matcher(in…).replaceAll(replacement)");
        JSONObject root = new JSONObject(replaceAll2);
        Iterator<String> keys = root.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            JSONObject element = root.getJSONObject(next);
            try {
                j_2 gson = new j_2();
                String elementText = element.toString();
                Object parsed = gson.b(elementText, LdUnit.class);
                LdUnit ldUnit = (LdUnit) parsed;
                // Each key must be a decimal number; NumberFormatException is not caught here, so
                // one bad key fails the whole parse.
                Number valueOf = Long.valueOf(next);
                h_2.d(valueOf, "valueOf(key)");
                // The id always comes from the key and overrides any id in the element body.
                ldUnit.setUnitId(valueOf.longValue());
                newEmptyList.add(ldUnit);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        LdDatabase.Companion databaseCompanion = LdDatabase.companion;
        LingoSkillApplication appCompanion = LingoSkillApplication.INSTANCE;
        LingoSkillApplication application = LingoSkillApplication.instance2;
        h_2.c(application);
        databaseCompanion.getDatabase(application).getHistoryDao().insertAll(newEmptyList);
        return newEmptyList;
    }
}
