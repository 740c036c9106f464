package card.reader.command;

import card.reader.request.ReaderResponse;

/**
 * 读取设备信息回调
 */
public interface InfoCallback extends ErrorListener {
    /**
     * @param response ReaderResponse
     */
    void onResponse(ReaderResponse response);
};
