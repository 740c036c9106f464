/*
 * Translates result codes from outside sources into the SDK's own five-digit codes, using three
 * static string-to-string tables filled once in the static initializer. mapCarrierCode reads the
 * first table and mapAuthCode the second. Each returns "65043" when the key is absent, including
 * for a null key, since HashMap accepts null lookups. The tables are written only during class
 * initialization and only read afterwards. Several source codes share one target, so a translated
 * code cannot be traced back to a single source code.
 */
package org.ox.auth.carrier;

import java.util.HashMap;

/**
 * 操作结果代码转换表
 */
public class ErrorCodeMap {
    /**
     * Keys are six-digit strings; "103000" maps to "00000", the value the login code compares
     * against to detect success.
     */
    private static final HashMap<String, String> carrierCodeMap;
    /**
     * Lookup is an exact string match, so "-2" and "2" are different keys, and a value with spaces
     * or a different sign will not match.
     */
    private static final HashMap<String, String> authCodeMap;
    /**
     * Keys such as "004" keep their leading zeros, so the number 4 converted to the string "4"
     * would not find that entry.
     */
    private static final HashMap<String, String> resultCodeMap;

    static {
        carrierCodeMap = new HashMap<>();
        authCodeMap = new HashMap<>();
        resultCodeMap = new HashMap<>();
        carrierCodeMap.put("103000", "00000");
        carrierCodeMap.put("102507", "65035");
        carrierCodeMap.put("103101", "65028");
        carrierCodeMap.put("103102", "11027");
        carrierCodeMap.put("103111", "65034");
        carrierCodeMap.put("103119", "65039");
        // Several carrier codes collapse into one SDK code: 103211, 103412 and 103414 all become
        // "65043", the same value returned for unknown codes.
        carrierCodeMap.put("103211", "65043");
        carrierCodeMap.put("103412", "65043");
        carrierCodeMap.put("103414", "65043");
        carrierCodeMap.put("103902", "55007");
        carrierCodeMap.put("103911", "55008");
        carrierCodeMap.put("104201", "55007");
        carrierCodeMap.put("105001", "45017");
        carrierCodeMap.put("105002", "45018");
        carrierCodeMap.put("105003", "45019");
        carrierCodeMap.put("105018", "65028");
        carrierCodeMap.put("105019", "65028");
        carrierCodeMap.put("105021", "55011");
        carrierCodeMap.put("105302", "55012");
        carrierCodeMap.put("105313", "65006");
        carrierCodeMap.put("200005", "45006");
        carrierCodeMap.put("200010", "45004");
        carrierCodeMap.put("200020", "45009");
        carrierCodeMap.put("200021", "65043");
        carrierCodeMap.put("200022", "45003");
        carrierCodeMap.put("200023", "55019");
        carrierCodeMap.put("200024", "45001");
        carrierCodeMap.put("200025", "45023");
        carrierCodeMap.put("200026", "65043");
        carrierCodeMap.put("200027", "45002");
        carrierCodeMap.put("200028", "10110");
        carrierCodeMap.put("200040", "45024");
        carrierCodeMap.put("200048", "45004");
        carrierCodeMap.put("200050", "65043");
        carrierCodeMap.put("200082", "55018");
        // "0" is the success value for this source and becomes "00000".
        authCodeMap.put("0", "00000");
        authCodeMap.put("-2", "65041");
        authCodeMap.put("-6", "65041");
        authCodeMap.put("-20006", "65041");
        authCodeMap.put("-65", "65007");
        authCodeMap.put("-8001", "10110");
        authCodeMap.put("-8003", "55019");
        authCodeMap.put("-8005", "65032");
        authCodeMap.put("80103", "65032");
        authCodeMap.put("-720002", "45001");
        authCodeMap.put("80104", "65029");
        authCodeMap.put("80200", "45009");
        authCodeMap.put("-8200", "45009");
        authCodeMap.put("80800", "45001");
        authCodeMap.put("80801", "45001");
        resultCodeMap.put("0", "00000");
        resultCodeMap.put("900003", "45004");
        resultCodeMap.put("900005", "45003");
        resultCodeMap.put("900007", "45002");
        resultCodeMap.put("900014", "45009");
        resultCodeMap.put("900001", "65032");
        resultCodeMap.put("900002", "65033");
        resultCodeMap.put("100001", "65001");
        resultCodeMap.put("100101", "65002");
        resultCodeMap.put("100999", "65003");
        resultCodeMap.put("200001", "65004");
        resultCodeMap.put("200002", "65005");
        resultCodeMap.put("200003", "65006");
        resultCodeMap.put("200004", "65007");
        resultCodeMap.put("200005", "65008");
        resultCodeMap.put("200006", "65009");
        resultCodeMap.put("200007", "65010");
        resultCodeMap.put("200008", "65011");
        resultCodeMap.put("200009", "65012");
        resultCodeMap.put("200010", "65013");
        resultCodeMap.put("200011", "65014");
        resultCodeMap.put("200012", "65015");
        resultCodeMap.put("300101", "65016");
        resultCodeMap.put("300102", "65017");
        resultCodeMap.put("300103", "65018");
        resultCodeMap.put("300104", "65019");
        resultCodeMap.put("300105", "65020");
        resultCodeMap.put("300106", "65021");
        resultCodeMap.put("300201", "65022");
        resultCodeMap.put("300202", "65023");
        resultCodeMap.put("300203", "65024");
        resultCodeMap.put("300204", "65025");
        resultCodeMap.put("400001", "65026");
        resultCodeMap.put("400002", "65027");
        resultCodeMap.put("400003", "65028");
        resultCodeMap.put("400004", "65029");
        resultCodeMap.put("004", "65030");
        resultCodeMap.put("005", "65031");
        resultCodeMap.put("900004", "65034");
        resultCodeMap.put("900006", "65035");
        resultCodeMap.put("900008", "65036");
        resultCodeMap.put("900009", "65037");
        resultCodeMap.put("900010", "65038");
        resultCodeMap.put("900011", "65039");
        resultCodeMap.put("900012", "65040");
        resultCodeMap.put("900013", "65041");
        resultCodeMap.put("900015", "65042");
        resultCodeMap.put("900100", "65043");
        resultCodeMap.put("900200", "65044");
        resultCodeMap.put("900201", "65045");
        resultCodeMap.put("900301", "45024");
    }

    /**
     * Every table and method is static, so an instance holds no state.
     */
    public ErrorCodeMap() {
    }

    /**
     * Example: "105001" gives "45017", while "999999" is not a key and gives "65043".
     */
    public static String mapCarrierCode(String code) {
        String mappedCode = carrierCodeMap.get(code);
        return mappedCode == null ? "65043" : mappedCode;
    }

    /**
     * Example: "-8001" gives "10110", but "8001" without the minus sign is not a key and gives
     * "65043".
     */
    public static String mapAuthCode(String code) {
        String mappedCode = authCodeMap.get(code);
        return mappedCode == null ? "65043" : mappedCode;
    }
}
