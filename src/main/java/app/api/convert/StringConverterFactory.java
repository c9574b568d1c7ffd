/*
 * Retrofit converter factory that returns a response body as raw text when a service method
 * declares String as its body type, and returns null for any other type so that Retrofit tries the
 * next factory.
 */
package app.api.convert;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {

    public static final StringConverterFactory INSTANCE = new StringConverterFactory();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return StringConverter.INSTANCE;
        }
        return null;
    }

    public static class StringConverter implements Converter<ResponseBody, String> {
        public static final StringConverter INSTANCE = new StringConverter();
        @Override
        public String convert(ResponseBody value) throws IOException {
            // string() reads the whole body into memory, decoding it with the body's charset or
            // UTF-8 by default.
            return value.string();
        }
    }
}
