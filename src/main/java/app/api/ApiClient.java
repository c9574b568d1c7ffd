/*
 * Builds the Retrofit client and wraps request bodies in a hybrid scheme: a fresh AES key encrypts
 * the payload, and an RSA public key encrypts that AES key. encryptRequest stores the AES key in
 * the instance field aesKey. parseResponse later decrypts a 200 response with that same field, so
 * a response must be parsed by the ApiClient that built its request, and any encryptRequest call
 * in between replaces the key. Every Retrofit comes from createRetrofit, which passes its base URL
 * through serverUrl, so a system property can move calls to another host.
 */
package app.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.google.gson.Gson;
import app.info.AutoDisposeHelper;

import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.ralnedex.lingoskill.http.object.PostContent;
import com.quavovia.kids.LingoSkillApplication;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.api.convert.StringConverterFactory;

public class ApiClient {

    /**
     * Built by createService2 on its first call and reused after that, so the base URL and server
     * property are read only at that moment.
     */
    public static Retrofit apiRetrofit;

    /**
     * Key from the latest encryptRequest call on this instance, null before the first one;
     * parseResponse decrypts with it.
     */
    public SecretKey aesKey;

    /**
     * The instance is built under a class lock, and checked again inside it so that a thread which
     * waited on the lock does not build a second one.
     */
    public static <S> S createService2(Class<S> serviceClass) {
        if (apiRetrofit == null) {
            synchronized (ApiClient.class) {
                if (apiRetrofit == null) {
                    apiRetrofit = createRetrofit("https://apis.example/VER100/");
                }
            }
        }
        return apiRetrofit.create(serviceClass);
    }

    /**
     * Each call builds a new OkHttp client with 30-second connect, read and write timeouts.
     * StringConverterFactory comes before Gson because Retrofit asks converter factories in order:
     * it claims String bodies as raw text, and every other type falls through to Gson.
     */
    public static Retrofit createRetrofit(String baseUrl) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = okHttpClientBuilder.build();
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(serverUrl(baseUrl))
                .addConverterFactory(StringConverterFactory.INSTANCE)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public PostContent encryptRequest(String plainTxt)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String content = plainTxt;
        if (content.length() > 3072) {
            while (content.length() > 3072) {
                content = content.replace(content.substring(0, 3072), "");
            }
        }

        // A new random 16-byte (128-bit) key on each call replaces aesKey, so parseResponse
        // afterwards uses this key and not the key of any earlier request.
        byte[] aesKeyBytes = new byte[16];
        new SecureRandom().nextBytes(aesKeyBytes);
        this.aesKey = new SecretKeySpec(aesKeyBytes, "AES");

        // base64 encode content
        String base64Content = "";
        try {
            // Flag 2 is Base64.NO_WRAP, so this text has no line breaks before it is encrypted.
            byte[] encodedContent = Base64.encode(plainTxt.getBytes("UTF-8"), 2);
            base64Content = new String(encodedContent, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        } catch (NullPointerException e3) {
            throw new RuntimeException(e3);
        }

        // aes encrypt content
        try {
            final byte[] raw = this.aesKey.getEncoded();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            // The Base64 text's bytes, in the platform default charset, are encrypted with
            // AES/ECB/PKCS5Padding; for example, 20 input bytes pad to 32 bytes of ciphertext.
            // Flag 0 is Base64.DEFAULT, which breaks long output into lines.
            base64Content = Base64.encodeToString(cipher.doFinal(base64Content.getBytes()),0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // rsa encrypt aes
        String alg = "RSA/ECB/PKCS1Padding";
        PublicKey pbk = null;

        try {
            String n = "x0Fbf7a/E1y/chfAwywfk2+SRXeWzuaTb2Iqyl4GXisldtM2zZx+4HP/pj0UFZYSN6NUOxjNGPTHRw5BWqZTbQ==";
            String e="AQAB";
            // When the server-key system property is set, it replaces the built-in modulus; the
            // exponent always stays the built-in value.
            if (System.getProperty("ideerkids.server.key") != null) {
                n = System.getProperty("ideerkids.server.key");
            }

            byte[] nb64 = AutoDisposeHelper.decode(n);
            byte[] eb64 = AutoDisposeHelper.decode(e);
            // Signum 1 reads the bytes as an unsigned big-endian number, so a first byte with its
            // top bit set does not make the value negative.
            BigInteger bigIntModulus = new BigInteger(1, nb64);
            BigInteger bigIntPrivateExponent = new BigInteger(1, eb64);
            RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(
                    bigIntModulus, bigIntPrivateExponent);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            pbk = keyFactory.generatePublic(rsaPublicKeySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The 16 raw key bytes are first turned into text by AutoDisposeHelper.encode. The UTF-8
        // bytes of that text, not the raw key, are then RSA-encrypted with PKCS#1 v1.5 padding and
        // encoded again to form the enKey value.
        String aesEncoded = AutoDisposeHelper.encode(this.aesKey.getEncoded());
        Cipher cipher = Cipher.getInstance(alg);
        cipher.init(Cipher.ENCRYPT_MODE, pbk);
        String ens = AutoDisposeHelper.encode(cipher.doFinal(aesEncoded.getBytes("UTF-8")));
        PostContent encryData = new PostContent();
        StringBuilder callerBuilder = new StringBuilder("android-");
        String version = "";
        String versionName;
        // The caller is "android-" followed by the app's versionName. If the app context is null
        // (checkNotNull throws) or the package lookup fails, the catch returns a request whose
        // caller is just "android-".
        try {
            LingoSkillApplication application = LingoSkillApplication.nullInstance;
            Context context = LingoSkillApplication.appContext;
            Intrinsics.checkNotNull(context);
            PackageManager packageManager = context.getPackageManager();
            Context packageContext = LingoSkillApplication.appContext;
            Intrinsics.checkNotNull(packageContext);
            versionName = packageManager.getPackageInfo(packageContext.getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "pi.versionName");
        } catch (Exception e5) {
            encryData.setCaller(callerBuilder.append(version).toString());
            encryData.setEnKey(ens);
            encryData.setEnContent(base64Content);
            return encryData;
        }
        try {
            // An empty versionName leaves version empty, which gives the same "android-" caller as
            // the failure path.
            if (!Intrinsics.areEqual(versionName, "")) {
                version = versionName;
            }
        } catch (Exception e6) {
            version = versionName;
        }

        encryData.setCaller(callerBuilder.append(version).toString());
        encryData.setEnKey(ens);
        encryData.setEnContent(base64Content);
        return encryData;
    }

    // Response : to normal string
    public LingoResponse parseResponse(Response<String> response) {
        LingoResponse result = new LingoResponse();
        result.setCode(response.code());
        result.setMessage(response.message());
        String b = "";
        // Only status 200 is decrypted, using aesKey from this instance's latest encryptRequest;
        // every other code takes the error-body path.
        if (response.code() == 200) {
            try {
                String encRes = response.body();
                try {
                    final byte[] raw = this.aesKey.getEncoded();
                    final SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                    final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                    byte[] decodedBytes = Base64.decode(encRes,0);
                    // The decrypted bytes become a String in the platform default charset. If
                    // decoding or decryption throws, for example because aesKey is still null or
                    // the body is not Base64 ciphertext, the raw body is used as is.
                    b = new String(cipher.doFinal(decodedBytes));
                } catch (Exception e) {
                    e.printStackTrace();
                    b = encRes;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            result.setBody(b);
        } else {
            try {
                // The error body is read as UTF-8; if reading throws an IOException, the body
                // stays the empty string.
                b = new String(response.errorBody().bytes(), Charset.forName("UTF-8"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            result.setBody(b);
            return result;
        }
        return result;
    }

    /**
     * The code's URL, or, when the system property ideerkids.server is set (e.g.
     * http://127.0.0.1:8080), the same path on that server.
     */
    public static String serverUrl(String url) {
        // Only the scheme, host and port come from the property, while the path, query and
        // fragment stay those of url. A property without a port takes its scheme's default, such
        // as 80 for http, and so still replaces the port of url. A malformed value makes
        // HttpUrl.get throw.
        String server = System.getProperty("ideerkids.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        okhttp3.HttpUrl code = okhttp3.HttpUrl.get(url);
        okhttp3.HttpUrl host = okhttp3.HttpUrl.get(server);
        return code.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build().toString();
    }

    /**
     * Same as createService2 and shares its cached Retrofit.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return createService2(serviceClass);
    }

    /**
     * Unlike createService, this builds a new, uncached Retrofit on every call.
     */
    public static Retrofit getRetrofit(String baseUrl) {
        return createRetrofit(baseUrl);
    }

    /**
     * This method and the four below only call encryptRequest, so each of them also replaces
     * aesKey.
     */
    public PostContent buildPostContent(String plainTxt) throws Exception {
        return encryptRequest(plainTxt);
    }

    public PostContent toPostContent(String plainTxt) throws Exception {
        return encryptRequest(plainTxt);
    }

    public PostContent createPostContent(String plainTxt) throws Exception {
        return encryptRequest(plainTxt);
    }

    public PostContent getPostContent(String plainTxt) throws Exception {
        return encryptRequest(plainTxt);
    }

    public PostContent fetchToken(String plainTxt) throws Exception {
        return encryptRequest(plainTxt);
    }
}
