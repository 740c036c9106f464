// Replacement for TinyPinyin (com.github.promeg.pinyinhelper.PinyinDict): words whose reading differs
// from each character's first reading, mapped to their pinyin, one syllable a character.
package com.github.promeg.pinyinhelper;

import java.util.Map;

public interface PinyinDict {
    Map<String, String[]> mapping();
}
