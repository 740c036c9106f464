/*
 * Plain Dialog tied to a Context; it adds nothing beyond the constructor.
 */
package cn.welviren.club.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 操作提示弹框 (FmHome_Near 定位成功后关闭它)
 */
public class ActionDialogBuilder extends Dialog {

    public ActionDialogBuilder(Context context) {
        super(context);
    }
}
