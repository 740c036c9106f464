package cn.welviren.club.fragment.data;

import e.j.a.j.e_2;

/**
 * Every callback except onLoaded also receives the indexPost value.
 */
public interface IFmUserDataBodyView {

    void onLoaded(e_2<String> response);

    void onLoadedOther(e_2<String> response, int indexPost);

    void onLoadedUnfold(e_2<String> response, int indexPost);

    void onError(int indexPost);
}
