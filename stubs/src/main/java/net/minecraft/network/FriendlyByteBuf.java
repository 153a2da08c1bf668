// Stand-in of Minecraft's FriendlyByteBuf (stubs/): not the game. A growing heap buffer; netty does the plain reads and writes.
package net.minecraft.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.annotation.Nullable;

import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
	private static final int TAG_END = 0, TAG_COMPOUND = 10;

	public FriendlyByteBuf() {
		super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
	}

	/** writeUUID */
	public FriendlyByteBuf m_130077_(UUID id) {
		writeLong(id.getMostSignificantBits());
		writeLong(id.getLeastSignificantBits());
		return this;
	}

	/** readUUID */
	public UUID m_130259_() {
		return new UUID(readLong(), readLong());
	}

	/** writeNbt: a compound tag, or an end byte for null. */
	public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag) {
		if (tag == null) {
			writeByte(TAG_END);
			return this;
		}
		try {
			DataOutputStream out = new DataOutputStream(new ByteBufOutputStream(this));
			out.writeByte(TAG_COMPOUND);
			out.writeUTF("");
			tag.write(out);
			out.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	/** readNbt: the tag written by writeNbt, or null. */
	@Nullable
	public CompoundTag m_130260_() {
		byte type = readByte();
		if (type == TAG_END)
			return null;
		if (type != TAG_COMPOUND)
			throw new IllegalStateException("Root tag must be a compound tag, found type " + type);
		// No size limit on the tag read here, unlike the game, which caps it.
		try {
			DataInputStream in = new DataInputStream(new ByteBufInputStream(this));
			in.readUTF();
			return CompoundTag.read(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FriendlyByteBuf writeUUID(UUID id) {
		return m_130077_(id);
	}

	public UUID readUUID() {
		return m_130259_();
	}

	public FriendlyByteBuf writeNbt(@Nullable CompoundTag tag) {
		return m_130079_(tag);
	}

	@Nullable
	public CompoundTag readNbt() {
		return m_130260_();
	}

	public FriendlyByteBuf writeVarInt(int value) {
		while ((value & -128) != 0) {
			writeByte(value & 127 | 128);
			value >>>= 7;
		}
		writeByte(value);
		return this;
	}

	public int readVarInt() {
		int value = 0;
		int shift = 0;
		byte b;
		do {
			b = readByte();
			value |= (b & 127) << shift;
			shift += 7;
			if (shift > 35)
				throw new RuntimeException("VarInt too big");
		} while ((b & 128) != 0);
		return value;
	}

	/** UTF-8 bytes after their VarInt length. */
	public FriendlyByteBuf writeUtf(String s) {
		// Writes strings of any length, unlike the game, which refuses ones longer than 32767
		// characters.
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length);
		writeBytes(bytes);
		return this;
	}

	public String readUtf() {
		return readUtf(32767);
	}

	public String readUtf(int maxLength) {
		int len = readVarInt();
		if (len < 0 || len > maxLength * 3)
			throw new IllegalStateException("The received encoded string buffer length is not valid: " + len);
		String s = toString(readerIndex(), len, StandardCharsets.UTF_8);
		readerIndex(readerIndex() + len);
		if (s.length() > maxLength)
			throw new IllegalStateException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
		return s;
	}

	public FriendlyByteBuf writeEnum(Enum<?> value) {
		return writeVarInt(value.ordinal());
	}

	public <T extends Enum<T>> T readEnum(Class<T> type) {
		return type.getEnumConstants()[readVarInt()];
	}
}
