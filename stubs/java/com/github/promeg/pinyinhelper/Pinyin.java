/*
 * Stand-in for TinyPinyin 2.0.3 (com.github.promeg.pinyinhelper), which Maven Central does not
 * serve: Chinese characters to upper-case pinyin. Words of the dictionaries given to init() are
 * read as whole words (for polyphonic characters); single characters go through the platform's ICU
 * Han-Latin transliterator (API 29+; below that they stay as they are). Only the members that the
 * app and the IndexableRecyclerView stand-in call.
 */
package com.github.promeg.pinyinhelper;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Pinyin {

    private static final List<PinyinDict> dicts = new ArrayList<>();
    private static Object transliterator;

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static synchronized void init(Config config) {
        dicts.clear();
        if (config != null) {
            dicts.addAll(config.dicts);
        }
    }

    public static boolean isChinese(char c) {
        return (c >= 0x4E00 && c <= 0x9FA5) || c == '\u3007';
    }

    public static String toPinyin(char c) {
        if (!isChinese(c) || Build.VERSION.SDK_INT < 29) {
            return String.valueOf(c);
        }
        synchronized (Pinyin.class) {
            if (transliterator == null) {
                transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return ((android.icu.text.Transliterator) transliterator)
                    .transliterate(String.valueOf(c)).trim().toUpperCase(Locale.ROOT);
        }
    }

    /** The pinyin of each character (or dictionary word syllable), joined by the separator. */
    public static synchronized String toPinyin(String str, String separator) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String word = null;
            String[] syllables = null;
            for (PinyinDict dict : dicts) {
                for (String w : dict.words()) {
                    if ((word == null || w.length() > word.length()) && str.startsWith(w, i)) {
                        word = w;
                        syllables = dict.toPinyin(w);
                    }
                }
            }
            if (word != null && syllables != null) {
                for (String syllable : syllables) {
                    append(out, syllable, separator);
                }
                i += word.length();
            } else {
                append(out, toPinyin(str.charAt(i)), separator);
                i++;
            }
        }
        return out.toString();
    }

    private static void append(StringBuilder out, String part, String separator) {
        if (out.length() > 0) {
            out.append(separator);
        }
        out.append(part);
    }

    public static final class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        Config() {
        }

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
