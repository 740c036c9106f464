package org.ox.core.util;

import java.lang.reflect.Field;

/**
 * Stand-in for the one-key sign-in SDK's reflection helper (org.ox.core.util.ReflectUtil, not
 * served).
 */
public final class ReflectUtil {

    private ReflectUtil() {
    }

    /**
     * The value of the object's field of that name, declared in its class or a superclass.
     */
    public static Object getFieldValue(Object target, String name)
            throws NoSuchFieldException, IllegalAccessException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
