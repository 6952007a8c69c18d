/*
 * Lets Room store Date fields as epoch-millisecond Long values and back, passing null through
 * unchanged both ways.
 */
package com.obdedor.core.converters;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateTypeConverter {
    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toLong(Date date) {
        return date == null ? null : date.getTime();
    }
}
