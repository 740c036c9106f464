package cn.welviren.club.ui.home.review;

import e.j.a.j.e_2;

/**
 * Callbacks the presenter uses to report a review-list load. onListLoaded receives the response
 * before Gson parsing.
 */
public interface ICommentsDetailView
{
    void onFailed(String msg);

    void onListLoaded(e_2<String> response);
}
