/*
 * Converts a Date to its epoch-millisecond Long and back for Room, passing null through unchanged
 * both ways.
 */
package com.obdedor.wordlypersonaldictionary.converters;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateTypeConverter {
    @TypeConverter
    public static Date toDate(Long timeStamp){
        return timeStamp == null ? null : new Date(timeStamp);
    }

    @TypeConverter
    public static Long toLong(Date date){
        return date == null ? null : date.getTime();
    }
}
