/*
 * Parses the JSON object body of a Retrofit response into LdWordModel010 entries, keeps those
 * whose image options hold more than spaces, saves them through the tag DAO of LdDatabase, and
 * returns the kept list. Syntax errors and blank image options each drop a single entry, while a
 * non-object value aborts the whole call.
 */
package app.data.parse;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdWordModel010;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class WordModelListParser implements Function {
    public static final WordModelListParser INSTANCE = new WordModelListParser();

    @Override
    public final Object apply(Object o) throws JSONException {
        Response response = (Response) o;
        ArrayList rs = new ArrayList();
        JSONObject wordsResp = new JSONObject((String) response.body());
        Iterator<String> keys = wordsResp.keys();
        while (keys.hasNext()) {
            JSONObject item = wordsResp.getJSONObject(keys.next());
            try {
                LdWordModel010 wordModel = (LdWordModel010) new Gson().fromJson(item.toString(), LdWordModel010.class);
                String imageOptions = wordModel.getImageOptions();
                // Models whose image options are blank once spaces are removed are skipped.
                if (!TextUtils.isEmpty(StringsKt.trim((CharSequence) StringsKt.replace(imageOptions, " ", "", false)).toString())) {
                    // Example: "x y" becomes "xy" and is kept; "  " or a lone newline end up empty
                    // after space removal and trimming, so the model is not added.
                    rs.add(wordModel);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        LingoSkillApplication instance = LingoSkillApplication.nullInstance;
        LingoSkillApplication instance2 = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(instance2);
        LdDatabase.Companion companion = LdDatabase.companion;
        companion.getDatabase(instance2).getTagDao().insert(rs);
        // Filtering may leave the list empty; it is inserted and returned anyway.
        return rs;
    }
}
