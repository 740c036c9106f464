// Replacement for TinyPinyin's city dictionary (com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict):
// the Chinese city names whose first character is read other than its first pinyin4j reading.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.HashMap;
import java.util.Map;

public final class CnCityDict implements PinyinDict {
    private static volatile CnCityDict instance;
    private final Map<String, String[]> map = new HashMap<>();

    private CnCityDict() {
        put("重庆", "CHONG", "QING");
        put("长沙", "CHANG", "SHA");
        put("长春", "CHANG", "CHUN");
        put("长治", "CHANG", "ZHI");
        put("厦门", "XIA", "MEN");
        put("蚌埠", "BENG", "BU");
        put("六安", "LU", "AN");
        put("丽水", "LI", "SHUI");
        put("丽江", "LI", "JIANG");
        put("乐山", "LE", "SHAN");
        put("亳州", "BO", "ZHOU");
        put("大同", "DA", "TONG");
        put("朝阳", "CHAO", "YANG");
        put("莆田", "PU", "TIAN");
        put("东莞", "DONG", "GUAN");
        put("番禺", "PAN", "YU");
        put("台州", "TAI", "ZHOU");
        put("单县", "SHAN", "XIAN");
        put("曲靖", "QU", "JING");
        put("汕头", "SHAN", "TOU");
    }

    private void put(String word, String... pinyin) { map.put(word, pinyin); }

    /**
     * The context is ignored and the twenty words come from the constructor, whereas TinyPinyin's
     * dictionary reads its city list from the app's assets through the context.
     */
    public static CnCityDict getInstance(Context context) {
        if (instance == null) {
            synchronized (CnCityDict.class) {
                if (instance == null) instance = new CnCityDict();
            }
        }
        return instance;
    }

    @Override
    public Map<String, String[]> mapping() { return map; }
}
