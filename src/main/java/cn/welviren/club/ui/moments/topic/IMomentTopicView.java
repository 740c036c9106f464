package cn.welviren.club.ui.moments.topic;

import e.j.a.j.e_2;

/**
 * Callbacks a topic view gets when a load succeeds or fails.
 */
public interface IMomentTopicView
{
    void onLoaded(e_2<String> response);

    void onFailed();
}
