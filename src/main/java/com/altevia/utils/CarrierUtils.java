/*
 * Checks strings by pattern and by checksum, and sorts a mobile number into one of four carrier
 * constants by its first three characters. Every method is static and keeps no state.
 */
package com.altevia.utils;

/**
 * Checks of phone and bank card numbers, and the carrier a mobile number belongs to.
 */
public class CarrierUtils {
    public static final int CARRIER_UNKNOWN = 0;
    public static final int CARRIER_MOBILE = 1;
    public static final int CARRIER_UNICOM = 2;
    public static final int CARRIER_TELECOM = 3;

    public static boolean isPhoneNo(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    /** 16 to 19 digits passing the Luhn check. */
    public static boolean isBankCardNo(String number) {
        // Only all-digit strings of length 16 to 19 reach the checksum, so spaces or dashes make a
        // card number invalid.
        if (number == null || !number.matches("\\d{16,19}"))
            return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            // i counts positions from the last digit, so every second digit from the right is
            // doubled. Example: for "4111111111111111" seven doubled ones give 14, eight plain
            // ones give 8, and the leading 4 at i = 15 doubles to 8, so the sum is 30 and the
            // number passes.
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                // A doubled digit is at most 18; subtracting 9 equals adding its two digits, e.g.
                // 7 becomes 14, then 5.
                if (digit > 9)
                    digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** By the number's first three digits. */
    public static int getCarrierType(String number) {
        // Nothing else about the number is checked, so "138abc" is classed by "138" alone.
        if (number == null || number.length() < 3)
            return CARRIER_UNKNOWN;
        String prefix = number.substring(0, 3);
        // No prefix appears in more than one of the three lists, so their order does not change
        // the result; a prefix in none of them, such as "170", falls through to CARRIER_UNKNOWN.
        if (prefix.matches("13[4-9]|14[78]|15[0-27-9]|17[28]|18[2-478]|19[578]"))
            return CARRIER_MOBILE;
        if (prefix.matches("13[0-2]|14[56]|15[56]|16[67]|17[156]|18[56]|196"))
            return CARRIER_UNICOM;
        if (prefix.matches("133|149|153|17[37]|18[019]|19[0139]"))
            return CARRIER_TELECOM;
        return CARRIER_UNKNOWN;
    }
}
