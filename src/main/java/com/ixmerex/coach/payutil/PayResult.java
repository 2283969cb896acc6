/*
 * Splits the raw string from the Alipay SDK on semicolons and keeps the braced values of
 * resultStatus and result. The memo part and any part it can't read are dropped. A null input
 * leaves both getters returning null.
 */
package com.ixmerex.coach.payutil;

/**
 * Alipay's answer to a payment, "resultStatus={9000};memo={...};result={...}", split into its
 * three parts.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            int open = part.indexOf("={");
            // Skips parts that lack "={" or the closing brace, so a malformed piece leaves its
            // field null instead of throwing.
            if (open < 0 || !part.endsWith("}")) {
                continue;
            }
            // Takes the text between "={" and the last character: for "result={abc}" open is 6, so
            // the value is substring(8, 11), "abc".
            String value = part.substring(open + 2, part.length() - 1);
            switch (part.substring(0, open)) {
                case "resultStatus":
                    resultStatus = value;
                    break;
                case "result":
                    result = value;
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
