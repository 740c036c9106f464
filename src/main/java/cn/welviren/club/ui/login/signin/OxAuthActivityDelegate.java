/*
 * Customises the one-key authorization screen through the OxAuthLoginActivityCallbacks hooks. When
 * the screen is created, it applies the stored orientation. Once its layout is ready, it turns two
 * parts of the agreement text into styled links and makes the title's right-hand control switch to
 * LoginBriefVCodeActivity. setScreenRotation has to be called before the screen is created for the
 * chosen orientation to apply.
 */
package cn.welviren.club.ui.login.signin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;

import org.ox.base.OxAuthLoginActivityCallbacks;
import org.ox.face.OxClientEntry;

public class OxAuthActivityDelegate extends OxAuthLoginActivityCallbacks {
    private Activity mActivity;

    /**
     * -1 is Android's unspecified orientation, so by default the system chooses.
     */
    private int screenRotation = -1;

    public OxAuthActivityDelegate(Activity activity) {
        mActivity = activity;
    }

    /**
     * On API 26 exactly, the orientation is requested on the activity given to the constructor
     * instead of the one passed in. Every other version uses the passed activity.
     */
    @Override
    public void onActivityCreated(Activity activity) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            mActivity.setRequestedOrientation(screenRotation);
        } else {
            activity.setRequestedOrientation(screenRotation);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
    }


    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onLayoutCompleted(final Activity activity, View view) {
        final TextView tvAgreement = (TextView) view.findViewById(R.id.umcsdk_login_agreement);
        SpannableString spannableString = new SpannableString(tvAgreement.getText());
        // Two link spans are cut at fixed offsets: the first runs from index 7 to length minus 13,
        // the second covers the last 12 characters. For a 40-character text that is 7..27 and
        // 28..40, which leaves index 27 unstyled. A text shorter than 20 characters would give the
        // first span an end before its start.
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both spans draw in the same color with an underline, and tapping them does
                // nothing.
                ds.setColor(Color.parseColor("#53A0FF"));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {

            }
        }, 7, spannableString.length() - 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#53A0FF"));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {

            }
        }, spannableString.length() - 12, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The transparent highlight hides the flash when a span is tapped. LinkMovementMethod is
        // what lets the spans receive taps at all.
        tvAgreement.setHighlightColor(Color.parseColor("#00000000"));
        tvAgreement.setText(spannableString);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        view.findViewById(R.id.umcsdk_text_title_right).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Opens code login and passes along the adapter's isSettingIn flag. It then closes
                // the authorization screen through the SDK, hides loading and resets the flag to
                // false, so the flag is read before it is cleared.
                mActivity.startActivity(new Intent(mActivity, LoginBriefVCodeActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("setting",
                                OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(mActivity).isSettingIn));

                OxClientEntry.finishAuthActivity();
                OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(mActivity).dismissLoading();
                OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(mActivity).setSettingIn(false);

            }
        });
    }

    @Override
    public void onLayoutError(String errorCode, Exception exception) {
        Log.e(OxAuthActivityDelegate.class.getSimpleName(), "onLayoutError: ", exception);
    }

    @Override
    public void onClickLoginListener() {

    }

    @Override
    public boolean onStartLoginLoading(Activity activity) {
        // Both loading hooks only log and return true to the SDK; no loading indicator is shown
        // here.
        Log.e("oneKeyDelegate", "onStartLoginLoading....");
        return true;
    }

    @Override
    public boolean onStopLoginLoading() {
        Log.e("oneKeyDelegate", "onStopLoginLoading....");
        return true;
    }

    /**
     * Stores the orientation that onActivityCreated applies. A later change has no effect on a
     * screen that has already been created.
     */
    public void setScreenRotation(int screenRotation) {
        this.screenRotation = screenRotation;
    }

}
