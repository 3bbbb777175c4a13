package com.peltemex.iCampus.utils;

import java.text.Collator;
import java.util.Locale;

/** First pinyin letter of a name, for the letter index. */
public class CharacterParser {

    // First GB2312 character of each initial; I, U and V start no syllable.
    private static final String BOUNDS = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private final Collator collator = Collator.getInstance(Locale.CHINA);

    public String getSortKey(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        char c = name.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        if (c >= '\u4e00' && c <= '\u9fa5') {
            String s = String.valueOf(c);
            for (int i = BOUNDS.length() - 1; i >= 0; i--) {
                if (collator.compare(s, String.valueOf(BOUNDS.charAt(i))) >= 0) {
                    return String.valueOf(LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }
}
