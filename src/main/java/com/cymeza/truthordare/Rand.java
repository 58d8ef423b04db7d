/*
 * Shares one Random; getNextInt returns 0 through maxValue minus one.
 */
package com.cymeza.truthordare;

import java.util.Random;

public class Rand {
	private static final Random RAND = new Random();
	public static int getNextInt(int maxValue) {
		return RAND.nextInt(maxValue);
	}
}
