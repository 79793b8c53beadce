/*
 * Stand-in for TinyPinyin's Chinese city lexicon 2.0.3 (com.github.promeg.tinypinyin.lexicons.
 * android.cncity), which Maven Central does not serve: place names whose characters read otherwise
 * than alone.
 */
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CnCityDict implements PinyinDict {

    private static volatile CnCityDict instance;

    private final Map<String, String[]> words = new HashMap<>();

    private CnCityDict() {
        put("重庆", "CHONG QING");
        put("长沙", "CHANG SHA");
        put("长春", "CHANG CHUN");
        put("长治", "CHANG ZHI");
        put("厦门", "XIA MEN");
        put("蚌埠", "BENG BU");
        put("六安", "LU AN");
        put("乐山", "LE SHAN");
        put("单县", "SHAN XIAN");
        put("东莞", "DONG GUAN");
    }

    private void put(String word, String pinyin) {
        // This stub knows only these ten place names and ignores the context, unlike the library's
        // lexicon, which loads a full city list from the app's assets.
        words.put(word, pinyin.split(" "));
    }

    public static CnCityDict getInstance(Context context) {
        if (instance == null) {
            synchronized (CnCityDict.class) {
                if (instance == null) {
                    instance = new CnCityDict();
                }
            }
        }
        return instance;
    }

    @Override
    public Set<String> words() {
        return words.keySet();
    }

    @Override
    public String[] toPinyin(String word) {
        return words.get(word);
    }
}
