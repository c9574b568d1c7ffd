/*
 * Turns a Retrofit string response, whose body is a JSON object of keyed entries, into
 * LdWordModel010 rows. All the rows are inserted at once through the tag DAO of the pregenerated
 * database, and the list is returned. Entries Gson cannot decode are printed and skipped. The list
 * starts from AppHelpers.newEmptyList.
 */
package app.data.parse;

import android.text.TextUtils;

import app.util.AppHelpers;
import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabasePreGenerate;
import com.quavovia.kids.object.LdWordModel010;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Response;

public final class WordModel010Reader implements Function {
  public static final WordModel010Reader INSTANCE = new WordModel010Reader();

  @Override
  public final Object apply(Object obj) throws JSONException {
    Response response = (Response) obj;
    ArrayList list = AppHelpers.newEmptyList(response, "s");
    // The body is cast to String. A body that is not a JSON object throws JSONException here, and
    // nothing is inserted.
    JSONObject root = new JSONObject((String) response.body());
    Iterator<String> keys = root.keys();
    while (keys.hasNext()) {
      // Every top-level value must be a JSON object. Anything else throws JSONException out of
      // apply before the insert, so none of the batch is stored.
      JSONObject item = root.getJSONObject(keys.next());
      try {
        LdWordModel010 model = new Gson().fromJson(item.toString(), LdWordModel010.class);
        // models whose image options are blank are left out
        if (!TextUtils.isEmpty(StringsKt.trim((CharSequence) StringsKt.replace(model.getImageOptions(), " ", "", false)).toString())) {
          list.add(model);
        }
      } catch (JsonSyntaxException e) {
        e.printStackTrace();
      }
    }
    LdDatabasePreGenerate.Companion companion = LdDatabasePreGenerate.Companion;
    // A missing application instance throws NullPointerException here, after parsing but before
    // any insert.
    LingoSkillApplication instance = LingoSkillApplication.instance2;
    Intrinsics.checkNotNull(instance);
    // Runs once after the loop, so a batch whose entries were all dropped passes an empty list.
    companion.getDatabase(instance).getTagDao().insertAll(list);
    return list;
  }
}
