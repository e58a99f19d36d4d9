/*
 * A singleton two-argument callable that reads its first argument as an int and returns that value
 * plus one.
 */
package app.coroutine;

import W7.g_2;

import e8.p_2;

import f8.h_2;

public final class IncrementLambda extends h_2 implements p_2 {

	public static final IncrementLambda INSTANCE = new IncrementLambda(2);

	public IncrementLambda(int arity) {
		super(arity);
	}

	@Override
	public Object i(Object aKey, Object aValue) {
		// intValue truncates, so 2.7 becomes 2 and the result is 3.
		int count = ((Number) aKey).intValue();
		g_2 element = (g_2) aValue;
		return Integer.valueOf(count + 1);
	}
}
