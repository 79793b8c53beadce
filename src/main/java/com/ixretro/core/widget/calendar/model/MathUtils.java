/*
 * Integer division that rounds up whenever a remainder is left: ceilDivide(7, 3) gives 3,
 * ceilDivide(6, 3) gives 2; a zero divisor throws ArithmeticException.
 */
package com.ixretro.core.widget.calendar.model;

public final class MathUtils {
    private static final int divideRoundUp(int i, int i2) {
        int i3 = i / i2;
        return i % i2 != 0 ? i3 + 1 : i3;
    }

    public static final int ceilDivide(int i, int i2) {
        return divideRoundUp(i, i2);
    }
}
