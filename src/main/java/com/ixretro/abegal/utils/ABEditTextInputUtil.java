/*
 * Installs InputFilters on an EditText. One filter rejects any inserted text that contains a
 * space. The other rejects symbols and emoji and caps the text at 16 characters. Each call
 * replaces every filter already on the field, including any length filter.
 */
package com.ixretro.abegal.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description : Android EditText禁止输入空格和特殊符号和超出指定位数等
 */
public class ABEditTextInputUtil {
    public static void setEditTextInhibitInputSpace(EditText editText){
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //判断是否有空格输入，是则输出空字符串，否则输出null字符（按输入的字符显示）
                if(source.toString().contains(" ")){
                    // Returning an empty string drops the whole inserted chunk, so pasting "a b"
                    // inserts nothing, while returning null keeps the input as typed.
                    return "";
                }
                return null;
            }
        };
        //在setFilters()方法中添加过滤的InputFilter
        editText.setFilters(new InputFilter[]{filter});
    }

    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //判断是否有特殊符号或表情输入，是则输出空字符串，否则输出null字符（按输入的字符显示）
                Matcher emojiMatcher;
                Pattern p = Pattern.compile("[-`~!@#$%^&*()+=|{}':;',\\[\\] .<>/? ~ ！@ #￥%……&*（）——+|{}【】‘；：”“'。，、？～]");
                Matcher m = p.matcher(source.toString());
                ABLogUtil.LOGI("CharSequence","CharSequence=" + source.toString() + "matcher=" + m.toString(),false);
                emojiMatcher = emoji.matcher(source);
                // Computes the length after the edit as the current length, minus the replaced
                // range, plus the inserted range. With 15 characters and one more typed, 15 - 0 +
                // 1 = 16 passes; typing a second character makes 17 and is rejected.
                if (dest.length() - (dend - dstart) + (end - start) <= 16) {  // 长度未超出限制


                    if (m.find()) {
                        return "";
                    } else if (emojiMatcher.find()) {
                        return "";
                    }
                } else {
                    // 禁止输入超出预定值的数
                    return "";
                }
                return null;
            }
        };
        //在setFilters()方法中添加过滤的InputFilter
        editText.setFilters(new InputFilter[]{filter});
    }
}
