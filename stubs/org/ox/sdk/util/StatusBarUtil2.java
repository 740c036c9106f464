package org.ox.sdk.util;

/**
 * Stand-in for the one-key sign-in SDK's status-bar helper under its other name
 * (org.ox.sdk.util.StatusBarUtil2, not served): {@link org.ox.core.util.StatusBarUtil2}.
 */
public class StatusBarUtil2 extends org.ox.core.util.StatusBarUtil2 {
}
