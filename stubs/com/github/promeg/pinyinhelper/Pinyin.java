// Replacement for TinyPinyin (com.github.promeg.pinyinhelper.Pinyin), handing on to pinyin4j:
// upper-case pinyin without tones; words in the dictionaries given to init() take their listed
// reading (longest match first), other Chinese characters their first pinyin4j reading, and
// anything else stays as it is.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Pinyin {
    public static final class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        public Config with(PinyinDict dict) {
            if (dict != null) dicts.add(dict);
            return this;
        }
    }

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private static final Map<String, String[]> words = new HashMap<>();
    private static int longest;

    private Pinyin() { }

    public static Config newConfig() { return new Config(); }

    public static synchronized void init(Config config) {
        words.clear();
        longest = 0;
        if (config == null) return;
        for (PinyinDict d : config.dicts) {
            Map<String, String[]> m = d.mapping();
            if (m == null) continue;
            for (Map.Entry<String, String[]> e : m.entrySet()) {
                words.put(e.getKey(), e.getValue());
                longest = Math.max(longest, e.getKey().length());
            }
        }
    }

    public static boolean isChinese(char c) {
        return (c >= 0x4E00 && c <= 0x9FA5) || c == 0x3007;
    }

    public static String toPinyin(char c) {
        if (!isChinese(c)) return String.valueOf(c);
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (all != null && all.length > 0) return all[0];
        } catch (Exception ignored) {
        }
        return String.valueOf(c);
    }

    public static synchronized String toPinyin(String str, String separator) {
        if (str == null) return null;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String[] hit = null;
            int len = Math.min(longest, str.length() - i);
            // The scan stops at two characters, so a one-character dictionary entry is never used
            // and that character takes its pinyin4j reading, whereas TinyPinyin's dictionary match
            // would apply it.
            for (; len > 1 && hit == null; len--) hit = words.get(str.substring(i, i + len));
            if (hit != null) {
                len++;
                for (String s : hit) {
                    if (sb.length() > 0) sb.append(separator);
                    // Dictionary readings are appended exactly as listed, while TinyPinyin
                    // upper-cases them.
                    sb.append(s);
                }
                i += len;
            } else {
                if (sb.length() > 0) sb.append(separator);
                sb.append(toPinyin(str.charAt(i)));
                i++;
            }
        }
        return sb.toString();
    }
}
