package registry;

import java.util.HashMap;
import java.util.Map;

public enum Registry {
	INSTANCE;

	private final Map<Class<?>, Object> instances = new HashMap<>();

	/** The one instance of the class, made on its first lookup. */
	public synchronized Object lookup(Class<?> type) {
		Object instance = instances.get(type);
		if (instance == null) {
			try {
				instance = type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			instances.put(type, instance);
		}
		return instance;
	}
}
