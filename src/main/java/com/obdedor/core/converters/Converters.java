/*
 * Converts between nullable epoch-millisecond Long values and Date objects, mapping null to null
 * in both directions.
 */
package com.obdedor.core.converters;

import java.util.Date;

public class Converters {
    public static Date fromTimestamp(Long value){
        return value == null ? null : new Date(value);
    }

    public static Long dateToTimestamp(Date date){
        return date == null ? null : date.getTime();
    }
}
