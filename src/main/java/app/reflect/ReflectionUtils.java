/*
 * Wraps Java reflection to load classes by name, call static and instance methods, and set public
 * fields, rethrowing each checked reflection exception as ReflectionException. Loaded classes go
 * into a shared cache keyed by name. Method calls look up a method declared on the target class by
 * exact parameter types, make it accessible and invoke it; both instance variants end in the
 * private invokeMethodWithTypes.
 */
package app.reflect;

import android.util.Pair;

import com.valsafen.android.internal.util.reflect.ReflectionException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ReflectionUtils {
    /**
     * Name-to-class cache shared by all callers; the synchronized wrapper guards each map call,
     * and nothing removes an entry, so a class once found stays cached.
     */
    private static Map<String, Class> classMap = Collections.synchronizedMap(new HashMap<>());

    public static Class loadClass(String className) throws ReflectionException {
        Class clazz = null;

        try {
            if (classMap.containsKey(className)) clazz = classMap.get(className);
            if (clazz != null) return clazz;

            // A name that throws here is never put in the cache, so a later call for it tries
            // Class.forName again.
            clazz = Class.forName(className);
            classMap.put(className, clazz);

            return clazz;
        } catch (ClassNotFoundException e) {
            throw new ReflectionException("Cannot find class " + className, e);
        }
    }

    public static Object invokeStaticMethod(Class clazz, String methodName, Object... args) throws ReflectionException {
        Class[] argClasses = null;

        if (args == null) {
            argClasses = null;
        } else {
            argClasses = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                // Parameter types come from each argument's runtime class, so the target must
                // declare exactly those types: a method taking int or Object is not found for an
                // Integer argument, and a null argument throws NullPointerException here.
                argClasses[i] = args[i].getClass();
            }
        }

        try {
            // getDeclaredMethod sees only methods declared on this class, not inherited ones, and
            // treats a null type array as no parameters; setAccessible lets private methods be
            // called.
            Method method = clazz.getDeclaredMethod(methodName, argClasses);
            method.setAccessible(true);

            return method.invoke(null, args);
        } catch (NoSuchMethodException e) {
            throw new ReflectionException("There is no such " + methodName + " method in " + clazz.getCanonicalName());
        } catch (InvocationTargetException e) {
            throw new ReflectionException("Exception happend in " + methodName + " method in " + clazz.getCanonicalName() + ". " + e.getMessage(), e);
        } catch (IllegalAccessException e) {
            throw new ReflectionException("Cannot get access to " + methodName + " method in " + clazz.getCanonicalName() + ". " + e.getMessage(), e);
        }
    }

    public static Object invokeMethodWithPairs(Object o, String methodName, Pair<Class, Object>... args) throws ReflectionException {
        Class[] argClasses = null;
        Object[] argObjects = null;

        if (args == null) {
            argClasses = null;
            argObjects = null;
        } else {
            argClasses = new Class[args.length];
            argObjects = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                Pair<Class, Object> pair = args[i];
                // The explicit class in each pair becomes the lookup type, so callers can match
                // primitive or supertype parameters and pass null values, which invokeMethod
                // cannot.
                argClasses[i] = pair.first;
                argObjects[i] = pair.second;
            }
        }

        return invokeMethodWithTypes(o, methodName, argClasses, argObjects);
    }

    private static Object invokeMethodWithTypes(Object o, String methodName, Class[] argClasses, Object[] args) throws ReflectionException {
        try {
            // The lookup uses the object's runtime class, so a method declared only in one of its
            // superclasses is not found.
            Method method = o.getClass().getDeclaredMethod(methodName, argClasses);
            method.setAccessible(true);

            return method.invoke(o, args);
        } catch (NoSuchMethodException e) {
            throw new ReflectionException("There is no such " + methodName + " method in " + o.getClass().getCanonicalName());
        } catch (InvocationTargetException e) {
            throw new ReflectionException("Exception happend in " + methodName + " method in " + o.getClass().getCanonicalName() + ". " + e.getMessage(), e);
        } catch (IllegalAccessException e) {
            throw new ReflectionException("Cannot get access to " + methodName + " method in " + o.getClass().getCanonicalName() + ". " + e.getMessage(), e);
        }
    }

    public static Object invokeMethod(Object o, String methodName, Object... args) throws ReflectionException {
        Class[] argClasses = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            argClasses[i] = args[i].getClass();
        }

        return invokeMethodWithTypes(o, methodName, argClasses, args);
    }

    public static void setFieldValue(Object o, String fieldName, Object fieldValue) throws ReflectionException {
        try {
            // getField finds only public fields, inherited ones included, so a private field name
            // ends in the not-found exception.
            Field field = o.getClass().getField(fieldName);
            field.setAccessible(true);
            try {
                field.set(o, fieldValue);
            } catch (IllegalAccessException e) {
                throw new ReflectionException("Cannot set field value " + field + ", on object " + o.getClass().getCanonicalName(), e);
            }
        } catch (NoSuchFieldException e) {
            throw new ReflectionException("Cannot find field  " + fieldName + ", on object " + o.getClass().getCanonicalName(), e);
        }
    }
}
