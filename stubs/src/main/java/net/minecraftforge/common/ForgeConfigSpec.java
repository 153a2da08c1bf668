// Stand-in of Forge's ForgeConfigSpec (stubs/): not Forge. TOML through night-config.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraftforge.fml.config.IConfigSpec;
import standin.Out;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
	private final List<ConfigValue<?>> values;
	private final Map<List<String>, String> sectionComments;
	private volatile boolean loaded;
	private Path file;

	private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
		this.values = List.copyOf(values);
		this.sectionComments = Map.copyOf(sectionComments);
	}

	@Override
	public ForgeConfigSpec self() {
		return this;
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}

	public List<ConfigValue<?>> getValues() {
		return values;
	}

	/**
	 * Reads the TOML file if it exists: each key's value is taken, converted to its default's type
	 * (a number to the default's number type); a missing or unusable value gets its default. The
	 * file is then written back with every key, so it always holds them all.
	 */
	@Override
	public synchronized void load(Path file) {
		// Forge has no load(Path); its config tracker reads the file itself and hands the spec an
		// already parsed config.
		CommentedConfig in = null;
		if (Files.exists(file)) {
			try (Reader reader = Files.newBufferedReader(file)) {
				in = TomlFormat.instance().createParser().parse(reader);
			} catch (IOException | ParsingException e) {
				Out.print("config", "could not read " + file + " (" + e.getMessage() + "), using defaults");
			}
		}
		for (ConfigValue<?> value : values)
			value.load(in, file);
		this.file = file;
		this.loaded = true;
		// The file is rewritten on every load here; Forge writes it back only when some key had to
		// be corrected.
		save();
	}

	/** Writes every value, with its comment, to the loaded file. */
	public synchronized void save() {
		if (file == null)
			throw new IllegalStateException("Cannot save config value without assigned Config object present");
		CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
		for (ConfigValue<?> value : values) {
			out.set(value.path, value.value);
			if (value.comment != null)
				out.setComment(value.path, value.comment);
		}
		sectionComments.forEach((path, comment) -> {
			if (out.contains(path))
				out.setComment(path, comment);
		});
		try {
			if (file.getParent() != null)
				Files.createDirectories(file.getParent());
			try (Writer writer = Files.newBufferedWriter(file)) {
				TomlFormat.instance().createWriter().write(out, writer);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static List<String> split(String path) {
		return Arrays.asList(path.split("\\."));
	}

	public static class Builder {
		private final List<String> currentPath = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
		private String comment;

		/** Opens a section (dots nest); a pending comment becomes the section's. */
		public Builder push(String path) {
			return push(split(path));
		}

		public Builder push(List<String> path) {
			currentPath.addAll(path);
			if (comment != null) {
				sectionComments.put(List.copyOf(currentPath), comment);
				comment = null;
			}
			return this;
		}

		public Builder pop() {
			return pop(1);
		}

		public Builder pop(int count) {
			if (count > currentPath.size())
				throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + currentPath);
			for (int i = 0; i < count; i++)
				currentPath.remove(currentPath.size() - 1);
			return this;
		}

		/** Comment for the next define (or push). */
		public Builder comment(String... lines) {
			comment = String.join("\n", lines);
			return this;
		}

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			return define(split(path), defaultValue);
		}

		public <T> ConfigValue<T> define(List<String> path, T defaultValue) {
			if (defaultValue == null)
				throw new IllegalArgumentException("Default value of " + path + " must not be null");
			List<String> full = new ArrayList<>(currentPath);
			full.addAll(path);
			for (ConfigValue<?> v : values)
				if (v.path.equals(full))
					throw new IllegalArgumentException("Config key " + String.join(".", full) + " defined twice");
			ConfigValue<T> value = new ConfigValue<>(List.copyOf(full), defaultValue, comment);
			comment = null;
			values.add(value);
			return value;
		}

		public ForgeConfigSpec build() {
			if (!currentPath.isEmpty())
				throw new IllegalStateException("Missing pop() before build(): " + currentPath);
			ForgeConfigSpec spec = new ForgeConfigSpec(values, sectionComments);
			for (ConfigValue<?> v : values)
				v.spec = spec;
			return spec;
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final List<String> path;
		private final T defaultValue;
		private final String comment;
		private ForgeConfigSpec spec;
		private volatile T value;

		ConfigValue(List<String> path, T defaultValue, String comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
		}

		/** The value read from the file; throws before the spec is loaded. */
		@Override
		public T get() {
			if (spec == null)
				throw new IllegalStateException("Cannot get config value before spec is built");
			if (!spec.loaded)
				throw new IllegalStateException("Cannot get config value before config is loaded.");
			return value;
		}

		/** Sets the value in memory; save() writes it. */
		public void set(T newValue) {
			if (spec == null || !spec.loaded)
				throw new IllegalStateException("Cannot set config value without assigned Config object present");
			value = newValue;
		}

		public void save() {
			spec.save();
		}

		public List<String> getPath() {
			return path;
		}

		public T getDefault() {
			return defaultValue;
		}

		private void load(CommentedConfig in, Path file) {
			Object raw = in == null ? null : in.get(path);
			T converted = raw == null ? null : convert(raw);
			if (raw != null && converted == null)
				Out.print("config", "incorrect key " + String.join(".", path) + " in " + file + " was corrected from " + raw + " to its default, " + defaultValue);
			value = converted != null ? converted : defaultValue;
		}

		/** The file's value in the default's type, or null when it does not fit. */
		@SuppressWarnings({ "unchecked", "rawtypes" })
		private T convert(Object raw) {
			// A file number of another numeric type is converted to the default's type here, and
			// an enum default is matched by name. Forge's plain define keeps only a value whose
			// class fits the default's class and resets any other value to the default.
			Object d = defaultValue;
			Object v = null;
			if (d instanceof Number && raw instanceof Number n) {
				double x = n.doubleValue();
				if (d instanceof Double)
					v = x;
				else if (d instanceof Float)
					v = (float) x;
				else if (d instanceof Integer && x == Math.rint(x) && x >= Integer.MIN_VALUE && x <= Integer.MAX_VALUE)
					v = (int) x;
				else if (d instanceof Long && (raw instanceof Long || raw instanceof Integer))
					v = n.longValue();
				else if (d instanceof Long && x == Math.rint(x))
					v = (long) x;
			} else if (d instanceof Enum<?> e && raw instanceof String s) {
				try {
					v = Enum.valueOf((Class) e.getDeclaringClass(), s);
				} catch (IllegalArgumentException ignored) {
				}
			} else if (d.getClass().isInstance(raw) || d instanceof List && raw instanceof List) {
				v = raw;
			}
			return (T) v;
		}

		@Override
		public String toString() {
			return String.join(".", path) + "=" + value;
		}
	}
}
