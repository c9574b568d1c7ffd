package app.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import b.g.g.Gson;
import app.info.AutoDisposeHelper;

import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.ralnedex.lingoskill.http.object.PostContent;
import com.quavovia.kids.LingoSkillApplication;

import h.m.c.Intrinsics;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import k.HttpUrl;
import k.OkHttpClient;

import n.BuiltInConverters;
import n.CallAdapter;
import n.CompletableFutureCallAdapterFactory;
import n.Converter;
import n.DefaultCallAdapterFactory;
import n.OptionalConverterFactory;
import n.Platform;
import n.Response;
import n.Retrofit;
import n.d0.a.RxJava2CallAdapterFactory;
import n.e0.a.GsonConverterFactory;

import app.api.convert.StringConverterFactory;

public class ApiClient {

    public static Retrofit apiRetrofit;

    public SecretKey aesKey;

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

    public static Retrofit createRetrofit(String baseUrl) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.a(30, TimeUnit.SECONDS);
        okHttpClientBuilder.c(30, TimeUnit.SECONDS);
        okHttpClientBuilder.d(30, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = new OkHttpClient(okHttpClientBuilder);
        Platform platform = Platform.a;
        List<Converter.Factory> converterFactories = new ArrayList<>();
        List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();

        HttpUrl baseUrl2;
        Intrinsics.e(baseUrl, "$this$toHttpUrl");
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.d(null, baseUrl);
        baseUrl2 = builder.a();
        List<String> pathSegments = baseUrl2.i;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1)))
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl2);

        converterFactories.add(StringConverterFactory.INSTANCE);
        {
            Gson gson = new Gson();
            converterFactories.add( new GsonConverterFactory(gson));
        }
        callAdapterFactories.add(new RxJava2CallAdapterFactory(null, false));

        Executor callbackExecutor = platform.a();
        List<CallAdapter.Factory> adapterFactories = new ArrayList<>(callAdapterFactories);
        DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
        adapterFactories.addAll(platform.b
                ? Arrays.<CallAdapter.Factory>asList(CompletableFutureCallAdapterFactory.a, defaultCallAdapterFactory)
                : Collections.<CallAdapter.Factory>singletonList(defaultCallAdapterFactory));
        // built-in converters first, then the configured ones, then the platform defaults
        List<Converter.Factory> allConverterFactories =
                new ArrayList<>(converterFactories.size() + 1 + (platform.b ? 1 : 0));
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.b
                ? Collections.<Converter.Factory>singletonList(OptionalConverterFactory.a)
                : Collections.<Converter.Factory>emptyList());
        return new Retrofit(
                okHttpClient,
                baseUrl2,
                Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(adapterFactories),
                callbackExecutor,
                false);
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

        String aesIV = UUID.randomUUID().toString().substring(0, 16);
        this.aesKey = new SecretKeySpec(aesIV.getBytes("UTF-8"), "AES");
        String finalAes = new String(aesKey.getEncoded());

        // base64 encode content
        String base64Content = "";
        try {
            byte[] encodedContent = Base64.encode(plainTxt.getBytes("UTF-8"), 2);
            base64Content = new String(encodedContent, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        } catch (NullPointerException e3) {
            throw new RuntimeException(e3);
        }

        // aes encrypt content
        try {
            final byte[] raw = finalAes.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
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

            byte[] nb64 = AutoDisposeHelper.decode(n);
            byte[] eb64 = AutoDisposeHelper.decode(e);
            BigInteger bigIntModulus = new BigInteger(1, nb64);
            BigInteger bigIntPrivateExponent = new BigInteger(1, eb64);
            RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(
                    bigIntModulus, bigIntPrivateExponent);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            pbk = keyFactory.generatePublic(rsaPublicKeySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String aesEncoded = AutoDisposeHelper.encode(this.aesKey.getEncoded());
        Cipher cipher = Cipher.getInstance(alg);
        cipher.init(Cipher.ENCRYPT_MODE, pbk);
        String ens = AutoDisposeHelper.encode(cipher.doFinal(aesEncoded.getBytes("UTF-8")));
        PostContent encryData = new PostContent();
        StringBuilder callerBuilder = new StringBuilder("android-");
        String version = "";
        String versionName;
        try {
            LingoSkillApplication application = LingoSkillApplication.nullInstance;
            Context context = LingoSkillApplication.appContext;
            Intrinsics.c(context);
            PackageManager packageManager = context.getPackageManager();
            Context packageContext = LingoSkillApplication.appContext;
            Intrinsics.c(packageContext);
            versionName = packageManager.getPackageInfo(packageContext.getPackageName(), 0).versionName;
            Intrinsics.d(versionName, "pi.versionName");
        } catch (Exception e5) {
            encryData.setCaller(callerBuilder.append(version).toString());
            encryData.setEnKey(ens);
            encryData.setEnContent(base64Content);
            return encryData;
        }
        try {
            if (!Intrinsics.a(versionName, "")) {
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
        result.setCode(response.a.p);
        result.setMessage(response.a.o);
        String b = "";
        if (response.a.p == 200) {
            try {
                String finalAes = new String(this.aesKey.getEncoded());
                String encRes = response.b;
                try {
                    final byte[] raw = finalAes.getBytes();
                    final SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                    final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                    byte[] decodedBytes = Base64.decode(encRes,0);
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
                b = new String(response.c.bytes(), Charset.forName("UTF-8"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            result.setBody(b);
            return result;
        }
        return result;
    }
}
