// Stand-in (test build only): the device's OpenGL ES renderer, which is not rebuilt.
package com.SymeRo.androidgames.stubs;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's OpenGL ES renderer, which is not rebuilt here: a GL10 whose calls
 * draw nothing. glGenTextures hands out new ids, so that each texture has its own, and counts
 * them; every other call answers its type's default.
 */
public class StandInGL10 implements InvocationHandler {
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);
	public int texturesMade;
	
	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("glGenTextures")) {
			int[] ids = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++)
				ids[(Integer) args[2] + i] = ++texturesMade;
			return null;
		}
		// So glGetError always reports no error and glGetString an empty string, where a real GL
		// reports its state.
		Class<?> type = method.getReturnType();
		if (type == boolean.class)
			return false;
		if (type == int.class)
			return 0;
		if (type == String.class)
			return "";
		return null;
	}
}
