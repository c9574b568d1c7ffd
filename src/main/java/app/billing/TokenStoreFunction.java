package app.billing;

import android.content.SharedPreferences;

import b.g.g.q;

import com.quavovia.kids.util.SpeechService;

import java.util.Date;
import java.util.List;

public final class TokenStoreFunction implements f.c.o.c_2 {

	public final SharedPreferences prefs;

	public TokenStoreFunction(SharedPreferences sharedPreferences) {
		this.prefs = sharedPreferences;
	}

	@Override
	public final Object d(Object obj) {
		SharedPreferences sharedPreferences = this.prefs;
		q response = (q) obj;
		List<String> list = SpeechService.scopes;
		if (response.j("status").c() == 0) {
			sharedPreferences.edit().putString("access_token_value", response.j("str").h()).putLong("access_token_expiration_time", System.currentTimeMillis() + 3600000).apply();
		}
		String string = sharedPreferences.getString("access_token_value", null);
		long expiration = sharedPreferences.getLong("access_token_expiration_time", -1);
		return new b.g.c.b.a(string, new Date(expiration));
	}
}
