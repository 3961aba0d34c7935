/*
 * Holds the one-entry theme attribute array that CircleImageView reads at index 0.
 */
package app.ui;

import androidx.annotation.NonNull;

public abstract class Styles {
	@NonNull
	public static final int[] ATTRS = { 2130969673 };
}
