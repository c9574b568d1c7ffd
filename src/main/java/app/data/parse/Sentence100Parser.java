package app.data.parse;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdSentenceModel100;

import app.util.AppHelpers;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a response body as a JSON object of sentence entries and maps each entry to an
 * LdSentenceModel100 with Gson. Entries whose options are blank are dropped, and the rest are
 * stored through the settings DAO in a single insertAll before the list is returned.
 */
public final class Sentence100Parser implements io.reactivex.functions.Function {
    public static final Sentence100Parser INSTANCE = new Sentence100Parser();

    @Override
    public final Object apply(Object obj) throws JSONException {
        Response s = (Response) obj;
        ArrayList newEmptyList = AppHelpers.newEmptyList(s, "s");
        // Casting the body to String and parsing it as an object means any other body shape ends
        // the call with an exception before anything is stored.
        JSONObject root = new JSONObject((String) s.body());
        Iterator<String> keys = root.keys();
        while (keys.hasNext()) {
            // A non-object value throws here, outside the try, and stops the whole batch. Only a
            // Gson syntax error is caught, and it skips just that entry.
            JSONObject element = root.getJSONObject(keys.next());
            try {
                Gson gson = new Gson();
                String elementText = element.toString();
                Object parsed = gson.fromJson(elementText, LdSentenceModel100.class);
                LdSentenceModel100 sentenceModel100 = (LdSentenceModel100) parsed;
                // Skip sentences whose options are blank once spaces are removed
                if (!TextUtils.isEmpty(StringsKt.trim((CharSequence) StringsKt.replace(sentenceModel100.getOptions(), " ", "", false)).toString())) {
                    newEmptyList.add(sentenceModel100);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        LdDatabase.Companion databaseCompanion = LdDatabase.companion;
        LingoSkillApplication appCompanion = LingoSkillApplication.INSTANCE;
        LingoSkillApplication application = LingoSkillApplication.instance2;
        // Throws NullPointerException when the application instance is unset, so no rows are
        // written.
        Intrinsics.checkNotNull(application);
        databaseCompanion.getDatabase(application).getSettingsDao().insertAll(newEmptyList);
        return newEmptyList;
    }
}
