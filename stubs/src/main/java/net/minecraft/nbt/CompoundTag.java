// Stand-in of Minecraft's CompoundTag (stubs/): not the game. Values are boxed numbers, strings and nested tags.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag {
	private static final int END = 0, BYTE = 1, SHORT = 2, INT = 3, LONG = 4, FLOAT = 5, DOUBLE = 6, STRING = 8, COMPOUND = 10;
	private final Map<String, Object> tags = new LinkedHashMap<>();

	/** putBoolean (stored as a byte 1 or 0) */
	public void m_128379_(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	/** putInt */
	public void m_128405_(String key, int value) {
		tags.put(key, value);
	}

	/** getInt: 0 when missing or not a number. */
	public int m_128451_(String key) {
		return tags.get(key) instanceof Number n ? n.intValue() : 0;
	}

	/** getBoolean: false when missing. */
	public boolean m_128471_(String key) {
		return tags.get(key) instanceof Number n && n.byteValue() != 0;
	}

	/** putDouble */
	public void m_128347_(String key, double value) {
		tags.put(key, value);
	}

	/** getDouble: 0 when missing. */
	public double m_128459_(String key) {
		return tags.get(key) instanceof Number n ? n.doubleValue() : 0.0;
	}

	public void putBoolean(String key, boolean value) {
		m_128379_(key, value);
	}

	public boolean getBoolean(String key) {
		return m_128471_(key);
	}

	public void putInt(String key, int value) {
		m_128405_(key, value);
	}

	public int getInt(String key) {
		return m_128451_(key);
	}

	public void putDouble(String key, double value) {
		m_128347_(key, value);
	}

	public double getDouble(String key) {
		return m_128459_(key);
	}

	public void putByte(String key, byte value) {
		tags.put(key, value);
	}

	public byte getByte(String key) {
		return tags.get(key) instanceof Number n ? n.byteValue() : 0;
	}

	public void putLong(String key, long value) {
		tags.put(key, value);
	}

	public long getLong(String key) {
		return tags.get(key) instanceof Number n ? n.longValue() : 0L;
	}

	public void putFloat(String key, float value) {
		tags.put(key, value);
	}

	public float getFloat(String key) {
		return tags.get(key) instanceof Number n ? n.floatValue() : 0.0F;
	}

	public void putString(String key, String value) {
		tags.put(key, value);
	}

	/** "" when missing or not a string. */
	public String getString(String key) {
		return tags.get(key) instanceof String s ? s : "";
	}

	public void put(String key, CompoundTag value) {
		tags.put(key, value);
	}

	/** The nested tag, or a new empty one (not stored) when missing. */
	public CompoundTag getCompound(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	public Set<String> getAllKeys() {
		return tags.keySet();
	}

	public void remove(String key) {
		tags.remove(key);
	}

	public int size() {
		return tags.size();
	}

	public boolean isEmpty() {
		return tags.isEmpty();
	}

	/** A deep copy. */
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v instanceof CompoundTag c ? c.copy() : v));
		return copy;
	}

	/** Writes the entries as NBT (type, name, payload; then an end byte). */
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> e : tags.entrySet()) {
			Object v = e.getValue();
			int type = typeOf(v);
			out.writeByte(type);
			out.writeUTF(e.getKey());
			switch (type) {
				case BYTE -> out.writeByte((Byte) v);
				case SHORT -> out.writeShort((Short) v);
				case INT -> out.writeInt((Integer) v);
				case LONG -> out.writeLong((Long) v);
				case FLOAT -> out.writeFloat((Float) v);
				case DOUBLE -> out.writeDouble((Double) v);
				case STRING -> out.writeUTF((String) v);
				default -> ((CompoundTag) v).write(out);
			}
		}
		out.writeByte(END);
	}

	/** Reads entries written by write(DataOutput). */
	public static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		int type;
		// No size or depth accounting here, unlike the game's reader, which limits both.
		while ((type = in.readByte()) != END) {
			String key = in.readUTF();
			Object v = switch (type) {
				case BYTE -> in.readByte();
				case SHORT -> in.readShort();
				case INT -> in.readInt();
				case LONG -> in.readLong();
				case FLOAT -> in.readFloat();
				case DOUBLE -> in.readDouble();
				case STRING -> in.readUTF();
				case COMPOUND -> read(in);
				// Lists, arrays and the other tag types fail here, though the game reads them.
				default -> throw new IOException("Unknown NBT tag type " + type);
			};
			tag.tags.put(key, v);
		}
		return tag;
	}

	private static int typeOf(Object v) {
		if (v instanceof Byte)
			return BYTE;
		if (v instanceof Short)
			return SHORT;
		if (v instanceof Integer)
			return INT;
		if (v instanceof Long)
			return LONG;
		if (v instanceof Float)
			return FLOAT;
		if (v instanceof Double)
			return DOUBLE;
		if (v instanceof String)
			return STRING;
		return COMPOUND;
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof CompoundTag c && tags.equals(c.tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	/** SNBT, e.g. {glitchTimer:10,seen:1b,x:2.5d,name:"Dev"} */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		// Keys come out in insertion order, unlike the game's text form, which sorts them.
		for (Map.Entry<String, Object> e : tags.entrySet()) {
			if (sb.length() > 1)
				sb.append(',');
			String k = e.getKey();
			sb.append(k.matches("[A-Za-z0-9._+-]+") ? k : quote(k)).append(':');
			Object v = e.getValue();
			sb.append(switch (typeOf(v)) {
				case BYTE -> v + "b";
				case SHORT -> v + "s";
				case LONG -> v + "L";
				case FLOAT -> v + "f";
				case DOUBLE -> v + "d";
				case STRING -> quote((String) v);
				default -> v.toString();
			});
		}
		return sb.append('}').toString();
	}

	private static String quote(String s) {
		// Always wraps in double quotes, unlike the game, which uses single quotes when the first
		// quote inside the string is a double one.
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
