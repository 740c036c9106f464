/*
 * Builds and shows a non-cancelable alert dialog through chained calls on one wrapper: a title, a
 * body area, up to two buttons and an optional divider. The body shows one of three contents at a
 * time: the inflated message text, an EditText added by input(), or a RecyclerView added by
 * list(). Each of msg(), input() and list() hides the other two through viewsVisibility().
 * Drawables for the message are only stored by msgDrawable() and are applied in play(), which also
 * hides an empty left button before showing. Calls take effect in order, so a later body call
 * replaces an earlier one, and btnOkOfInput() needs input() to have run first.
 */
package cn.welviren.club.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.callback.GzDialogClickListener;
import cn.welviren.club.callback.GzDialogInputClickListener;
import cn.welviren.club.callback.GzNorDialogMsgViewListener;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.ViewUtils;

public class GzNorDialog {


    private static final String TAG = "GzNorDialog";
    /**
     * The wrapped dialog; every view lookup, resource string and dismiss in this class goes
     * through its context.
     */
    private Dialog dialogBuilder;
    private TextView tvTitle;
    /**
     * Container for the body; input() and list() add their views to it.
     */
    private FrameLayout viewRoot;
    private GzTextView tvMessage;
    private TextView btnLeft;
    private TextView btnRight;
    private View btnsSplitLine;
    private View splitLine;
    private RecyclerView dialogListView;
    /**
     * Created only by input(); it stays null until then, which play() and btnOkOfInput() check.
     */
    private EditText mEidtext;

    /**
     * Compound drawables and padding stored by msgDrawable() and applied to the message in play().
     */
    private Drawable mDrLeft, mDrTop, mDrRight, mDrBom;
    private int mDrPadding;


    public static GzNorDialog attach(Context context) {
        return new GzNorDialog(context);
    }


    /**
     * Inflates the fixed layout with no parent and binds its views. The dialog starts
     * non-cancelable, so back press and outside taps do nothing until cancelable(true) is called.
     */
    public GzNorDialog(Context context) {
        dialogBuilder = new Dialog(context, R.style.DialogNor);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.layout_dialog_alert_normal, null);
        tvTitle = (TextView) dialogView.findViewById(R.id.layout_dialog_nor_tv_title);
        viewRoot = (FrameLayout) dialogView.findViewById(R.id.layout_dialog_nor_view_root);
        tvMessage = (GzTextView) dialogView.findViewById(R.id.layout_dialog_nor_tv_message);
        btnLeft = (TextView) dialogView.findViewById(R.id.layout_dialog_nor_btn_left);
        btnRight = (TextView) dialogView.findViewById(R.id.layout_dialog_nor_btn_right);
        btnsSplitLine = dialogView.findViewById(R.id.layout_dialog_nor_btns_line);
        splitLine = dialogView.findViewById(R.id.layout_dialog_nor_line);
        dialogBuilder.setContentView(dialogView);
        dialogBuilder.setCancelable(false);
    }

    /**
     * Guarded against a null dialog, though the constructor always sets one.
     */
    public Context getContext() {
        return dialogBuilder == null ? null : dialogBuilder.getContext();
    }

    //是否需要检查输入框空
    private boolean isNeedCheckEdittextEmpty = false;

    /**
     * When true, btnOkOfInput() refuses an empty entry; it is off by default.
     */
    public GzNorDialog isInputNeedCheckEmpty(boolean bl) {
        isNeedCheckEdittextEmpty = bl;
        return this;
    }


    /**
     * 隐藏传入的 view, 非 TextView 的同时从 viewRoot 移除
     *
     * @param views
     */
    private void viewsVisibility(View... views) {
        // Returns at once for an empty argument list, and null entries are skipped, so callers may
        // pass fields that were never created.
        if (views.length <= 0) return;
        for (View view : views) {
            if (view != null) {
                if (view.getVisibility() != View.GONE) {
                    view.setVisibility(View.GONE);
                }
                // Only views that are not TextViews are detached. EditText extends TextView, so
                // the field from input() stays in viewRoot, hidden, and a second input() call adds
                // another one beside it.
                if (!(view instanceof TextView)) {
                    viewRoot.removeView(view);
                }
            }
        }
    }


    /**
     * 标题
     *
     * @param titleText
     * @return
     */
    public GzNorDialog title(CharSequence titleText) {
        // An empty or null title hides the title row instead of showing a blank line.
        if (!TextUtils.isEmpty(titleText)) {
            if (tvTitle.getVisibility() != View.VISIBLE)
                tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleText);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Resolves the resource through the dialog's context and delegates, so an empty string also
     * hides the title.
     */
    public GzNorDialog title(int strId) {
        title(dialogBuilder.getContext().getResources().getString(strId));
        return this;
    }


    /**
     * 文本展示区域
     *
     * @param msg
     * @return
     */
    public GzNorDialog msg(CharSequence msg, GzNorDialogMsgViewListener listener) {
        // Switches the body to text: the input field is hidden and the list is removed before the
        // text is set.
        viewsVisibility(mEidtext, dialogListView); //隐藏输入框和列表
        if (tvMessage != null) {
            // Empty text hides the message view, which leaves the body empty unless another body
            // call follows.
            if (!TextUtils.isEmpty(msg)) {
                if (tvMessage.getVisibility() != View.VISIBLE)
                    tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(msg);
            } else {
                tvMessage.setVisibility(View.GONE);
            }
        }

        // Runs after the text and visibility are set, so the listener can restyle the final
        // message view. It is called even when the message is hidden.
        if (listener != null) listener.onMsg(tvMessage);
        return this;
    }

    public GzNorDialog msg(CharSequence msg) {
        return msg(msg, null);
    }

    public GzNorDialog msg(int strId) {
        return msg(strId, null);
    }

    public GzNorDialog msg(int strId, GzNorDialogMsgViewListener listener) {
        return msg(dialogBuilder.getContext().getResources().getString(strId), listener);
    }


    public GzNorDialog btnCancel(CharSequence cancelStr, final GzDialogClickListener listener) {
        // Non-empty text shows the left button with its divider and gives the right button the
        // background for a paired layout. Empty text hides both and switches the right button to
        // its single-button background.
        if (!TextUtils.isEmpty(cancelStr)) {
            btnLeft.setVisibility(View.VISIBLE);
            btnsSplitLine.setVisibility(View.VISIBLE);
            btnLeft.setText(cancelStr);
            //右按钮设置 btn_right_bg
            btnRight.setBackgroundResource(R.drawable.selector_nor_dialog_right_btn);
        } else {
            btnLeft.setVisibility(View.GONE);
            btnsSplitLine.setVisibility(View.GONE);
            btnRight.setBackgroundResource(R.drawable.selector_nor_dialog_btnright_single);
        }
        // A supplied listener receives the dialog and the clicked view and must dismiss the dialog
        // itself; without one, the button just dismisses.
        if (listener != null) {
            btnLeft.setOnClickListener(v -> listener.onClick(dialogBuilder, v));
        } else {
            btnLeft.setOnClickListener(v -> dialogBuilder.dismiss());
        }
        return this;
    }


    /**
     * 右按钮
     */
    public GzNorDialog btnOk(CharSequence sequence, final GzDialogClickListener listener) {
        // Empty text hides the right button. As with the left button, a listener must dismiss the
        // dialog itself, while no listener means the click dismisses.
        if (TextUtils.isEmpty(sequence)) {
            btnRight.setVisibility(View.GONE);
        } else {
            btnRight.setText(sequence);
            btnRight.setVisibility(View.VISIBLE);
        }

        if (listener != null)
            btnRight.setOnClickListener(v -> listener.onClick(dialogBuilder, v));
        else
            btnRight.setOnClickListener(v -> dialogBuilder.dismiss());
        return this;
    }


    /**
     * Replaces the right button's click with one that reads the input field. input() must have
     * been called first, or this throws at once.
     */
    public GzNorDialog btnOkOfInput(CharSequence sequence, final GzDialogInputClickListener listener) {
        if (mEidtext == null)
            throw new NullPointerException("editText is must be not null!!!");
        btnRight.setText(sequence);
        btnRight.setOnClickListener(v -> {
            String inputS = mEidtext.getText().toString();
            // With the empty check on, an empty entry shows a toast and leaves the dialog open
            // with no callback.
            if (isNeedCheckEdittextEmpty && TextUtils.isEmpty(inputS)) {
                GzToastTool.instance(dialogBuilder.getContext()).show("输入不能为空!");
                return;
            }
            // The dialog is dismissed before the listener gets the text, so the listener sees a
            // closed dialog.
            dialogBuilder.dismiss();
            listener.onClickOk(inputS);
        });
        return this;
    }


    public GzNorDialog input(String mEdtextHint) {
        // A maximum of 0 means no length limit.
        return input(mEdtextHint, 0);
    }

    /**
     * 输入 editext
     *
     * @param mEdtextHint
     * @param maxSize
     * @return
     */
    public GzNorDialog input(String mEdtextHint, int maxSize) {
        // Each call creates a new field and replaces the reference; a field from an earlier call
        // is left hidden in viewRoot.
        mEidtext = new EditText(dialogBuilder.getContext());
        // Full width and a fixed 38dp height, converted to pixels for the current screen.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewUtils.dp2px(dialogBuilder.getContext(), 38));
        mEidtext.setLayoutParams(lp);
        mEidtext.setBackgroundColor(0xffffffff);
        mEidtext.setGravity(Gravity.CENTER);
        mEidtext.setTextColor(dialogBuilder.getContext().getResources().getColor(R.color.color_grey_800));
        mEidtext.setHintTextColor(dialogBuilder.getContext().getResources().getColor(R.color.color_grey_500));
        mEidtext.setTextSize(14f);
        mEidtext.setHint(mEdtextHint);
        mEidtext.setSingleLine();
        // Only a positive maxSize adds a length filter, and 0 or a negative value leaves input
        // unlimited. For example, maxSize 6 stops typing after six characters.
        if (maxSize > 0)
            mEidtext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxSize)});
        // Hides the message and removes any list, so the field is the only visible body content.
        viewsVisibility(tvMessage, dialogListView);
        if (mEidtext.getVisibility() != View.VISIBLE) {
            mEidtext.setVisibility(View.VISIBLE);
        }
        //添加 EditText 到 view_root
        viewRoot.addView(mEidtext);
        return this;
    }


    /**
     * 添加一个列表
     *
     * @param adapter
     * @return
     */
    public GzNorDialog list(RecyclerView.Adapter adapter) {
        // Removes a list from an earlier call so only one RecyclerView is attached; a new one is
        // built on each call.
        if (dialogListView != null) viewRoot.removeView(dialogListView);
        dialogListView = new RecyclerView(dialogBuilder.getContext());
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
        );
        dialogListView.setLayoutParams(lp);
        dialogListView.setLayoutManager(new LinearLayoutManager(dialogBuilder.getContext()));
        dialogListView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //隐藏 tv_msg 和 EditText
        viewsVisibility(tvMessage, mEidtext);
        if (dialogListView.getVisibility() != View.VISIBLE) {
            dialogListView.setVisibility(View.VISIBLE);
        }
        // A null adapter still adds an empty list view and still hides the message and the field.
        if (adapter != null)
            dialogListView.setAdapter(adapter);
        //添加到 viewsroot
        viewRoot.addView(dialogListView);
        return this;
    }


    public GzNorDialog cancelable(boolean b) {
        dialogBuilder.setCancelable(b);
        return this;
    }


    /**
     * Bounds are set here to each drawable's minimum size because setCompoundDrawables() in play()
     * draws with bounds already set, unlike the intrinsic-bounds variant. A null drawable leaves
     * that side empty.
     */
    public GzNorDialog msgDrawable(Drawable drLeft, Drawable drTop, Drawable drRight, Drawable drBom, int drablePadding) {
        mDrLeft = drLeft;
        mDrTop = drTop;
        mDrRight = drRight;
        mDrBom = drBom;
        mDrPadding = drablePadding;

        if (mDrLeft != null) {
            mDrLeft.setBounds(0, 0, mDrLeft.getMinimumWidth(), mDrLeft.getMinimumHeight());
        }
        if (mDrTop != null) {
            mDrTop.setBounds(0, 0, mDrTop.getMinimumWidth(), mDrTop.getMinimumHeight());
        }
        if (mDrRight != null) {
            mDrRight.setBounds(0, 0, mDrRight.getMinimumWidth(), mDrRight.getMinimumHeight());
        }
        if (mDrBom != null) {
            mDrBom.setBounds(0, 0, mDrBom.getMinimumWidth(), mDrBom.getMinimumHeight());
        }

        return this;
    }


    public GzNorDialog msgTopDr(Drawable dr) {
        // Shortcut for an icon above the message with 8dp between icon and text.
        return msgDrawable(null, dr, null, null, ViewUtils.dp2px(getContext(), 8));
    }


    /**
     * 展示
     */
    public void play() {
        // If the context is a destroyed or finishing Activity, the title, left button and body
        // content are cleared instead and nothing is shown.
        final Context context = dialogBuilder.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                title("").btnCancel("", null);
                if (mEidtext != null) mEidtext.setText("");
                else msg("");
                return;
            }
        }

        // Drawables are applied only when the message is visible, so they are skipped for an input
        // or list body or for an empty message.
        if (tvMessage != null && tvMessage.getVisibility() == View.VISIBLE) {
            tvMessage.setCompoundDrawablePadding(mDrPadding);
            tvMessage.setCompoundDrawables(mDrLeft, mDrTop, mDrRight, mDrBom);
        }
        // If btnCancel() was never called or set only whitespace, the left button and divider are
        // hidden and the right button takes its single-button background.
        if (btnLeft != null && TextUtils.isEmpty(btnLeft.getText().toString().trim()))
            btnCancel(null, null);

        // Calling play() on a dialog that is already showing does nothing. A failure while showing
        // is logged rather than thrown.
        if (!dialogBuilder.isShowing()) {
            try {
                dialogBuilder.show();
            } catch (Exception e) {
                GzLog.e(TAG, "play: 弹框异常\n" + e.getMessage());
            }
        }
    }

    /**
     * 显示/隐藏 splitLine
     *
     * @param b
     * @return
     */
    public GzNorDialog splitLine(boolean b) {
        if (splitLine != null)
            splitLine.setVisibility(b ? View.VISIBLE : View.GONE);
        return this;
    }


    /**
     * hide
     */
    public void hide() {
        // Dismisses only when showing, so calling it twice is harmless.
        if (dialogBuilder.isShowing()) dialogBuilder.dismiss();
    }

}
