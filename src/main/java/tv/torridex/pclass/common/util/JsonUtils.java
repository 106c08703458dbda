/*
 * Wraps Gson for converting between JSON text and Java objects, maps and lists, and reads asset
 * files into strings. Every conversion goes through gson(). It builds one shared GsonBuilder on
 * first use and returns a fresh Gson from it on each call, so all methods share the same Double
 * rounding rule. parseArray decodes element by element, strJson2Map(Object) round-trips through
 * toJson, and isJsonValid accepts only objects and arrays.
 */
package tv.torridex.pclass.common.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Json 处理相关
 */
public class JsonUtils {
    //隐藏默认构造方法，防止被实例化
    private JsonUtils() {
    }


    /**
     * Created lazily inside gson() under the class lock and never replaced afterwards; it holds
     * the Double serializer that every Gson here uses.
     */
    static GsonBuilder mGsonBuilder;
    /**
     * 创建gson对象.
     *
     * @return Gson对象
     */
    public static Gson gson() {
        // The lock makes the null check and the creation atomic, so two threads cannot both build
        // the builder; create() runs outside it, giving each caller its own Gson.
        synchronized (JsonUtils.class) {
            if (mGsonBuilder == null) {
                //将double值保留两位小数
                mGsonBuilder = new GsonBuilder().registerTypeAdapter(Double.class, (JsonSerializer<Double>)
                        (Double d, Type type, JsonSerializationContext jsonSerializationContext) -> {
                    // NaN is written as 0 rather than passed on.
                    if (d.isNaN()) {
                        return new JsonPrimitive(0);
                    } else if (d.isInfinite() || d < 0.01) {
                        return new JsonPrimitive(d);
                    } else {
                        // Other values are rounded half-up to two decimals from the exact binary
                        // value of the double. 3.14159 becomes 3.14, while 1.005 becomes 1.00
                        // because its binary form lies just under 1.005.
                        return new JsonPrimitive(new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                });
            }
        }
        return mGsonBuilder.create();
    }

    /**
     * 将json字符串转换成实体类
     *
     * @param obj json字符串
     * @param t   实体类解析的数据结构
     * @return 转换后的实体类
     */
    public static <T> T parseObject(String obj, Class<T> t) {
        return gson().fromJson(obj, t);
    }

    /**
     * 将json字符串转换成实体类
     *
     * @param obj json字符串
     * @param t   实体类解析的数据结构
     * @return 转换后的实体类
     */
    public static <T> T parseObject(String obj, Type t) {
        return gson().fromJson(obj, t);
    }

    /**
     * 将json字符串转换成实体类List
     *
     * @param obj json字符串
     * @param t   实体类解析的数据结构
     * @return 转换后的实体类
     */
    public static <T> List<T> parseArray(String obj, Class<T> t) {
        List<T> retList = new ArrayList<T>();
        // The whole text must be a JSON array; an object or a primitive makes getAsJsonArray throw
        // instead of yielding an empty list.
        JsonArray array = new JsonParser().parse(obj).getAsJsonArray();
        for (final JsonElement elem : array) {
            // Each element is decoded on its own against the plain Class, which avoids needing a
            // generic List type token.
            retList.add(gson().fromJson(elem, t));
        }
        return retList;
    }

    /**
     * 将assert目录下的json文件读取成字符串
     *
     * @param context  上下文
     * @param jsonName json文件名称
     * @return
     */
    public static String getJson(Context context, String jsonName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(jsonName)));
            String line;
            // readLine drops line terminators, so the lines are joined with nothing between them.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a missing asset or a read error the exception is only printed, and whatever was
            // read so far, possibly an empty string, is returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * json String 转换成 Map<String,Object>
     *
     * @param jsonString
     */
    public static Map<String, Object> strJson2Map(String jsonString) {
        // Gson fills the untyped values with its own map, list, string, boolean and number
        // objects; numbers come back as Double, so an integer 5 reads as 5.0.
        Map<String, Object> objectMap = gson().fromJson(jsonString, new TypeToken<Map<String, Object>>() {
        }.getType());
        return objectMap;
    }

    public static Map<String, Object> strJson2Map(Object object) {
        // Serializing first turns any object into JSON, with the same Double rounding as toJson,
        // before it is read back as a map; a value that does not serialize to a JSON object makes
        // the map conversion fail.
        String jsonString = gson().toJson(object);
        return strJson2Map(jsonString);
    }

    /**
     * 将对象转换为JSON字符串
     *
     * @param obj 想要转换为JSON的对象
     * @return 被转换成的JSON键值对, 如果无value则不记录在内
     */
    public static String toJson(Object obj) {
        return gson().toJson(obj);
    }

    /**
     * 检查是否是json 字符串
     *
     * @param string
     * @return
     */
    public static boolean isJsonValid(String string) {
        try {
            // A null or empty string is never valid, though it is still handed to Gson below.
            boolean isValid = !TextUtils.isEmpty(string);
            // Gson reads a bare word such as "连接超时" leniently as a string; only an object or an
            // array counts as JSON here.
            Object parsed = gson().fromJson(string, Object.class);
            return isValid && (parsed instanceof Map || parsed instanceof List);
        } catch (JsonSyntaxException ex) {
            // Malformed text, such as an unclosed brace, ends here instead of propagating.
            return false;
        }
    }
}
