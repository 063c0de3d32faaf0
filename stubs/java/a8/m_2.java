// Stand-in for the JSON library's binder (library code not available here).
package a8;

import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds JSON text onto model classes: object keys go to the fields of the same name (unknown
 * keys are skipped), arrays to lists of the type argument. Text that is not JSON of the
 * expected shape throws u_2.
 */
public class m_2 {

    public Object a(String json, TypeToken token) {
        return b(json, token.b);
    }

    public Object b(String json, Type type) {
        try {
            return bind(new JSONTokener(json).nextValue(), type);
        } catch (JSONException | ReflectiveOperationException | NumberFormatException e) {
            throw new u_2(e.toString());
        }
    }

    private static Object bind(Object value, Type type) throws JSONException, ReflectiveOperationException {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            if (!List.class.isAssignableFrom((Class) p.getRawType()) || !(value instanceof JSONArray)) {
                throw new u_2("Expected a JSON array for " + type);
            }
            JSONArray array = (JSONArray) value;
            List list = new ArrayList(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(bind(array.get(i), p.getActualTypeArguments()[0]));
            }
            return list;
        }
        Class c = (Class) type;
        if (c == String.class) {
            return value.toString();
        }
        if (c == Object.class) {
            return value;
        }
        if (c == boolean.class || c == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
        }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c)) {
            double d = value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
            if (c == int.class || c == Integer.class) return (int) d;
            if (c == long.class || c == Long.class) return (long) d;
            return d;
        }
        if (!(value instanceof JSONObject)) {
            throw new u_2("Expected a JSON object for " + c.getName());
        }
        JSONObject object = (JSONObject) value;
        Constructor constructor = c.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object result = constructor.newInstance();
        for (Field field : c.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) || !object.has(field.getName())) {
                continue;
            }
            Object fieldValue = bind(object.get(field.getName()), field.getGenericType());
            if (fieldValue != null || !field.getType().isPrimitive()) {
                field.set(result, fieldValue);
            }
        }
        return result;
    }
}
