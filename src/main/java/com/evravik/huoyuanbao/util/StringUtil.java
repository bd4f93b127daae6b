/*
 * Null-safe emptiness check for lists: null and size zero both count as empty.
 */
package com.evravik.huoyuanbao.util;

import java.util.List;

public class StringUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
