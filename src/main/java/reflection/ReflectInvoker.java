/*
 * Static wrapper that calls Method.invoke and passes on any exception it throws.
 */
package reflection;

import java.lang.reflect.Method;

public class ReflectInvoker {
	public static Object invoke(Method m, Object target, Object[] args) throws Exception {
		return m.invoke(target, args);
	}
}
