package app.api.convert;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import k.ResponseBody;

import n.Converter;
import n.Retrofit;

public class StringConverterFactory extends Converter.Factory {

    public static final StringConverterFactory INSTANCE = new StringConverterFactory();

    @Override
    public Converter<ResponseBody, ?> b(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return StringConverter.INSTANCE;
        }
        return null;
    }

    public static class StringConverter implements Converter<ResponseBody, String> {
        public static final StringConverter INSTANCE = new StringConverter();
        @Override
        public String convert(ResponseBody value) throws IOException {
            return value.string();
        }
    }
}
