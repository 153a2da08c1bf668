// Stand-in of Minecraft's ResourceLocation (stubs/): not the game.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
	public static final String DEFAULT_NAMESPACE = "minecraft";
	private final String namespace;
	private final String path;

	public ResourceLocation(String namespace, String path) {
		// An empty namespace becomes minecraft here; the game's constructor keeps it empty.
		this.namespace = namespace == null || namespace.isEmpty() ? DEFAULT_NAMESPACE : namespace;
		this.path = path;
		if (!validNamespace(this.namespace))
			throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + this.namespace + ":" + path);
		if (!validPath(path))
			throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + this.namespace + ":" + path);
	}

	/** "namespace:path"; the namespace defaults to minecraft. */
	public ResourceLocation(String id) {
		this(namespaceOf(id), pathOf(id));
	}

	private static String namespaceOf(String id) {
		int i = id.indexOf(':');
		return i >= 0 ? id.substring(0, i) : DEFAULT_NAMESPACE;
	}

	private static String pathOf(String id) {
		int i = id.indexOf(':');
		return i >= 0 ? id.substring(i + 1) : id;
	}

	/** The location, or null when the id is not valid. */
	public static ResourceLocation tryParse(String id) {
		try {
			return new ResourceLocation(id);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public static boolean validNamespace(String s) {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (!(c == '_' || c == '-' || c == '.' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9'))
				return false;
		}
		return true;
	}

	public static boolean validPath(String s) {
		if (s == null)
			return false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (!(c == '_' || c == '-' || c == '.' || c == '/' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9'))
				return false;
		}
		return true;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getPath() {
		return path;
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation o) {
		int c = path.compareTo(o.path);
		return c != 0 ? c : namespace.compareTo(o.namespace);
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
