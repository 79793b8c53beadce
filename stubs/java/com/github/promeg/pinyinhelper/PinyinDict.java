/*
 * Stand-in for TinyPinyin 2.0.3 (com.github.promeg.pinyinhelper): a dictionary of words with their
 * pinyin syllables, for characters whose reading depends on the word.
 */
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {
    Set<String> words();

    String[] toPinyin(String word);
}
