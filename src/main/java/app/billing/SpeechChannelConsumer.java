/*
 * Builds a speech gRPC client once an access token arrives and schedules the token's renewal. The
 * channel targets speech.googleapis.com on port 443 with DNS name resolution. An interceptor adds
 * credentials built from the token to each call. The new stub replaces the service's earlier one.
 * Items that are not access tokens are ignored.
 */
package app.billing;

import android.os.Handler;

import com.quavovia.kids.util.SpeechService;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.cloud.speech.v1.SpeechGrpc;

import io.grpc.ClientInterceptor;
import io.grpc.ManagedChannel;
import io.grpc.internal.DnsNameResolverProvider;
import io.grpc.okhttp.OkHttpChannelBuilder;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;
import java.util.logging.Logger;

public final class SpeechChannelConsumer implements io.reactivex.functions.Consumer {

	public final SpeechService service;

	public SpeechChannelConsumer(SpeechService speechService) {
		this.service = speechService;
	}

	@Override
	public final void accept(Object obj) {
		SpeechService speechService = this.service;
		Objects.requireNonNull(speechService);
		if (obj instanceof AccessToken) {
			AccessToken accessToken = (AccessToken) obj;
			accessToken.toString();
			String authority;
			try {
				// The URI is used only to form the "host:port" authority string and to check its
				// syntax.
				authority = new URI(null, null, "speech.googleapis.com", 443, null, null, null).getAuthority();
			} catch (URISyntaxException e) {
				throw new IllegalArgumentException("Invalid host or port: speech.googleapis.com 443", e);
			}
			OkHttpChannelBuilder builder = SpeechService.channelBuilder(authority);
			builder.nameResolverFactory(new DnsNameResolverProvider());
			ClientInterceptor[] interceptors = {new SpeechService.AuthInterceptor(new GoogleCredentials(accessToken))};
			builder.intercept(interceptors);
			ManagedChannel channel = builder.build();
			speechService.stub = SpeechGrpc.newStub(channel);
			// With no shared handler, no renewal is scheduled.
			Handler handler = SpeechService.handler;
			if (handler != null) {
				Runnable runnable = speechService.timeoutRunnable;
				Date date = null;
				if (accessToken.getExpirationTime() != null) {
					long expirationMillis = accessToken.getExpirationTime().getTime();
					date = new Date(expirationMillis);
				}
				// Renew one minute before the token expires, but wait at least 30 minutes.
				handler.postDelayed(runnable, Math.max(date.getTime() - System.currentTimeMillis() - 60000L, 1800000L));
			}
		}
	}
}
