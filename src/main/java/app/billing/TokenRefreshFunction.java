package app.billing;

import android.content.SharedPreferences;

import app.data.parse.GcTokenService;
import app.data.parse.ResponseParser;

import b.g.g.q;

import com.ralnedex.lingoskill.http.object.PostContent;
import com.quavovia.kids.util.SpeechService;

import java.util.List;

public final class TokenRefreshFunction implements f.c.o.c_2 {

	public final SharedPreferences prefs;

	public TokenRefreshFunction(SharedPreferences sharedPreferences) {
		this.prefs = sharedPreferences;
	}

	@Override
	public final Object d(Object obj) {
		SharedPreferences sharedPreferences = this.prefs;
		Boolean bool = (Boolean) obj;
		List<String> list = SpeechService.scopes;
		// Request a new token from the server unless the stored one is still valid.
		if (!bool) {
			q request = new q();
			request.i("uid", "str");
			request.i("package_Name", "com.example.app");
			GcTokenService gcTokenService = new GcTokenService();
			String requestJson = request.toString();
			PostContent postContent = null;
			try {
				postContent = gcTokenService.fetchToken(requestJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
			f.c.g_2 postToken = gcTokenService.api.postToken(postContent);
			ResponseParser responseParser = new ResponseParser(gcTokenService);
			return postToken.j(responseParser).j(new TokenStoreFunction(sharedPreferences));
		}
		String string = sharedPreferences.getString("access_token_value", null);
		long expiration = sharedPreferences.getLong("access_token_expiration_time", -1);
		TokenCallable tokenCallable = new TokenCallable(string, expiration);
		return new f.c.p.e.c.g_2<>(tokenCallable);
	}
}
