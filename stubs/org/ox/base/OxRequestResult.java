/* Stand-in for the carriers' one-key login SDK (org.ox.base.OxRequestResult): one action's result
 * (action type, its JSON data, the request's parameters). */
package org.ox.base;

public class OxRequestResult {

    private String actionType;
    private String strData;
    private Object param;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getStrData() {
        return strData;
    }

    public void setStrData(String strData) {
        this.strData = strData;
    }

    public Object getParam() {
        return param;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    @Override
    public String toString() {
        return "OxRequestResult{actionType=" + actionType + ", strData=" + strData + "}";
    }
}
