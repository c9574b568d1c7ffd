/*
 * Saves a token from a parsed server response and returns the token now stored in preferences. A
 * status of 0 stores the response's "str" value with an expiry one hour from now. Any other status
 * leaves the earlier token in place, and that token is returned.
 */
package app.billing;

import android.content.SharedPreferences;

import com.google.auth.oauth2.AccessToken;
import com.google.gson.JsonObject;

import com.quavovia.kids.util.SpeechService;

import java.util.Date;
import java.util.List;

public final class TokenStoreFunction implements io.reactivex.functions.Function {

	public final SharedPreferences prefs;

	public TokenStoreFunction(SharedPreferences sharedPreferences) {
		this.prefs = sharedPreferences;
	}

	@Override
	public final Object apply(Object obj) {
		SharedPreferences sharedPreferences = this.prefs;
		JsonObject response = (JsonObject) obj;
		List<String> list = SpeechService.scopes;
		if (response.get("status").getAsInt() == 0) {
			// 3,600,000 ms is one hour. apply() writes to disk later, but the in-memory
			// preferences change at once, so the reads below already see the new value.
			sharedPreferences.edit().putString("access_token_value", response.get("str").getAsString()).putLong("access_token_expiration_time", System.currentTimeMillis() + 3600000).apply();
		}
		String string = sharedPreferences.getString("access_token_value", null);
		long expiration = sharedPreferences.getLong("access_token_expiration_time", -1);
		// With nothing ever stored, this gives a null token value with a Date of −1.
		return new AccessToken(string, new Date(expiration));
	}
}
