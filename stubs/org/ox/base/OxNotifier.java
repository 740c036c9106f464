/* Stand-in for the carriers' one-key login SDK (org.ox.base.OxNotifier): receives the SDK's action results. */
package org.ox.base;

public interface OxNotifier {

    void onActionResult(OxRequestResult result);

}
