/*
 * Converts between dot lists and digit strings, where each dot becomes row * 3 + column. For
 * example, the top row followed by the centre dot gives "0124", and stringToPattern reads each
 * digit back with / 3 and % 3.
 */
package com.altevia.cp.pattern;

import java.util.ArrayList;
import java.util.List;

/**
 * A pattern as text: a digit 0-8 per dot (row * 3 + column), in drawing order.
 */
public class PatternSerializer {
    public static String patternToString(List<LockPatternView.PatternCell> pattern) {
        StringBuilder text = new StringBuilder();
        for (LockPatternView.PatternCell cell : pattern)
            text.append(cell.row * 3 + cell.column);
        return text.toString();
    }

    public static List<LockPatternView.PatternCell> stringToPattern(String text) {
        List<LockPatternView.PatternCell> pattern = new ArrayList<>();
        for (char digit : text.toCharArray())
            pattern.add(LockPatternView.PatternCell.of((digit - '0') / 3, (digit - '0') % 3));
        return pattern;
    }
}
