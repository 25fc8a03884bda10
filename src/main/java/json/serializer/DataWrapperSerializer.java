package json.serializer;

import com.google.gson.JsonParseException;
import com.valsafen.android.internal.util.DataWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import n9.p_2;
import n9.q_2;

class DataWrapperSerializer implements q_2, n9.j_2 {
    private static n9.e_2 gson = new n9.e_2();

    @Override
    public n9.k_2 a(Object source, Type type, p_2 jsonSerializationContext) {
        final DataWrapper dataWrapper = (DataWrapper) source;
        // A null wrapper or a null payload yields null instead of a tree.
        if (dataWrapper == null || dataWrapper.getData() == null) {
            return null;
        }

        // Only the payload is written, so the wrapper adds no JSON level.
        return gson.z(dataWrapper.getData());
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object b(n9.k_2 jsonElement, Type type, n9.i_2 jsonDeserializationContext) throws JsonParseException {
        HashMap<String, Object> map =  gson.j(jsonElement, HashMap.class);

        DataWrapper result = null;

        try {
            // wrapper types are built through their (Map) constructor
            Constructor<DataWrapper> constructor = ((Class<DataWrapper>) type).getDeclaredConstructor(Map.class);
            // setAccessible lets a non-public (Map) constructor be used; type must be a Class, not
            // a parameterized type.
            constructor.setAccessible(true);

            result = constructor.newInstance(map);

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Null when any reflective step failed; the stack trace is only printed.
        return result;
    }
}
