/*
 * Registers under the route /service/json as the framework's JSON serialization service, passing
 * every conversion straight to JsonUtils.
 */
package tv.torridex.pclass.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;

import java.lang.reflect.Type;

import tv.torridex.pclass.common.util.JsonUtils;

@Route(path ="/service/json")
public class JsonServiceImpl implements SerializationService{
    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return JsonUtils.parseObject(text,clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JsonUtils.toJson(instance);
    }

    /**
     * Takes a reflective Type rather than a Class, so generic targets such as a typed list can be
     * parsed.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return JsonUtils.parseObject(input,clazz);
    }

    @Override
    public void init(Context context) {
    }
}
