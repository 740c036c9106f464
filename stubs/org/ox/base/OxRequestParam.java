package org.ox.base;

/**
 * Stand-in for the one-key sign-in SDK's request (org.ox.base.OxRequestParam, not served): an
 * action type and its JSON data.
 */
public class OxRequestParam {
    private String actionType;
    private String strData;

    public OxRequestParam() {
    }

    public OxRequestParam(String actionType, String strData) {
        this.actionType = actionType;
        this.strData = strData;
    }

    public String getActionType() {
        return actionType;
    }

    public String getStrData() {
        return strData;
    }
}
