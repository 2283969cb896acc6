package com.miteno.framework.utils;

/**
 * Check digit of 18-digit national id numbers (GB 11643).
 */
public class Snippet {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * The check character for the first 17 digits: the weighted digit sum modulo 11 picks it from
     * 1 0 X 9 8 7 6 5 4 3 2.
     */
    public static char getValidateCode(String id17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id17.charAt(i) - '0') * WEIGHTS[i];
        }
        return CODES[sum % 11];
    }
}
