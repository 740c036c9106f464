/*
 * Callback interface for readTags: onTags receives a map of Integer keys to byte arrays, and
 * errors arrive through ErrorListener.
 */
package card.reader.command;

import java.util.Map;

public interface TagsCallback extends ErrorListener {
    void onTags(Map<Integer, byte[]> response);
}
