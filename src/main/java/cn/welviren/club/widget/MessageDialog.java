/*
 * Adapts the inherited GzNorDialog into a chainable builder. Each method forwards to one of the
 * parent's calls (title, msg, input, btnCancel, btnOk, btnOkOfInput or play) and returns this. The
 * alias methods fall into groups that each end in one base method: message, negative or positive.
 * A behaviour change for a group therefore belongs in its base method. show hands off to play and
 * is meant to be the last call in a chain.
 */
package cn.welviren.club.widget;

import android.content.Context;

import cn.welviren.club.callback.GzDialogClickListener;
import cn.welviren.club.callback.GzDialogInputClickListener;

/**
 * 提示框: 标题、正文 (或输入框)、左右两个按钮. 就是 GzNorDialog, 这里是各页面用的另一套方法名:
 * title/setTitle, message/setMessage/content, negative/setNegative/setNegativeButton/negativeButton,
 * positive/setPositive/setPositiveButton/positiveButton, show().
 * 左按钮文字为空时只显示右按钮; 按钮没有监听时点了就关闭.
 */
public class MessageDialog extends GzNorDialog {

    public MessageDialog(Context context) {
        super(context);
    }

    /**
     * with, create, attach and instance behave the same: each builds a new dialog.
     */
    public static MessageDialog with(Context context) {
        return new MessageDialog(context);
    }

    public static MessageDialog create(Context context) {
        return new MessageDialog(context);
    }

    public static MessageDialog attach(Context context) {
        return new MessageDialog(context);
    }

    public static MessageDialog instance(Context context) {
        return new MessageDialog(context);
    }

    /**
     * Overridden to narrow the return type to MessageDialog, so a chain keeps access to the
     * methods below.
     */
    @Override
    public MessageDialog title(CharSequence titleText) {
        super.title(titleText);
        return this;
    }

    public MessageDialog setTitle(CharSequence titleText) {
        return title(titleText);
    }

    /**
     * message is the base for setMessage, setMessageRes and content. The int overloads take a
     * string resource id.
     */
    public MessageDialog message(CharSequence msg) {
        msg(msg);
        return this;
    }

    public MessageDialog message(int strId) {
        msg(strId);
        return this;
    }

    public MessageDialog setMessage(CharSequence msg) {
        return message(msg);
    }

    public MessageDialog setMessage(int strId) {
        return message(strId);
    }

    public MessageDialog setMessageRes(int strId) {
        return message(strId);
    }

    public MessageDialog content(CharSequence msg) {
        return message(msg);
    }

    /** 输入框代替正文, maxSize 为最多字数. 用 positiveButton(text, GzDialogInputClickListener) 取输入. */
    public MessageDialog inputHint(String hint, int maxSize) {
        input(hint, maxSize);
        return this;
    }

    /**
     * negative is the base for the three negative aliases and maps to the parent's cancel button,
     * the left one.
     */
    public MessageDialog negative(CharSequence text, GzDialogClickListener listener) {
        btnCancel(text, listener);
        return this;
    }

    public MessageDialog setNegative(CharSequence text, GzDialogClickListener listener) {
        return negative(text, listener);
    }

    public MessageDialog setNegativeButton(CharSequence text, GzDialogClickListener listener) {
        return negative(text, listener);
    }

    public MessageDialog negativeButton(CharSequence text, GzDialogClickListener listener) {
        return negative(text, listener);
    }

    /**
     * positive is the base for its aliases and maps to the parent's OK button. The positiveButton
     * overload that takes a GzDialogInputClickListener uses a different parent method.
     */
    public MessageDialog positive(CharSequence text, GzDialogClickListener listener) {
        btnOk(text, listener);
        return this;
    }

    public MessageDialog setPositive(CharSequence text, GzDialogClickListener listener) {
        return positive(text, listener);
    }

    public MessageDialog setPositiveButton(CharSequence text, GzDialogClickListener listener) {
        return positive(text, listener);
    }

    public MessageDialog positiveButton(CharSequence text, GzDialogClickListener listener) {
        return positive(text, listener);
    }

    /** 输入框的确定按钮: 关闭对话框后把输入交给 listener. */
    public MessageDialog positiveButton(CharSequence text, GzDialogInputClickListener listener) {
        btnOkOfInput(text, listener);
        return this;
    }

    /**
     * Displays the dialog through the parent's play; chain all configuration before this call.
     */
    public void show() {
        play();
    }
}
