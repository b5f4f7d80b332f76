/*
 * Converts a date string from one SimpleDateFormat pattern to another, parsing with an English
 * locale and formatting with the device default, exactly as BDriverUtil.getConvertedDate does;
 * unparseable input comes back unchanged.
 */
package com.selmenia.android.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Singleton;

@Singleton
public class DateUtil {

    public static String INPUT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Same default patterns as BDriverUtil, so both classes give identical output for them.
     */
    public static String OUTPUT_PATTERN = "yyy MMM dd";
    public static final String getConvertedDate(String inputPattern, String outputPattern, String inputDate){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        DateFormat dateFormateOut = new SimpleDateFormat(outputPattern);

        Date date = null;
        try {
            date = simpleDateFormat.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return inputDate;
        }
        return dateFormateOut.format(date);
    }


}
