/*
 * Turns a stored token string and expiry time in milliseconds into an access token. Used through
 * Observable.fromCallable, the token is only built when the observable is subscribed.
 */
package app.billing;

import com.quavovia.kids.util.SpeechService;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class TokenCallable implements Callable {

	public final String token;
	public final long expiration;

	public TokenCallable(String token, long expiration) {
		this.token = token;
		this.expiration = expiration;
	}

	@Override
	public final Object call() {
		String token = this.token;
		long expiration = this.expiration;
		List<String> list = SpeechService.scopes;
		return new com.google.auth.oauth2.AccessToken(token, new Date(expiration));
	}
}
