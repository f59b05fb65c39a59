// Stand-in for the old AdMob SDK's com.google.ads.AdSize, which no registry serves.
// Only the banner size that MainActivity asks for, in density-independent pixels.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
