package app.data.parse;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdSentenceModel100;

import app.util.AppHelpers;
import b.g.g.j_2;
import h.m.c.h_2;
import h.r.e_2;
import n.x;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a JSON object of sentence entries, keeps those with non-blank options, and stores them
 * through the settings DAO.
 */
public final class SentenceListParser implements f.c.o.c_2 {
    public static final SentenceListParser INSTANCE = new SentenceListParser();

    @Override
    public final Object d(Object obj) throws JSONException {
        x s = (x) obj;
        ArrayList newEmptyList = AppHelpers.newEmptyList(s, "s");
        JSONObject root = new JSONObject((String) s.b);
        Iterator<String> keys = root.keys();
        while (keys.hasNext()) {
            // A value that is not a JSON object throws JSONException outside the try and aborts
            // the whole parse; only JsonSyntaxException is skipped per element.
            JSONObject element = root.getJSONObject(keys.next());
            try {
                j_2 gson = new j_2();
                String elementText = element.toString();
                Object parsed = gson.b(elementText, LdSentenceModel100.class);
                LdSentenceModel100 sentenceModel100 = (LdSentenceModel100) parsed;
                // Skip sentences whose options are blank once spaces are removed
                if (!TextUtils.isEmpty(e_2.C(e_2.r(sentenceModel100.getOptions(), " ", "", false, 4)).toString())) {
                    newEmptyList.add(sentenceModel100);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        LdDatabase.Companion databaseCompanion = LdDatabase.companion;
        LingoSkillApplication appCompanion = LingoSkillApplication.INSTANCE;
        LingoSkillApplication application = LingoSkillApplication.instance2;
        h_2.c(application);
        // Runs even when the list is empty; the same list is returned after insertion.
        databaseCompanion.getDatabase(application).getSettingsDao().insertAll(newEmptyList);
        return newEmptyList;
    }
}
