package cn.welviren.club.fragment.ranking;

import e.j.a.j.e_2;

public interface IFmRankingSubView {

    void onLoaded(e_2<String> response);

    /**
     * err carries the same text the presenter logs on failure.
     */
    void onLoadFailed(String err);


}
