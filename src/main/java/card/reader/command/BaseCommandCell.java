/*
 * Builds framed reader commands and checks and dispatches the reader's framed replies, with one
 * command code per subclass. A caller fills params and p1/p2, calls buildFrame to get the bytes to
 * send, and later passes the reader's reply to handleResponse. handleResponse checks length,
 * header, ETX byte, LRC and command code, then copies the data body into responseData. It then
 * calls onResponseData on status 0x9000 or handleNoData on 0x9001. Every other outcome goes to
 * listener.onError with a code and a message from getErrorMessage.
 */
package card.reader.command;

import android.annotation.SuppressLint;
import android.util.Log;

import card.reader.tlv.TlvNode;
import card.reader.tlv.TlvParser;
import card.reader.util.common.codec.HexCodec;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * 读卡器命令基类
 */
public abstract class BaseCommandCell {

    /**
     * 策略超时30秒
     */
    protected int timeoutMs = 0x7530; // 30000ms
    /**
     * 发送部分 TAG容器。
     */
    protected HashMap<String, String> params;
    /**
     * 接收部分 TAG容器。
     */
    protected Hashtable<String, TlvNode> tlvs;
    /**
     * 每个实体类的命令编码。
     */
    protected String cmdCode;
    /**
     * p1, p2
     */
    protected Byte p1, p2;
    /**
     * 读卡器响应的数据体部分
     */
    protected byte[] responseData;

    /**
     * 构造函数
     *
     * @param cmdCode 命令编号
     */
    public BaseCommandCell(String cmdCode) {
        // cmdCode must be four hex digits: buildFrame writes it as frame bytes 6-7, and
        // handleResponse compares it with hex characters 12-16 of the reply.
        this.cmdCode = cmdCode;
        this.params = new HashMap<>();
    }

    /**
     * 动作监听
     */
    public ErrorListener listener = null;

    /**
     * XOR of every byte in the buffer, and an empty buffer gives 0; buildFrame applies it to the
     * frame from the 4C42 start through ETX to get the trailing LRC byte.
     */
    private byte calculateLrc(byte[] dataBuffer) {
        byte lrc = 0;
        for (int i = 0; i < dataBuffer.length; i++) {
            lrc ^= dataBuffer[i];
        }
        return lrc;
    }

    /**
     * 将发送部分的TAG按 TAG + 长度 + 值 拼接成十六进制字符串。
     */
    private String serializeParams() {
        // Entries are appended in HashMap iteration order, which is not defined, so tags may
        // appear in the body in any order; values are hex strings and their byte count is taken as
        // length / 2.
        String iterator = "";
        Set<Map.Entry<String, String>> entries = params.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            String key = entry.getKey();
            String value = entry.getValue();
            // A RAW_SEND_DATA entry short-circuits: its value alone is returned as the whole body,
            // and any tags already appended are dropped.
            if (key.equalsIgnoreCase("RAW_SEND_DATA")) {
                return value;
            } else {
                iterator += key;
                // The length prefix follows BER-style rules on the value's byte count: under 128
                // it is one byte (10 bytes gives 0A), under 255 it is 81 plus one byte (200 gives
                // 81C8), and under 65535 it is 82 plus two big-endian bytes (300 gives 82012C).
                if ((value.length() / 2) < 128) {
                    iterator += String.format("%02X", (value.length() / 2));
                } else if ((value.length() / 2) < 255) {
                    iterator += "81" + String.format("%02X", (value.length() / 2));
                } else if ((value.length() / 2) < 65535) {
                    iterator += "82"
                            + String.format("%02X%02X",
                            ((value.length() / 2) / 256 % 256),
                            ((value.length() / 2) % 256));
                }
                iterator += value;
            }
        }
        return iterator;
    }

    public void setP1(Byte i) {
        this.p1 = i;

    }

    /**
     * 读卡器响应数据做统一处理
     */
    protected void handleResponse(byte[] bytes) {
        // The smallest valid reply is 12 bytes: header bytes 0-9 plus ETX and LRC, which leaves an
        // empty body; listener must be set before this runs, since every rejection calls it.
        if (bytes.length < 12) {
            listener.onError(65521, getErrorMessage(65521)); // 帧长度错
            return;
        }

        // 长度字段按十进制数字解析
        int frameLength;
        try {
            frameLength = Integer.parseInt(String.format("%02X%02X", bytes[2] & 0xff, bytes[3] & 0xff)) + 6;
        } catch (NumberFormatException e) {
            listener.onError(65522, getErrorMessage(65522)); // 帧格式错
            return;
        }
        // The length field holds BCD digits and excludes the first six bytes. For example, 0x00
        // 0x14 reads as 14, so the frame must be 20 bytes. A hex digit A-F in this field is
        // reported as a frame-format error.
        if (frameLength != bytes.length) {
            listener.onError(65522, getErrorMessage(65522)); // 帧格式错
            return;
        }
        // Bytes 0-1 must be the same 4C 42 start marker that buildFrame writes.
        if (!(bytes[0] == 0x4C && bytes[1] == 0x42)) {
            listener.onError(65522, getErrorMessage(65522)); // 帧格式错
            return;
        }
        // Byte 4 must be 0x4F, while outgoing frames carry 0x2F in this position.
        if (bytes[4] != 0x4F) {

            listener.onError(65522, getErrorMessage(65522)); // 帧格式错
            return;
        }

        // The second-to-last byte must be ETX 0x03, matching the 03 that buildFrame appends before
        // the LRC.
        if (bytes[bytes.length - 2] != 0x03) {
            listener.onError(65522, getErrorMessage(65522)); // 帧格式错
            return;
        }

        byte rev = bytes[bytes.length - 1];
        // The XOR over the whole frame includes the received LRC, so XOR-ing rev back in leaves
        // the XOR of every byte before it; for example, bytes 01 02 with LRC 03 give
        // 03^(01^02^03)=03, a match.
        byte cal = (byte) (rev ^ calculateLrc(bytes));

        if (rev != cal) {
            System.out.println("Lrc Check Err Rev[" + rev + "] != Cal[ " + cal
                    + "]");
            listener.onError(65523, getErrorMessage(65523)); // 帧LRC校验错
            return;
        }

        // Hex characters 12-16 are bytes 6-7, where buildFrame places cmdCode; the comparison
        // ignores case.
        String cmd = HexCodec.bytesToHex(bytes).substring(12, 16); // 功能码
        if (!cmd.equalsIgnoreCase(cmdCode)) {
            listener.onError(65524, getErrorMessage(65524)); // 帧CMD错
            return;
        }

        // The status word is big-endian in bytes 8-9: 0x9000 (36864) means success, 0x9001 (36865)
        // means no data, and any other value is passed to the listener as the error code.
        int errno = (bytes[8] & 0xff) * 256 + (bytes[9] & 0xff); // 错误代码

        if (errno == 36865) {
            //无数据的情况
            byte[] respData = new byte[bytes.length - 12];
            // The body spans byte 10 up to the ETX, which is length minus 12 bytes; a 20-byte
            // frame yields 8 bytes.
            System.arraycopy(bytes, 10, respData, 0, bytes.length - 12);
            responseData = respData;
            // The default handleNoData only logs, so a subclass that expects 0x9001 replies must
            // override it to react.
            handleNoData();
        } else if (errno != 36864) {
            listener.onError(errno, getErrorMessage(errno));
            return;
        } else {
            // 成功
            byte[] respData = new byte[bytes.length - 12];
            System.arraycopy(bytes, 10, respData, 0, bytes.length - 12);
            responseData = respData;

            // 调用最终子类处理响应正文
            onResponseData();
        }
    }

    /**
     * 生成报文的方法。
     *
     * @return 返回生成的报文frame
     */
    @SuppressLint("DefaultLocale")
    public byte[] buildFrame() {

        String params = serializeParams();

        // p1 and p2 must be set first. The length field is the body byte count plus 6, written
        // with %04d so that hexToBytes reads the decimal digits as BCD. For example, a 20-byte
        // body gives 26, then "0026", then bytes 00 26, and a whole frame of 32 bytes.
        String rawFrame = "4C42"
                + String.format("%04d", (params.length() / 2 + 6)) +
                "2F00" + cmdCode +
                String.format("%02x%02x", p1, p2) + params + "03";

        // The LRC covers everything from the 4C42 start through ETX, and is then appended as the
        // final byte.
        byte[] rawBytes = HexCodec.hexToBytes(rawFrame);
        byte[] bytes = new byte[1];
        bytes[0] = calculateLrc(rawBytes);
        return HexCodec.hexToBytes(rawFrame + HexCodec.bytesToHex(bytes));
    }

    public void setP2(Byte i2) {
        this.p2 = i2;
    }

    /**
     * 响应状态为 0x9001 时调用。
     */
    protected void handleNoData() {
        // nothing to do ，留给子类处理。
        Log.e("BaseCommandCell", "Nothing to Do");
    }

    /**
     * 子类提供解析特定的响应。
     */
    protected abstract void onResponseData();

    /**
     * 解析接收部分的TAGS
     *
     * @return TAGS字典
     */
    protected Hashtable<String, TlvNode> parseTags() {
        // Needs the responseData set by handleResponse, so it is meaningful only from
        // onResponseData or handleNoData; the parsed result is also kept in tlvs.
        tlvs = TlvParser.parse(responseData);
        return tlvs;
    }

    /**
     * 错误代码表
     */
    String getErrorMessage(int errno) {
        String message;
        // Maps reader status words and the four local frame codes 65521-65524 raised in
        // handleResponse to messages; any unlisted code falls back to a generic reader-error
        // message.
        switch (errno) {
            case 36353:
                message = "帧格式错";
                break;
            case 36354:
                message = "LRC校验错";
                break;
            case 36355:
                message = "CMD指令错";
                break;
            case 36356:
                message = "参数错";
                break;
            case 36357:
                message = "数据域错";
                break;
            case 36358:
                message = "LE错";
                break;
            case 36368:
                message = "用户操作超时";
                break;
            case 36369:
                message = "用户取消";
                break;
            case 36370:
                message = "上位机取消";
                break;
            case 36384:
                message = "文件系统出错";
                break;
            case 36386:
                message = "文件不存在";
                break;
            case 36387:
                message = "文件读取完毕";
                break;
            case 36432:
                message = "卡片不在位";
                break;
            case 36433:
                message = "上电失败";
                break;
            case 36435:
                message = "未上电";
                break;
            case 36448:
                message = "更新固件断点位置错";
                break;
            case 36449:
                message = "更新固件初写入固件失败";
                break;
            case 36450:
                message = "更新固件初始化失败";
                break;
            case 65521:
                message = "帧长度错";
                break;
            case 65522:
                message = "帧格式错";
                break;
            case 65523:
                message = "帧LRC校验错";
                break;
            case 65524:
                message = "帧CMD错";
                break;
            default:
                message = "读卡器错误";
        }

        return message;
    }

    protected void onInfo(String bytearray) {

    }
}
