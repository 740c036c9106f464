/*
 * Builds zero-padded clock-time and calendar-date strings from integer fields.
 */
package app.time;

public final class TimeFormatter {
    /**
     * Pads single digits and always adds zero seconds, so formatTime(7, 5) gives "07:05:00".
     * Negative values also take the padding branch, so -1 becomes "0-1".
     */
    public static String formatTime(int hour, int minite) {
        StringBuilder sb = new StringBuilder();
        if (hour <= 9) {
            sb.append("0" + hour);
        } else {
            sb.append(hour);
        }
        sb.append(":");
        if (minite <= 9) {
            sb.append("0" + minite);
        } else {
            sb.append(minite);
        }
        sb.append(":00");
        return sb.toString();
    }

    /**
     * The year is not padded. Month and day are, so formatDate(5, 3, 9) gives "5-03-09".
     */
    public static String formatDate(int year, int month, int date) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(year));
        if (month <= 9) {
            sb.append("-0" + month);
        } else {
            sb.append("-" + month);
        }
        if (date <= 9) {
            sb.append("-0" + date);
        } else {
            sb.append("-" + date);
        }
        return sb.toString();
    }
}
