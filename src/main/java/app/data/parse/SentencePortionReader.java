/*
 * Turns a Retrofit string response, whose body is a JSON object of keyed entries, into
 * LdSentencePortion rows. All the rows are inserted at once through the schedule DAO of the
 * pregenerated database, and the list is returned. Unlike the model readers, it applies no content
 * filter, so every entry that decodes is kept.
 */
package app.data.parse;

import app.util.AppHelpers;
import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabasePreGenerate;
import com.quavovia.kids.object.LdSentencePortion;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Response;

public final class SentencePortionReader implements Function {
  public static final SentencePortionReader INSTANCE = new SentencePortionReader();

  @Override
  public final Object apply(Object obj) throws JSONException {
    Response response = (Response) obj;
    ArrayList list = AppHelpers.newEmptyList(response, "s");
    // The body is cast to String; a body that is not a JSON object throws JSONException before any
    // entry is read.
    JSONObject root = new JSONObject((String) response.body());
    Iterator<String> keys = root.keys();
    while (keys.hasNext()) {
      // Every top-level value must be a JSON object. Anything else throws JSONException out of apply,
      // so nothing from the batch is inserted.
      JSONObject item = root.getJSONObject(keys.next());
      try {
        list.add((LdSentencePortion) new Gson().fromJson(item.toString(), LdSentencePortion.class));
      } catch (JsonSyntaxException ignored) {
        // entries that cannot be parsed are skipped
      }
    }
    LdDatabasePreGenerate.Companion companion = LdDatabasePreGenerate.Companion;
    LingoSkillApplication instance = LingoSkillApplication.instance2;
    // A missing application instance throws NullPointerException here, after parsing but before
    // the insert.
    Intrinsics.checkNotNull(instance);
    // Called once with the whole list, which is empty when no entry decoded.
    companion.getDatabase(instance).getScheduleDao().insertAll(list);
    return list;
  }
}
