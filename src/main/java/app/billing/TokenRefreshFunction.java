/*
 * Picks where the access token comes from, based on whether the stored token is still valid, as
 * TokenValidCallable reports. When it is valid, the stored value and expiry are wrapped by
 * TokenCallable. Otherwise a request is sent to the token service. The response passes through
 * ResponseParser and then TokenStoreFunction, which saves the new token and returns it. Both paths
 * return an Observable, so callers receive a token the same way either way.
 */
package app.billing;

import android.content.SharedPreferences;

import app.data.parse.GcTokenService;
import app.data.parse.ResponseParser;

import com.google.gson.JsonObject;
import io.reactivex.Observable;

import com.ralnedex.lingoskill.http.object.PostContent;
import com.quavovia.kids.util.SpeechService;

import java.util.List;

public final class TokenRefreshFunction implements io.reactivex.functions.Function {

	public final SharedPreferences prefs;

	public TokenRefreshFunction(SharedPreferences sharedPreferences) {
		this.prefs = sharedPreferences;
	}

	@Override
	public final Object apply(Object obj) {
		SharedPreferences sharedPreferences = this.prefs;
		Boolean bool = (Boolean) obj;
		List<String> list = SpeechService.scopes;
		// Request a new token from the server unless the stored one is still valid.
		if (!bool) {
			JsonObject request = new JsonObject();
			// The request body carries a uid and a package name, and is sent through the service's
			// fetchGcToken call.
			request.addProperty("uid", "str");
			request.addProperty("package_Name", "com.example.app");
			GcTokenService gcTokenService = new GcTokenService();
			String requestJson = request.toString();
			PostContent postContent = null;
			try {
				postContent = gcTokenService.fetchToken(requestJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Observable postToken = gcTokenService.api.fetchGcToken(postContent);
			ResponseParser responseParser = new ResponseParser(gcTokenService);
			return postToken.map(responseParser).map(new TokenStoreFunction(sharedPreferences));
		}
		// A missing entry gives a null value and an expiry of −1.
		String string = sharedPreferences.getString("access_token_value", null);
		long expiration = sharedPreferences.getLong("access_token_expiration_time", -1);
		TokenCallable tokenCallable = new TokenCallable(string, expiration);
		return Observable.fromCallable(tokenCallable);
	}
}
