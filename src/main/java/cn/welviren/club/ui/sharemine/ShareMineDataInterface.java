package cn.welviren.club.ui.sharemine;

import e.j.a.j.e_2;

public interface ShareMineDataInterface {
    void getSareDataList(e_2<String> response);
}
