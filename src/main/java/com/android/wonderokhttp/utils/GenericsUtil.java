/*
 * Reads the actual type arguments a class passes to its generic superclass; for class A extends
 * B<String, Integer>, index 1 yields Integer.class.
 */
package com.android.wonderokhttp.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 获得它的子类泛型参数的实际类型
 *
 */
public class GenericsUtil {

    public static Type getSuperClassGenricType(Class clazz) {
        return getSuperClassGenricType(clazz, 0);
    }

    public static Type getSuperClassGenricType(Class clazz, int index) throws IndexOutOfBoundsException {
        Type genType = clazz.getGenericSuperclass();
        // Object.class is returned when the superclass has no type arguments, the index is out of
        // range, or the argument is itself generic or a type variable.
        if (!(genType instanceof ParameterizedType)) {
            return Object.class;
        }
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        if (index >= params.length || index < 0) {
            return Object.class;
        }
        if (!(params[index] instanceof Class)) {
            return Object.class;
        }
        return params[index];
    }

}
