package app.data.parse;

import android.text.TextUtils;

import app.util.AppHelpers;
import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabasePreGenerate;
import com.quavovia.kids.object.LdSentenceModel090;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a JSON object keyed by id, keeps the usable LdSentenceModel090 entries and stores them all
 * in one insertAll call.
 */
public final class SentenceModel090Reader implements f.c.o.c_2 {
  public static final SentenceModel090Reader INSTANCE = new SentenceModel090Reader();

  @Override
  public final Object d(Object obj) throws JSONException {
    n.x response = (n.x) obj;
    ArrayList list = AppHelpers.newEmptyList(response, "s");
    JSONObject root = new JSONObject((String) response.b);
    Iterator<String> keys = root.keys();
    while (keys.hasNext()) {
      // Every top-level value must be a JSON object. Anything else throws JSONException out of d
      // before the insert, so none of the batch is stored.
      JSONObject item = root.getJSONObject(keys.next());
      try {
        LdSentenceModel090 model = new b.g.g.j_2().b(item.toString(), LdSentenceModel090.class);
        // models whose options are blank are left out
        if (!TextUtils.isEmpty(h.r.e_2.C(h.r.e_2.r(model.getOptions(), " ", "", false, 4)).toString())) {
          list.add(model);
        }
      } catch (JsonSyntaxException e) {
        e.printStackTrace();
      }
    }
    LdDatabasePreGenerate.Companion companion = LdDatabasePreGenerate.Companion;
    LingoSkillApplication instance = LingoSkillApplication.instance2;
    h.m.c.h_2.c(instance);
    // Runs even when the list is empty. The returned list is the one inserted.
    companion.getDatabase(instance).getReviewDao().insertAll(list);
    return list;
  }
}
