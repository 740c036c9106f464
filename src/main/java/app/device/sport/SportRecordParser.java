package app.device.sport;

import com.fenvetix.platform.device.entity.SportDayRecord;
import com.landicorp.android.landibandb3sdk.bean.LDSportRecord;
import com.landicorp.android.landibandb3sdk.bean.LDStepSize;
import com.landicorp.android.landibandb3sdk.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * All parsing happens in the constructor, and the getters only return the results.
 */
public class SportRecordParser {
    private Date date;
    private List<SportDayRecord.SportSummary> items;
    private LDSportRecord record;
    private LDStepSize stepSize;

    public SportRecordParser(LDSportRecord sportRecord, LDStepSize s) {
        this.record = sportRecord;
        this.stepSize = s;
        short year = sportRecord.getYear();
        byte month = sportRecord.getMonth();
        byte day = sportRecord.getDayOfMonth();
        // The fields are zero-padded into yyyyMMdd before parsing, so year 2024, month 3 and day 7
        // become "20240307".
        date = DateUtils.parse(String.format("%04d%02d%02d", year, month, day), "yyyyMMdd");
        List<SportDayRecord.SportSummary> dst = new ArrayList();
        // items are grouped by 12, each item covering 5 minutes
        for (int i = 0; i < sportRecord.getItems().size(); i = i + 12) {
            // The last group may hold fewer than 12 items when the item count is not a multiple
            // of 12.
            List<LDSportRecord.LDSportRecordItem> subItems = sportRecord.getItems().subList(i, Math.min(i + 12, sportRecord.getItems().size()));
            int walkSteps = 0;
            int walkTime = 0;
            int walkDistance = 0;
            int runSteps = 0;
            int runTime = 0;
            int runDistance = 0;
            for (int j = 0; j < subItems.size(); j++) {
                LDSportRecord.LDSportRecordItem item = subItems.get(j);
                // A slot with 1 to 600 steps counts as walking and one above 600 counts as
                // running. Zero or negative slots add no steps, time or distance. Both multiply the
                // steps by the stride, getStepLength().
                if (item.getSteps() > 0 && item.getSteps() <= 600) {
                    walkSteps += item.getSteps();
                    walkTime += 5;
                    walkDistance += item.getSteps() * s.getStepLength();
                } else if (item.getSteps() > 600) {
                    runSteps += item.getSteps();
                    runTime += 5;
                    runDistance += item.getSteps() * s.getStepLength();
                }
            }
            SportDayRecord.SportSummary summary = new SportDayRecord.SportSummary();
            summary.setRunCount(runSteps);
            summary.setRunTime(runTime);
            // Integer division truncates, so 250 steps times a stride of 70 gives 17500, stored as
            // 175.
            summary.setRunDistance(runDistance / 100);
            summary.setWalkCount(walkSteps);
            summary.setWalkTime(walkTime);
            summary.setWalkDistance(walkDistance / 100);
            // Distance and calorie are the whole record's totals, repeated in every group's
            // summary.
            summary.setDistance(sportRecord.getDistance());
            summary.setCalorie(sportRecord.getCalorie());
            dst.add(summary);
        }
        this.items = dst;
    }

    public Date getDate() {
        return date;
    }

    public List<SportDayRecord.SportSummary> getItems() {
        return items;
    }
}
