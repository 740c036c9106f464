/*
 * xUtils table row marking that one day of band history was uploaded for a user. The two-argument
 * constructor builds the primary key as date + "_" + userId, so saving the same day for the same
 * user again hits the same row.
 */
package cn.welviren.club.bean.band;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 已上传的手环历史数据 日期 (yyyy-MM-dd)，每个用户每天一条
 */
@Table(name = "sunpig_band_data_up_record")
public class BandDataUpRecordBean {
    @Column(name = "recordKey", isId = true, autoGen = false)
    public String recordKey;            //日期_用户
    @Column(name = "date")
    public String date;                 //上传成功的日期
    @Column(name = "userId")
    public String userId;

    /**
     * xUtils uses this no-arg constructor when it builds rows read from the table.
     */
    public BandDataUpRecordBean() {
    }

    public BandDataUpRecordBean(String date, String userId) {
        this.date = date;
        this.userId = userId;
        this.recordKey = date + "_" + userId;
    }
}
