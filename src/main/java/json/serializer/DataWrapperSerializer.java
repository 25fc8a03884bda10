/*
 * Gson adapter for DataWrapper types. Serializing emits only the wrapped data as a JSON tree.
 * Deserializing reads the JSON into a HashMap and passes it to the target type's Map constructor,
 * which is called through reflection. Both directions use a static plain Gson that has none of
 * JsonHelper's registered adapters.
 */
package json.serializer;

import com.google.gson.JsonParseException;
import com.valsafen.android.internal.util.DataWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

class DataWrapperSerializer implements JsonSerializer, com.google.gson.JsonDeserializer {
    private static com.google.gson.Gson gson = new com.google.gson.Gson();

    @Override
    public com.google.gson.JsonElement serialize(Object source, Type type, JsonSerializationContext jsonSerializationContext) {
        final DataWrapper dataWrapper = (DataWrapper) source;
        // A null wrapper or a wrapper holding null data yields null instead of a tree.
        if (dataWrapper == null || dataWrapper.getData() == null) {
            return null;
        }

        return gson.toJsonTree(dataWrapper.getData());
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object deserialize(com.google.gson.JsonElement jsonElement, Type type, com.google.gson.JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // Plain Gson reads untyped JSON numbers as Double, so the map holds Double values where
        // the JSON had numbers.
        HashMap<String, Object> map =  gson.fromJson(jsonElement, HashMap.class);

        DataWrapper result = null;

        try {
            // wrapper types are built through their (Map) constructor
            Constructor<DataWrapper> constructor = ((Class<DataWrapper>) type).getDeclaredConstructor(Map.class);
            // Needed so that a private or package-private Map constructor can still be invoked.
            constructor.setAccessible(true);

            result = constructor.newInstance(map);

        } catch (InstantiationException e) {
            // Each reflection failure is only printed, and the method then returns null instead of
            // throwing.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return result;
    }
}
