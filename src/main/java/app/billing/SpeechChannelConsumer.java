package app.billing;

import android.os.Handler;

import com.quavovia.kids.util.SpeechService;

import f.a.d1.f0;
import f.a.d1.q0;
import f.a.k0;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;
import java.util.logging.Logger;

public final class SpeechChannelConsumer implements f.c.o.b_2 {

	public final SpeechService service;

	public SpeechChannelConsumer(SpeechService speechService) {
		this.service = speechService;
	}

	@Override
	public final void d(Object obj) {
		SpeechService speechService = this.service;
		Objects.requireNonNull(speechService);
		if (obj instanceof b.g.c.b.a) {
			b.g.c.b.a accessToken = (b.g.c.b.a) obj;
			accessToken.toString();
			Object builderDefaults = f.a.e1.d_2.a_4;
			Logger logger = q0.a_4;
			String authority;
			try {
				authority = new URI(null, null, "speech.googleapis.com", 443, null, null, null).getAuthority();
			} catch (URISyntaxException e) {
				throw new IllegalArgumentException("Invalid host or port: speech.googleapis.com 443", e);
			}
			f.a.e1.d_2 builder = new f.a.e1.d_2(authority);
			builder.b(new f0());
			f.a.g_2[] interceptors = {new SpeechService.AuthInterceptor(new b.g.c.b.c_2(accessToken))};
			Objects.requireNonNull(builder.c);
			builder.c.i.addAll(Arrays.asList(interceptors));
			k0 channel = builder.a();
			f.a.c_2 callOptions = f.a.c_2.a.e(f.a.g1.d_2.a_4, f.a.g1.d_2.e_2.ASYNC);
			speechService.stub = new b.g.d.a.a.f_2.c_2(channel, callOptions, null);
			Handler handler = SpeechService.handler;
			if (handler != null) {
				Runnable runnable = speechService.timeoutRunnable;
				Date date = null;
				if (accessToken.n != null) {
					long expirationMillis = accessToken.n;
					date = new Date(expirationMillis);
				}
				// Renew one minute before the token expires, but wait at least 30 minutes.
				handler.postDelayed(runnable, Math.max(date.getTime() - System.currentTimeMillis() - 60000L, 1800000L));
			}
		}
	}
}
