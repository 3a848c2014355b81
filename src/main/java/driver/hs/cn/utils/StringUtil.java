package driver.hs.cn.utils;

import java.math.BigDecimal;

/**
 * Null-safe text helpers for showing server values.
 */
public class StringUtil {

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** null shows as an empty text. */
    public static String formatString(String s) {
        return s == null ? "" : s;
    }

    /** A blank value counts as "0". */
    public static String formatStringTo0(String s) {
        return isBlank(s) ? "0" : s.trim();
    }

    /** Hides the middle four digits of an 11-digit phone number. */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return formatString(phone);
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** Kilograms to tons; a blank or non-numeric value stays as it is. */
    public static String kgToTon(String kg) {
        try {
            return new BigDecimal(kg.trim()).divide(new BigDecimal(1000)).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return kg;
        }
    }
}
