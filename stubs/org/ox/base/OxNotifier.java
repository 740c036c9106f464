package org.ox.base;

/**
 * Stand-in for the one-key sign-in SDK's result listener (org.ox.base.OxNotifier, not served):
 * the SDK hands each action's result to it.
 */
public interface OxNotifier {

    void onActionResult(OxRequestResult result);
}
