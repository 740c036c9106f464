/*
 * Answers each theme getter with a constant, so every reader gets the same page whatever the host
 * configured. privacyState is the one stored value, false until setPrivacyState changes it. The
 * clause format has no %s and the user clause list is empty, so no user clause is ever placed in
 * the agreement line.
 */
package org.ox.base;

import android.graphics.Color;

/**
 * Stand-in for the one-key sign-in SDK's auth-page theme (org.ox.base.OxLoginThemeConfig, not
 * served): the values the auth page reads, at the SDK's plain defaults (0 = not set, full-screen
 * page, dark text on white). Only the privacy check can be changed, as the page does.
 */
public class OxLoginThemeConfig {
    private boolean privacyState = false;

    public int getAuthWindowModel() {
        return 0;
    }

    public int getLoginDialogLayoutResId() {
        return 0;
    }

    public int getAuthBgLandResId() {
        return 0;
    }

    public int getDialogWindowBgResId() {
        return 0;
    }

    public int getAuthBackgroundResId() {
        return 0;
    }

    public boolean isSetNavColor() {
        return false;
    }

    public int getNavColor() {
        return Color.WHITE;
    }

    public String getNavText() {
        return null;
    }

    public boolean isSetNavTextColor() {
        return false;
    }

    public int getNavTextColor() {
        return Color.BLACK;
    }

    public int getNavReturnImgResId() {
        return 0;
    }

    public int getLogoImgResId() {
        return 0;
    }

    public int getLogoWidth() {
        return 0;
    }

    public int getLogoHeight() {
        return 0;
    }

    public boolean isLogoHidden() {
        return false;
    }

    public boolean isSetNumberColor() {
        return false;
    }

    public int getNumberColor() {
        return Color.BLACK;
    }

    public int getNumberSize() {
        return 0;
    }

    public String getLoginBtnText() {
        return null;
    }

    public boolean isSetLoginBtnTextColor() {
        return false;
    }

    public int getLoginBtnTextColor() {
        return Color.WHITE;
    }

    public int getLoginBtnTextSize() {
        return 0;
    }

    public int getLoginBtnBackgroundResId() {
        return 0;
    }

    public boolean isPrivacyCheckBoxHidden() {
        return false;
    }

    public int getCheckBoxButtonResId() {
        return 0;
    }

    public boolean isPrivacyState() {
        return privacyState;
    }

    public void setPrivacyState(boolean privacyState) {
        this.privacyState = privacyState;
    }

    public boolean isSetSloganTextColor() {
        return false;
    }

    public int getSloganTextColor() {
        return Color.GRAY;
    }

    public int getSloganTextSize() {
        return 0;
    }

    public boolean isSetStartActivityTransition() {
        return false;
    }

    public int getStartEnterAnim() {
        return 0;
    }

    public int getStartExitAnim() {
        return 0;
    }

    public boolean isSetFinishActivityTransition() {
        return false;
    }

    public int getFinishEnterAnim() {
        return 0;
    }

    public int getFinishExitAnim() {
        return 0;
    }

    public int getStatusBarColor() {
        return Color.WHITE;
    }

    public boolean isLightColor() {
        return true;
    }

    public int getClauseBaseColor() {
        return Color.GRAY;
    }

    public int getClauseColor() {
        return Color.BLUE;
    }

    public boolean isOperatorTermsPunctuationMarks() {
        return true;
    }

    /**
     * '?' is where the operator's clause goes, %s each user clause in order.
     */
    public String getClauseTextFormat() {
        return "登录即同意?并授权获取本机号码";
    }

    public Clause[] getUserClauseList() {
        return new Clause[0];
    }

    public float getPrivacyTextSize() {
        return 0;
    }

    public boolean isClausePageBackImgAlignParentLeft() {
        return true;
    }

    public int getClausePageBackImgParamsWidth() {
        return 0;
    }

    public int getClausePageBackImgParamsHeight() {
        return 0;
    }

    public int getClausePageBackImgResId() {
        return 0;
    }

    public int getClausePageNavColor() {
        return Color.WHITE;
    }

    public int getClausePageNavTextColor() {
        return Color.BLACK;
    }

    /**
     * One clause of the agreement line: its text as an HTML link to its page.
     */
    public static class Clause {
        private final String name;
        private final String url;

        public Clause(String name, String url) {
            this.name = name;
            this.url = url;
        }

        @Override
        public String toString() {
            return "<a href=\"" + url + "\">" + name + "</a>";
        }
    }
}
