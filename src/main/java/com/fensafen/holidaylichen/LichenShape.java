/*
 * Lists the six lichen shapes, each serialized by its own lowercase id, and steps forward or
 * backward through them in declaration order, wrapping at either end.
 */
package com.fensafen.holidaylichen;

import net.minecraft.util.StringRepresentable;

public enum LichenShape implements StringRepresentable {
	NATURAL("natural"),
	STRAIGHT("straight"),
	DROOP("droop"),
	STAR("star"),
	ICICLES("icicles"),
	SNOWFLAKE("snowflake");

	private final String id;

	LichenShape(String id) {
		this.id = id;
	}

	@Override
	public String getSerializedName() {
		return this.id;
	}

	public LichenShape cycle(boolean reverse) {
		LichenShape[] shapes = values();
		// floorMod keeps the index non-negative, so reversing from NATURAL (0) gives -1 mod 6 = 5,
		// which is SNOWFLAKE.
		return shapes[Math.floorMod(ordinal() + (reverse ? -1 : 1), shapes.length)];
	}
}
