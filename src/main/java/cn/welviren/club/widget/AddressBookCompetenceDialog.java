/*
 * Fluent builder around an Android Dialog with a custom layout. The constructor inflates the
 * layout and finds the title, message, button and separator views, each setter returns this for
 * chaining, and play() finishes the setup and shows the dialog. The message, the RecyclerView list
 * and the EditText share viewRoot and are shown one at a time: msg, list and input each hide the
 * other two through viewsVisibility. Icons passed to msgDrawable are only stored and are applied
 * in play, so they must be set before it. input must come before btnOkOfInput, which throws
 * otherwise.
 */
package cn.welviren.club.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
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

/**
 * 对 系统dialog 的简单封装
 * <p>
 * 列表使用{@link RecyclerView}，
 * {@link #splitLine}控制分割线显示
 */
public class AddressBookCompetenceDialog {

    private static final String TAG = "AddressBookCompetenceDialog";
    private TextView tvTitle;
    private FrameLayout viewRoot;
    private GzTextView tvMessage;
    private TextView btnLeft, btnRight;
    private View splitLine;
    private View btnsSplitLine;
    private RecyclerView dialogListView;
    private Drawable drLeft, drTop, drRight, drBtm;
    private int drPadding;
    private EditText editText;
    private Dialog dialogBuilder;
    private boolean isNeedCheckEdittextEmpty = false;

    public AddressBookCompetenceDialog(Context context) {
        // Starts non-cancelable with the DialogNor style; cancelable() can change this later.
        dialogBuilder = new Dialog(context, R.style.DialogNor);
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_address_book_competence_dialog, null);
        tvTitle = rootView.findViewById(R.id.layout_dialog_nor_tv_title);
        viewRoot = rootView.findViewById(R.id.layout_dialog_nor_view_root);
        tvMessage = rootView.findViewById(R.id.layout_dialog_nor_tv_message);
        btnLeft = rootView.findViewById(R.id.layout_dialog_nor_btn_left);
        btnRight = rootView.findViewById(R.id.layout_dialog_nor_btn_right);
        btnsSplitLine = rootView.findViewById(R.id.layout_dialog_nor_btns_line);
        splitLine = rootView.findViewById(R.id.layout_dialog_nor_line);
        dialogBuilder.setContentView(rootView);
        dialogBuilder.setCancelable(false);
    }

    public static AddressBookCompetenceDialog attach(Context context) {
        return new AddressBookCompetenceDialog(context);
    }

    public AddressBookCompetenceDialog title(int strId) {
        Resources resources = dialogBuilder.getContext().getResources();
        title(resources.getString(strId));
        return this;
    }

    public AddressBookCompetenceDialog title(CharSequence title) {
        // Null or empty text hides the title row instead of showing an empty line.
        if (!TextUtils.isEmpty(title)) {
            if (this.tvTitle.getVisibility() != View.VISIBLE) this.tvTitle.setVisibility(View.VISIBLE);
            this.tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        return this;
    }

    public AddressBookCompetenceDialog msg(CharSequence msg) {
        return msg(msg, null);
    }

    public AddressBookCompetenceDialog msg(int strId) {
        return msg(strId, null);
    }

    public AddressBookCompetenceDialog msg(int strId, GzNorDialogMsgViewListener msgListener) {
        Resources resources = dialogBuilder.getContext().getResources();
        return msg(resources.getString(strId), msgListener);
    }

    public AddressBookCompetenceDialog msg(CharSequence msg, GzNorDialogMsgViewListener msgListener) {
        // Hides the input and detaches the list, because the message, list and input share
        // viewRoot.
        viewsVisibility(editText, dialogListView);
        if (tvMessage != null) {
            if (!TextUtils.isEmpty(msg)) {
                if (tvMessage.getVisibility() != View.VISIBLE) tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(msg);
            } else {
                tvMessage.setVisibility(View.GONE);
            }
        }
        // The listener gets the message view even when it was just hidden, so it can apply custom
        // styling.
        if (msgListener != null) msgListener.onMsg(tvMessage);

        return this;
    }

    public AddressBookCompetenceDialog msgDrawable(Drawable drLeft, Drawable drTop
            , Drawable drRight, Drawable drBtm, int drPadding) {
        this.drLeft = drLeft;
        this.drTop = drTop;
        this.drRight = drRight;
        this.drBtm = drBtm;
        this.drPadding = drPadding;
        // setCompoundDrawables needs bounds, so each non-null icon is sized to its minimum width
        // and height.
        if (this.drLeft != null) this.drLeft.setBounds(0, 0, this.drLeft.getMinimumWidth(), this.drLeft.getMinimumHeight());
        if (this.drTop != null) this.drTop.setBounds(0, 0, this.drTop.getMinimumWidth(), this.drTop.getMinimumHeight());
        if (this.drRight != null) this.drRight.setBounds(0, 0, this.drRight.getMinimumWidth(), this.drRight.getMinimumHeight());
        if (this.drBtm != null) this.drBtm.setBounds(0, 0, this.drBtm.getMinimumWidth(), this.drBtm.getMinimumHeight());
        return this;
    }

    public AddressBookCompetenceDialog msgTopDr(Drawable drTop) {
        // Replaces all four stored icons, so any earlier left, right or bottom icon is cleared,
        // and the padding becomes 8 dp.
        return msgDrawable(null, drTop, null, null, ViewUtils.dp2px(getContext(), 8));
    }

    public AddressBookCompetenceDialog btnCancel(CharSequence btnText, GzDialogClickListener listener) {
        // Empty text gives a single-button dialog: the left button and its separator disappear,
        // and the right button switches to the single-button background.
        if (!TextUtils.isEmpty(btnText)) {
            btnLeft.setVisibility(View.VISIBLE);
            btnsSplitLine.setVisibility(View.VISIBLE);
            btnLeft.setText(btnText);
            btnRight.setBackgroundResource(R.drawable.selector_nor_dialog_right_btn);
        } else {
            btnLeft.setVisibility(View.GONE);
            btnsSplitLine.setVisibility(View.GONE);
            btnRight.setBackgroundResource(R.drawable.selector_nor_dialog_btnright_single);
        }

        // A listener receives the dialog and has to dismiss it itself; with no listener the button
        // simply dismisses.
        if (listener != null) {
            btnLeft.setOnClickListener(v -> listener.onClick(dialogBuilder, v));
        } else {
            btnLeft.setOnClickListener(v -> dialogBuilder.dismiss());
        }
        return this;
    }

    public AddressBookCompetenceDialog splitLine(boolean visible) {
        if (splitLine != null) {
            splitLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public AddressBookCompetenceDialog cancelable(boolean canceled) {
        this.dialogBuilder.setCancelable(canceled);
        return this;
    }

    public AddressBookCompetenceDialog btnOk(CharSequence btnTextRight, GzDialogClickListener l) {
        // Empty text hides the right button. Clicks follow the same rule as btnCancel: a listener
        // must dismiss the dialog itself, and no listener means a plain dismiss.
        if (TextUtils.isEmpty(btnTextRight)) {
            btnRight.setVisibility(View.GONE);
        } else {
            btnRight.setText(btnTextRight);
            btnRight.setVisibility(View.VISIBLE);
        }

        if (l != null) {
            btnRight.setOnClickListener(v -> l.onClick(dialogBuilder, v));
        } else {
            btnRight.setOnClickListener(v -> dialogBuilder.dismiss());
        }
        return this;
    }

    public AddressBookCompetenceDialog btnOkOfInput(CharSequence btnTextRight, GzDialogInputClickListener l) {
        // input() must run first, because the click handler reads the EditText that input()
        // creates.
        if (editText == null) throw new NullPointerException("editText is must be not null!!!");
        btnRight.setText(btnTextRight);
        btnRight.setOnClickListener(v -> {
            String input = editText.getText().toString();
            // When the empty check is on, blank input shows a toast and keeps the dialog open.
            // Otherwise the dialog is dismissed before the text is handed to the listener.
            if (isNeedCheckEdittextEmpty && TextUtils.isEmpty(input)) {
                GzToastTool.instance(dialogBuilder.getContext()).show("输入不能为空!");
            } else {
                dialogBuilder.dismiss();
                l.onClickOk(input);
            }
        });
        return this;
    }

    /**
     * Finishes the setup before showing: applies the stored icons, hides an unlabeled left button,
     * then shows the dialog unless it is already showing.
     */
    public void play() {
        Context context = dialogBuilder.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // For a finishing or destroyed Activity, the content is cleared and the dialog is not
            // shown.
            if (activity.isDestroyed() || activity.isFinishing()) {
                title("");
                btnCancel("", null);
                if (editText != null) editText.setText("");
                else msg("");
                return;
            }
        }
        // Icons apply only to a visible message, so a dialog that shows a list or an input ignores
        // them.
        if (tvMessage != null && tvMessage.getVisibility() == View.VISIBLE) {
            tvMessage.setCompoundDrawablePadding(drPadding);
            tvMessage.setCompoundDrawables(drLeft, drTop, drRight, drBtm);
        }

        // A left button with blank text such as "  " is hidden through btnCancel(null, null),
        // which also resets its click to a plain dismiss.
        if (btnLeft != null && TextUtils.isEmpty(btnLeft.getText().toString().trim())) {
            btnCancel(null, null);
        }
        if (!dialogBuilder.isShowing()) {
            // Any exception from show() is logged and swallowed.
            try {
                dialogBuilder.show();
            } catch (Exception e) {
                GzLog.e(TAG, "play: 弹框异常" + "\n" + e.getMessage());
            }
        }
    }

    /**
     * Dismisses only while the dialog is showing, so a second call does nothing.
     */
    public void hide() {
        if (dialogBuilder.isShowing()) dialogBuilder.dismiss();
    }

    public AddressBookCompetenceDialog list(RecyclerView.Adapter adapter) {

        // viewRoot holds only one list: any previous one is detached before a new RecyclerView
        // takes its place.
        if (dialogListView != null) viewRoot.removeView(dialogListView);

        dialogListView = new RecyclerView(dialogBuilder.getContext());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogListView.setLayoutParams(params);
        // LinearLayoutManager defaults to vertical, so the items stack like a plain list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(dialogBuilder.getContext());
        dialogListView.setLayoutManager(layoutManager);
        dialogListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewsVisibility(tvMessage, editText);
        if (dialogListView.getVisibility() != View.VISIBLE) dialogListView.setVisibility(View.VISIBLE);
        // With a null adapter the list stays empty but is still added to viewRoot.
        if (adapter != null) dialogListView.setAdapter(adapter);
        viewRoot.addView(dialogListView);

        return this;
    }

    public AddressBookCompetenceDialog input(String editTextHint) {
        return input(editTextHint, 0);
    }

    public AddressBookCompetenceDialog input(String editTextHint, int maxInputLen) {
        editText = new EditText(dialogBuilder.getContext());
        // The height is fixed at 38 dp, converted to pixels for the current screen.
        editText.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewUtils.dp2px(dialogBuilder.getContext(), 38)));
        editText.setBackgroundColor(Color.WHITE);
        editText.setGravity(Gravity.CENTER);
        editText.setTextColor(dialogBuilder.getContext().getResources().getColor(R.color.color_grey_800));
        editText.setHintTextColor(dialogBuilder.getContext().getResources().getColor(R.color.color_grey_500));
        editText.setTextSize(14);
        editText.setHint(editTextHint);
        editText.setSingleLine(); //设置为单行
        // Zero or a negative length adds no length filter.
        if (maxInputLen > 0) {
            InputFilter filter = new InputFilter.LengthFilter(maxInputLen);
            editText.setFilters(new InputFilter[]{filter});
        }

        viewsVisibility(tvMessage, dialogListView);
        if (editText.getVisibility() != View.VISIBLE) editText.setVisibility(View.VISIBLE);
        viewRoot.addView(editText);
        return this;
    }

    private void viewsVisibility(View... views) {
        if (views.length <= 0) return;
        for (View view : views) {
            if (view != null) {
                if (view.getVisibility() != View.GONE) {
                    view.setVisibility(View.GONE);
                }
                // EditText extends TextView, so the message and the input are only hidden and stay
                // in viewRoot; only the RecyclerView list is detached.
                if (!(view instanceof TextView)) viewRoot.removeView(view);
            }
        }
    }

    /**
     * Only btnOkOfInput's click handler reads this flag, and it reads it on each click, so it can
     * be set before or after that call.
     */
    public AddressBookCompetenceDialog isInputNeedCheckEmpty(boolean isNeed) {
        this.isNeedCheckEdittextEmpty = isNeed;
        return this;
    }

    public Context getContext() {
        if (this.dialogBuilder == null) return null;
        return this.dialogBuilder.getContext();
    }
}
