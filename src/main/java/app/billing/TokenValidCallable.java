/*
 * Reports whether the stored access token can still be used. The answer is false when no value is
 * stored or the expiry is missing or not positive. It is also false when the token ends within the
 * next 30 minutes.
 */
package app.billing;

import android.content.SharedPreferences;

import com.quavovia.kids.util.SpeechService;

import java.util.List;
import java.util.concurrent.Callable;

public final class TokenValidCallable implements Callable {

	public final SharedPreferences prefs;

	public TokenValidCallable(SharedPreferences sharedPreferences) {
		this.prefs = sharedPreferences;
	}

	@Override
	public final Object call() {
		SharedPreferences sharedPreferences = this.prefs;
		List<String> list = SpeechService.scopes;
		String string = sharedPreferences.getString("access_token_value", null);
		long expiration = sharedPreferences.getLong("access_token_expiration_time", -1);
		// The token counts as valid only if it lasts at least another 30 minutes.
		if (string == null || expiration <= 0 || expiration <= System.currentTimeMillis() + 1800000) {
			return Boolean.FALSE;
		}
		return Boolean.TRUE;
	}
}
