package com.evravik.huoyuanbao.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtil {

    /**
     * Rounds half up to the given places, e.g. 12.345 to 12.35.
     */
    public static float round(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * A weight as text without trailing zeros (12.50 gives "12.5"), "" for none.
     */
    public static String onSetDouble(Double weight) {
        if (weight == null) return "";
        return BigDecimal.valueOf(weight).stripTrailingZeros().toPlainString();
    }
}
