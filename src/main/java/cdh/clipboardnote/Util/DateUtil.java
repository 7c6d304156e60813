/*
 * Date and time helpers built on the system clock in milliseconds, shared formatters, and
 * java.util.Date/Timestamp field getters. getCurrentTime is the base for the difference helpers,
 * which divide the gap by a unit and truncate toward zero. Birth helpers turn a yyMMdd string into
 * a local-time timestamp and a year-based age, and the error constants are negative so callers can
 * tell them from real results.
 */
package cdh.clipboardnote.Util;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    public static final SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM.dd(E)");
    public static final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy. MM. dd");
    public static final SimpleDateFormat simpleDateForamt3 = new SimpleDateFormat("MM.dd E");

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("a hh:mm");
    public static final SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("yy/MM/dd");

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy. MM. dd a hh:mm");

    /**
     * Negative sentinels that getTimestampFromBirth returns in place of a timestamp.
     */
    public static final long MONTH_ERROR = -2;
    public static final long DATE_ERROR = -3;
    public static final long YEAR_ERROR = -1;

    public static long getAfterTimestamp(long now, long day) {
        // Day count to milliseconds in long arithmetic, e.g. 30 days adds 2,592,000,000 ms.
        return now + (day * 24 * 3600000);
    }

    public static long getAfterTimestampFromCurrentByHour(long hour) {
        return getCurrentTime() + (hour * 3600000);
    }

    public static long getAge(long birthTimestamp) {
        Timestamp timestampNow = new Timestamp(getCurrentTime());
        Timestamp timestampBirth = new Timestamp(birthTimestamp);


        // Calendar year difference plus one, so a birth in the previous calendar year gives 2
        // whatever the month.
        return timestampNow.getYear() - timestampBirth.getYear() + 1;
    }

    public static Date getCurrentDate() {
        return Calendar.getInstance().getTime();
    }

    public static long getCurrentMonth() {
        // Date months are 0-based, so 1 is added to get 1 to 12.
        return getCurrentDate().getMonth() + 1;
    }

    public static long getCurrentTime() {
        return Calendar.getInstance().getTime().getTime();
    }

    public static String getCurrentYearMonth() {
        // Date years count from 1900, hence the offset.
        long year = getCurrentDate().getYear() + 1900;
        long month = getCurrentDate().getMonth() + 1;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(year);
        // Pads the month to two digits, e.g. month 3 gives year followed by "03".
        if (month < 10) {
            stringBuilder.append(0);
        }
        stringBuilder.append(month);

        return stringBuilder.toString();
    }

    public static long getDiffDay(long now) {
        long currentTimestamp = getCurrentTime();

        long diffTimestamp = currentTimestamp - now;

        // Positive for past timestamps; integer division truncates, so 36 hours ago gives 1 and 36
        // hours ahead gives -1.
        return diffTimestamp / (1000 * 60 * 60 * 24);

    }

    public static long getDiffDayAbs(long now) {
        long currentTimestamp = getCurrentTime();

        long diffTimestamp = now - currentTimestamp;

        // Truncates before taking the absolute value, so 36 hours either way gives 1.
        return Math.abs(diffTimestamp / (1000 * 60 * 60 * 24));

    }

    public static long getDiffHourFromParameter(long timestamp) {
        long currentTimestamp = getCurrentTime();

        long diffTimestamp = timestamp - currentTimestamp;

        // Future timestamps give positive whole hours, truncated, e.g. 90 minutes ahead gives 1.
        return diffTimestamp / (1000 * 60 * 60);

    }

    public static String getDiffMinOrHour(long now) {
        long currentTimestamp = getCurrentTime();

        long diffTimestamp = currentTimestamp - now;
        diffTimestamp = diffTimestamp / 1000;

        // Anything under a minute, including future times with a negative gap, shows as 0 minutes.
        if (diffTimestamp < 60) {
            return 0 + InfonoteApplication.getContext().getString(R.string.ago_minute);
        }

        diffTimestamp = diffTimestamp / 60;
        if (diffTimestamp < 60) {
            return diffTimestamp + InfonoteApplication.getContext().getString(R.string.ago_minute);
        }

        // Hours are truncated, e.g. 150 minutes ago shows as 2 hours.
        diffTimestamp = diffTimestamp / 60;

        return diffTimestamp + InfonoteApplication.getContext().getString(R.string.ago_hour);

    }

    public static long getDiffSecFromCurrent(long now) {
        long currentTimestamp = getCurrentTime();

        long diffTimestamp = currentTimestamp - now;

        return diffTimestamp / 1000;

    }

    public static String getStringDate(long timestamp, String pattern) {
        // A new formatter per call, built from the given pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Timestamp((timestamp)));
    }


    public static String getStringDate(long timestamp, SimpleDateFormat pattern) {
        return pattern.format(new Timestamp((timestamp)));
    }

    public static long getTimestampFromBirth(String birthday) {
        //111111

        Date date = DateUtil.getCurrentDate();

        // Expects at least six digits in yyMMdd order; shorter or non-numeric input throws from
        // substring or Integer.valueOf.
        int birthYearInt = Integer.valueOf(birthday.substring(0, 2));
        int birthMonthInt = Integer.valueOf(birthday.substring(2, 4));
        int birthDateInt = Integer.valueOf(birthday.substring(4, 6));

        int birthday4Y;


        // getYear() counts from 1900, so if it is 124 the cutoff is 25: "24" becomes 2024 and "25"
        // becomes 1925.
        if (birthYearInt < date.getYear() - 99) {
            birthday4Y = birthYearInt + 2000;
        } else {
            birthday4Y = birthYearInt + 1900;
        }

        int nowYear = date.getYear();

        if (birthMonthInt < 1 || birthMonthInt > 12) {
            return MONTH_ERROR;
        }
        // Day is checked only against 1 to 31, not against the length of the month.
        if (birthDateInt < 1 || birthDateInt > 31) {
            return DATE_ERROR;
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based; the time of day stays at the current time.
        calendar.set(birthday4Y, birthMonthInt - 1, birthDateInt);
        return calendar.getTimeInMillis();
    }

    public static long getTodayTimestamp() {
        Calendar calendar = Calendar.getInstance();
        Timestamp timestamp = new Timestamp(getCurrentTime());
        // Resets to the start of the current local day.
        calendar.set(
                timestamp.getYear() + 1900,
                timestamp.getMonth(),
                timestamp.getDate(),
                0, 0, 0);
        // Clearing milliseconds makes the result an exact midnight value.
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    public static long getTodayTimestampSec() {
        Calendar calendar = Calendar.getInstance();
        Timestamp timestamp = new Timestamp(getCurrentTime());
        calendar.set(
                timestamp.getYear() + 1900,
                timestamp.getMonth(),
                timestamp.getDate(),
                0, 0, 0);

        // Seconds since the epoch for local midnight; milliseconds are not cleared here before
        // dividing.
        return calendar.getTimeInMillis() / 1000;
    }

}
