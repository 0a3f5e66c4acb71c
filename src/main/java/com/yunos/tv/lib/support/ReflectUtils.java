/*
 * Reads an int field by name from an object by reflection, making the field accessible first.
 * getDeclaredField searches only the object's own class and not its superclasses, so a field
 * absent there throws NoSuchFieldException.
 */
package com.yunos.tv.lib.support;

import java.lang.reflect.Field;

public class ReflectUtils {

	public static int getIntField(Object target, String fieldName) throws IllegalAccessException, NoSuchFieldException {
		Field field = findField( target.getClass(), fieldName);
		int value = field.getInt( target);
		return value;
	}

	private static Field findField(Class<?> clazz, String fieldName) throws NoSuchFieldException {
		LogicAssert.check(clazz != null);
		LogicAssert.check(StringUtils.isNotEmpty( fieldName));
		
		Field field = clazz.getDeclaredField( fieldName);
		field.setAccessible( true);
		return field;
	}
	
}
