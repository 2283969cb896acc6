package com.miteno.framework.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.miteno.framework.MyFramwork;

import java.math.BigDecimal;

/**
 * String helpers for input fields and display.
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null, empty or blank text.
     */
    public static boolean isNull(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNull(TextView view) {
        return isNull(view.getText().toString());
    }

    /**
     * The field's text without surrounding blanks.
     */
    public static String getInput(TextView view) {
        return view.getText().toString().trim();
    }

    public static String getString(int resId) {
        return MyFramwork.getAppContext().getString(resId);
    }

    /**
     * An 11-digit phone number in groups of 3, 4 and 4: "13800001234" gives "138-0000-1234". Other
     * text is returned as it is, and null gives "".
     */
    public static String formatTel(String tel) {
        if (tel == null) {
            return "";
        }
        if (tel.matches("\\d{11}")) {
            return tel.substring(0, 3) + "-" + tel.substring(3, 7) + "-" + tel.substring(7);
        }
        return tel;
    }

    /**
     * Rounds half up to the given number of decimals: 2.25 with 1 gives 2.3.
     */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Joins with commas, {"1","2"} gives "1,2"; null gives "".
     */
    public static String parseArray(String[] items) {
        return items == null ? "" : TextUtils.join(",", items);
    }
}
