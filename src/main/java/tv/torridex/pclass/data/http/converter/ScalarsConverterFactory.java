/*
 * Retrofit asks this factory for a converter for each body parameter and return type; each method
 * returns either a converter lambda or null, and null lets Retrofit try its other factories.
 */
package tv.torridex.pclass.data.http.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

import tv.torridex.pclass.common.util.JsonUtils;

/**
 * Converters for the API: every response body is read as a String (the callers parse it);
 * a String or boxed primitive body is sent as plain text, any other body object as JSON.
 */
public final class ScalarsConverterFactory extends Converter.Factory {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    public static ScalarsConverterFactory create() {
        return new ScalarsConverterFactory();
    }

    private ScalarsConverterFactory() {
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type == RequestBody.class) {
            // A RequestBody parameter is already a body, so null hands it to another converter
            // rather than JSON-encoding it.
            return null;
        }
        if (isScalar(type)) {
            // String.valueOf gives the text: an Integer 42 goes out as the body 42, a Boolean true
            // as true.
            return value -> RequestBody.create(TEXT, String.valueOf(value));
        }
        return value -> RequestBody.create(JSON, JsonUtils.toJson(value));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            // string() reads the whole body into memory; any other return type gets null, so
            // another converter must handle it.
            return ResponseBody::string;
        }
        return null;
    }

    private static boolean isScalar(Type type) {
        // Only exact class matches count, so a generic type such as List<String> is not scalar and
        // goes out as JSON.
        return type == String.class
                || type == Boolean.class || type == boolean.class
                || type == Byte.class || type == byte.class
                || type == Character.class || type == char.class
                || type == Double.class || type == double.class
                || type == Float.class || type == float.class
                || type == Integer.class || type == int.class
                || type == Long.class || type == long.class
                || type == Short.class || type == short.class;
    }
}
