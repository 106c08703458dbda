/*
 * Copies values from one object to another by reflection, in three variants: copy everything
 * except an exclusion list, copy everything except a list while always skipping getId, and copy
 * only an include list. Each variant first copies the target's public fields by name, then pairs
 * each getter declared on the source class with a setter of the same suffix declared on the target
 * class, and invokes the getter and then the setter. Getter values that are null or empty
 * collections are not written, so the target keeps its existing value. Getters and setters
 * inherited from superclasses are not considered, because getDeclaredMethods is used.
 */
package tv.torridex.pclass.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * bean的属性复制
 */
public class BeanPropertiesUtil {

	/**
	 * 复制bean里的属性
	 * 
	 * @param objFrom 待复制的对象
	 * @param objTo 复制到的对象
	 * @throws IllegalAccessException invoke反射错误
	 * @throws InvocationTargetException invoke目标错误
	 */
	public static void copyProperties(Object objFrom, Object objTo) throws InvocationTargetException, IllegalAccessException {
		// Passes null exclusions, which the three-argument overload turns into an empty list, so
		// every matching property is copied.
		copyProperties(objFrom, objTo, null);
	}

	/**
	 * 复制bean里的属性，但排除部分属性
	 * 
	 * @param objFrom 待复制的对象
	 * @param objTo 复制到的对象
	 * @throws IllegalAccessException invoke反射错误
	 * @throws InvocationTargetException invoke目标错误
	 */
	public static void copyPropertiesExclude(Object objFrom, Object objTo, String[] excludeProperties) throws Exception {

		// Despite its name, this list holds the names to skip; null means nothing is skipped.
		List<String> includeList = null;
		if (excludeProperties != null && excludeProperties.length > 0) {
			includeList = Arrays.asList(excludeProperties);
		}

		String methodName = "";
		Class<?> clsFrom = objFrom.getClass();
		Class<?> clsTo = objTo.getClass();

		// 复制public成员变量
		Field[] toFields = clsTo.getFields();
		if (toFields != null) {
			for (Field toField : toFields) {
				methodName = toField.getName();
				if (includeList == null || !includeList.contains(methodName)) {
					// Modifier.toString must be exactly "public", so fields that are also static
					// or final are skipped; a public field's value is copied even when it is null.
					if ("public".equals(Modifier.toString(toField.getModifiers()))) {
						try {
							// getField finds public fields, including inherited ones; when the
							// source has no such field the NoSuchFieldException is swallowed and
							// the field is left alone.
							Field field = clsFrom.getField(methodName);
							if (field != null) {
								toField.set(objTo, field.get(objFrom));
							}
						} catch (NoSuchFieldException e) {
						}
					}
				}
			}
		}

		// Declared methods only, so a getter inherited by the source or a setter inherited by the
		// target is never paired.
		Method[] getMethodDeclareds = clsFrom.getDeclaredMethods();
		Method[] setMethodDeclareds = clsTo.getDeclaredMethods();

		Method setMethod = null;
		Method getMethod = null;

		for (int i = 0; i < getMethodDeclareds.length; i++) {
			getMethod = getMethodDeclareds[i];
			methodName = getMethod.getName();
			// Matches names starting with "get" and skips only "getId"; the exclusion check takes the
			// suffix fully lowercased or with only its first letter lowercased, so "getUserName" is
			// excluded by "username" or "userName".
			if (methodName.startsWith("get") && !methodName.equals("getId")) {
				String property = methodName.substring(3);
				if (includeList != null && (includeList.contains(property.toLowerCase()) || !property.isEmpty()
						&& includeList.contains(Character.toLowerCase(property.charAt(0)) + property.substring(1)))) {
					continue;
				}
				// The setter is matched by name alone; parameter types are not compared.
				setMethod = findMethodByName(setMethodDeclareds, "set" + methodName.substring(3));

				if (setMethod != null) {
					Object invokeReturn = getMethod.invoke(objFrom);
					// 若值为null，或者是空的集合类型，就不复制
					if (invokeReturn == null || invokeReturn instanceof Collection<?> && ((Collection<?>) invokeReturn).size() <= 0) {
						continue;
					}
					setMethod.invoke(objTo, invokeReturn);
				}
			}
		}
	}

	/**
	 * 复制bean里的属性，只复制指定的属性
	 * 
	 * @param objFrom 待复制的对象
	 * @param objTo 复制到的对象
	 * @throws IllegalAccessException invoke反射错误
	 * @throws InvocationTargetException invoke目标错误
	 */
	public static void copyPropertiesInclude(Object objFrom, Object objTo, String[] includeProperties) throws Exception {

		// A null or empty include list copies nothing at all, not even public fields.
		if (includeProperties == null || includeProperties.length <= 0) {
			return;
		}

		List<String> includeList = Arrays.asList(includeProperties);
		String methodName = "";
		Class<?> clsFrom = objFrom.getClass();
		Class<?> clsTo = objTo.getClass();

		// 复制public成员变量
		Field[] toFields = clsTo.getFields();
		if (toFields != null) {
			for (Field toField : toFields) {
				methodName = toField.getName();
				if (includeList.contains(methodName)) {
					if ("public".equals(Modifier.toString(toField.getModifiers()))) {
						try {
							Field field = clsFrom.getField(methodName);
							if (field != null) {
								toField.set(objTo, field.get(objFrom));
							}
						} catch (NoSuchFieldException e) {
						}
					}
				}
			}
		}

		Method[] getMethodDeclareds = clsFrom.getDeclaredMethods();
		Method[] setMethodDeclareds = clsTo.getDeclaredMethods();

		Method setMethod = null;
		Method getMethod = null;

		for (int i = 0; i < getMethodDeclareds.length; i++) {
			getMethod = getMethodDeclareds[i];
			methodName = getMethod.getName();
			if (methodName.startsWith("get")) {

				String str = methodName.substring(3);
				// The suffix's first letter is lowercased, so getUserName must be listed as
				// userName; unlike the exclude variants, the all-lowercase form does not match.
				str = str.substring(0, 1).toLowerCase() + str.substring(1);

				if (!includeList.contains(str)) {
					continue;
				}
				setMethod = findMethodByName(setMethodDeclareds, "set" + methodName.substring(3));
				if (setMethod != null) {
					Object invokeReturn = getMethod.invoke(objFrom);

					// 若值为null，或者是空的集合类型，就不复制
					if (invokeReturn == null || invokeReturn instanceof Collection<?> && ((Collection<?>) invokeReturn).size() <= 0) {
						continue;
					}

					setMethod.invoke(objTo, invokeReturn);
				}
			}
		}
	}

	/**
	 * Linear scan that returns the first method with exactly this name, or null when none matches.
	 */
	public static Method findMethodByName(Method[] methodDeclareds, String methodNameNeedFind) {
		for (int i = 0; i < methodDeclareds.length; i++) {
			if (methodDeclareds[i].getName().equals(methodNameNeedFind)) {
				return methodDeclareds[i];
			}
		}
		return null;
	}

	/**
	 * 复制bean里的属性，但排除部分属性
	 * 
	 * @param objFrom 待复制的对象
	 * @param objTo 复制到的对象
	 * @throws IllegalAccessException invoke反射错误
	 * @throws InvocationTargetException invoke目标错误
	 */
	public static void copyProperties(Object objFrom, Object objTo, String[] excludeProperties) throws InvocationTargetException, IllegalAccessException {

		List<String> excludeList;
		if (excludeProperties != null && excludeProperties.length > 0) {
			excludeList = Arrays.asList(excludeProperties);
		} else {
			excludeList = new ArrayList<String>();
		}

		String methodName = "";
		Class<?> clsFrom = objFrom.getClass();
		Class<?> clsTo = objTo.getClass();

		// 复制public成员变量
		Field[] toFields = clsTo.getFields();
		if (toFields != null) {
			for (Field toField : toFields) {
				methodName = toField.getName();
				// The exclusion list is not consulted for public fields, so every matching public
				// field is copied.
				if ("public".equals(Modifier.toString(toField.getModifiers()))) {
					try {
						Field field = clsFrom.getField(methodName);
						if (field != null) {
							toField.set(objTo, field.get(objFrom));
						}
					} catch (NoSuchFieldException e) {
					}
				}
			}
		}

		Method[] getMethodDeclareds = clsFrom.getDeclaredMethods();
		Method[] setMethodDeclareds = clsTo.getDeclaredMethods();

		Method setMethod = null;
		Method getMethod = null;

		for (int i = 0; i < getMethodDeclareds.length; i++) {
			getMethod = getMethodDeclareds[i];
			methodName = getMethod.getName();
			if (methodName.startsWith("get") || methodName.startsWith("is")) {
				// Boolean getters are covered too: isVip gives prefix 2, property "Vip" and setter
				// "setVip", while getName gives prefix 3.
				int prefixLength = methodName.startsWith("is") ? 2 : 3;
				String property = methodName.substring(prefixLength);
				// A property is skipped when the list holds it fully lowercased or with only its
				// first letter lowercased; an empty suffix skips the second check.
				if (!excludeList.contains(property.toLowerCase()) && (property.isEmpty()
						|| !excludeList.contains(Character.toLowerCase(property.charAt(0)) + property.substring(1)))) {
					setMethod = findMethodByName(setMethodDeclareds, "set" + methodName.substring(prefixLength));
					if (setMethod != null) {
						Object invokeReturn = getMethod.invoke(objFrom);
						// 若值为null
						if (invokeReturn == null) {
							continue;
						}

						// 若是空的集合类型，就不复制
						if (invokeReturn instanceof Collection<?> && ((Collection<?>) invokeReturn).size() <= 0) {
							continue;
						}

						setMethod.invoke(objTo, invokeReturn);
					}
				}
			}
		}
	}

}
