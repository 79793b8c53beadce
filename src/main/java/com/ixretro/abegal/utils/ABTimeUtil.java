/*
 * Stateless static helpers that convert between time strings, epoch milliseconds, Date and
 * Calendar values, and day or month boundaries, and that build GMT/UTC offset labels. Each method
 * creates its own SimpleDateFormat or Calendar, so no formatter instance is shared between calls
 * or threads; the pattern constants are meant to be passed in as those formatters' patterns. Parse
 * failures are caught and replaced by a per-method fallback (0, -1, an empty string, the input
 * itself or the current time), so a caller must know which fallback a given method uses.
 * getCurrentTimeZone and getCurrentUTCTimeZone both delegate offset formatting to
 * createGmtOffsetString, which uses appendNumber for zero padding.
 */
package com.ixretro.abegal.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ABTimeUtil {

    /**
     * yyyy-MM-dd
     */
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    /**
     * yyyy-MM-dd HH:mm
     */
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    /**
     * yyyyMMddHHmmss
     */
    public static final String YYYY_MM_DD_HH_MM_SS_RF = "yyyyMMddHHmmss";

    /**
     * yyyyMMdd
     */
    public static final String YYYY_MM_DD_RF = "yyyyMMdd";

    /**
     * yyyy
     */
    public static final String YYYY = "yyyy";

    /**
     * MM
     */
    public static final String MM = "MM";

    /**
     * dd
     */
    public static final String DD = "dd";

    /**
     * MM-dd
     */
    public static final String MM_DD = "MM-dd";

    /**
     * MM月dd日
     */
    public static final String MM_DD_ZH = "MM月dd日";

    /**
     * HH
     */
    public static final String HH_RF = "HH";

    /**
     * mm format
     */
    public static final String MM_RF = "mm";

    /**
     * HH:mm
     */
    public static final String HH_MM = "HH:mm";
    /**
     * HH mm format
     */
    public static final String HH_MM_RF = "HHmm";

    /**
     * HH:mm:ss
     */
    public static final String HH_MM_SS = "HH:mm:ss";
    /**
     * HHmmss
     */
    public static final String HH_MM_SS_RF = "HHmmss";

    /**
     * yyyy-MM
     */
    public static final String YYYY_MM = "yyyy-MM";

    /**
     * yyyy.MM
     */
    public static final String YYYY_MM_P = "yyyy.MM";

    /**
     * @param ms 秒
     * @return hh:mm:ss
     */

    public static String second2Time(int ms) {
        // Takes a count of seconds and expects it to be non-negative. Under a minute the result is
        // 00:ss. Under an hour it is mm:ss with no hour field. Otherwise it is HH:mm:ss, where
        // hours are not capped at 24 and gain a third digit from 100 hours on.
        String time = "";
        if (ms < 10) {
            time = "00:0" + ms;
        } else {
            if (ms < 60) {
                time = "00:" + ms;
            } else {
                // Example: 125 gives minutes 2 and second 5, formatted as 02:05.
                if (ms < 60 * 60) {
                    int minutes = ms / 60;
                    int second = ms - minutes * 60;
                    if (minutes < 10) {
                        if (second < 10) {
                            time = "0" + minutes + ":0" + second;
                        } else {
                            time = "0" + minutes + ":" + second;
                        }
                    } else {
                        if (second < 10) {
                            time = minutes + ":0" + second;
                        } else {
                            time = minutes + ":" + second;
                        }
                    }
                } else {
                    // Example: 3725 gives hours 1, tmpSeconds 125, minutes 2 and second 5,
                    // formatted as 01:02:05.
                    int hours = ms / 3600;
                    int tmpSeconds = ms - hours * 3600;
                    int minutes = tmpSeconds / 60;
                    int second = ms - hours * 3600 - minutes * 60;
                    if (hours < 10) {
                        if (minutes < 10) {
                            if (second < 10) {
                                time = "0" + hours + ":0" + minutes + ":0" + second;
                            } else {
                                time = "0" + hours + ":0" + minutes + ":" + second;
                            }
                        } else {
                            if (second < 10) {
                                time = "0" + hours + ":" + minutes + ":0" + second;
                            } else {
                                time = "0" + hours + ":" + minutes + ":" + second;
                            }
                        }
                    } else {
                        // hours 大于等于10
                        if (minutes < 10) {
                            if (second < 10) {
                                time = hours + ":0" + minutes + ":0" + second;
                            } else {
                                time = hours + ":0" + minutes + ":" + second;
                            }
                        } else {
                            if (second < 10) {
                                time = hours + ":" + minutes + ":0" + second;
                            } else {
                                time = hours + ":" + minutes + ":" + second;
                            }
                        }
                    }
                }
            }
        }
        return time;
    }

    /**
     * @param str           字符串时间
     * @param timestampFmtStr 格式化
     * @return 对应时间戳
     */
    public static long string2LongTime(String str, String timestampFmtStr) {
        // Stays 0 when parsing fails, so an unparseable string cannot be told apart from the
        // epoch; string2Millis uses -1 for the same case.
        long result = 0;
        // Uses the default locale, so any month or weekday names in the pattern must match the
        // device language.
        SimpleDateFormat sdf = new SimpleDateFormat(timestampFmtStr, Locale.getDefault());
        try {
            Date date = sdf.parse(str);
            result = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * true 大于 false 小于等于
     *
     * @param startTime 起始时间
     * @param endTime   结束时间
     * @param fmt       格式化
     * @return boolean
     */
    public static boolean isBiggerTime(String startTime, String endTime, String fmt) {
        // The comparison is strict, so equal times give false. A string that fails to parse counts
        // as 0 and therefore compares as the epoch.
        long start = string2LongTime(startTime, fmt);
        long end = string2LongTime(endTime, fmt);
        return start - end > 0;
    }

    /**
     * @param day 时差
     * @return 对应时差时间
     */
    public static String getOldDate(Date outDate, int day) {
        SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD);
        Date date = outDate;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar is lenient by default, so the day overflows into the next month: day 30 of a
        // 31-day month plus 5 lands on day 4 of the following month. A negative day count moves
        // backwards the same way.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + day);
        date = null;
        try {
            // The round trip through yyyy-MM-dd drops the time of day; formatting the parsed
            // result again yields the same date string.
            date = sdf.parse(sdf.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(date);
    }

    /**
     * @param day 时差
     * @return 对应时差时间
     */
    public static String getOldDate(int day) {
        // Same calculation as the Date overload, but it starts from the current time.
        SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD);
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + day);
        date = null;
        try {
            date = sdf.parse(sdf.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(date);
    }

    /**
     * 获取6 月前的日期
     *
     * @param str 格式化
     * @return date
     */
    public static String getDatefrom6Month(String str) {

        SimpleDateFormat sdf = new SimpleDateFormat(str);
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // add() clamps the day to the length of the target month, so day 31 becomes day 30 when
        // six months back is a 30-day month.
        calendar.add(Calendar.MONTH, -6);// 月份减6
        Date dateB = calendar.getTime();
        return sdf.format(dateB);
    }


    /**
     * 时间戳 为 零点 毫秒
     *
     * @param time 时间戳
     * @return 时间戳 零点 毫秒
     */
    public static long getZeroClockTimestamp(long time) {
        // Subtracts the milliseconds elapsed since local midnight, using only the raw offset, so
        // daylight saving is ignored. Example: with a raw offset of 28,800,000 (8 hours), time 0
        // gives (0 + 28,800,000) % 86,400,000 = 28,800,000, so the result is -28,800,000, which is
        // local midnight eight hours before the epoch.
        return time - (time + TimeZone.getDefault().getRawOffset()) % (1000 * 60 * 60 * 24);
    }

    /**
     * 一天开始的时间戳
     * @param millTime 毫秒
     * @return 一天开始时间戳
     */
    public static long obtainDayZeroTimsStamp(long millTime) {
        // Unlike getZeroClockTimestamp, Calendar resolves midnight in the default zone with its
        // full rules, including daylight saving.
        Date now = new Date(millTime);
        long oneDayMills = 24 * 60 * 60 * 1000;
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long startTimsStamp = cal.getTimeInMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS, Locale.getDefault());
        // Logs the computed start as yyyy-MM-dd HH:mm:ss; the returned value does not depend on
        // this log call.
        ABLogUtil.LOGI(ABTimeUtil.class.getName(), "===========>        " + TimeUtils.millis2String(startTimsStamp, sdf), false);
        return startTimsStamp;
    }

    /**
     * 一天结束的时间戳
     * @param millTime 毫秒
     * @return 一天结束时间戳（毫秒）
     */
    public static long obtainDayLastTimsStamp(long millTime) {
        long oneDayMills = 24 * 60 * 60 * 1000;
        // Adds 86,400,000 minus 1 to the day's start, giving the last millisecond of a 24-hour
        // day.
        return obtainDayZeroTimsStamp(millTime) + oneDayMills - 1;
    }

    /**
     * long to date 转换
     **/
    public static String millis2String(long millis, String fmt) {

        // Formats in the default time zone and locale.
        return new SimpleDateFormat(fmt, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * String2Partten
     *
     * @param time       当前时间戳
     * @param oldPattern 之前格式化样式
     * @param dstPattern 新的格式化样式
     * @return 返回格式化之后的时间
     */
    public static String string2Partten(String time, String oldPattern, String dstPattern) {
        // Stays empty when time does not match oldPattern.
        String s = "";
        SimpleDateFormat sdfDst = new SimpleDateFormat(dstPattern, Locale.getDefault());

        SimpleDateFormat sdfSrc = new SimpleDateFormat(oldPattern, Locale.getDefault());
        try {
            s = sdfDst.format(sdfSrc.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * 默认时区的简称
     **/

    public static String obtainDefaultTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        // Passing false requests the standard-time name even while daylight saving is active; the
        // name is localized for the default locale.
        String strTz = tz.getDisplayName(false, TimeZone.SHORT);
        return strTz;
    }

    /**
     * 当前时间戳（毫秒）
     **/

    public static long obtainDefaultTime() {
        return new Date().getTime();
    }

    /**
     * 【年，月，日】
     *
     * @return int[] 0（年），1（月），2（日）
     */
    public static int[] obtainCurrentTime() {
        int[] ymd = new int[3];
        Date curDate = new Date();
        Calendar instance = Calendar.getInstance();
        instance.setTime(curDate);
        int Year = instance.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to report months 1 to 12.
        int Month = instance.get(Calendar.MONTH) + 1;
        int Day = instance.get(Calendar.DAY_OF_MONTH);
        ymd[0] = Year;
        ymd[1] = Month;
        ymd[2] = Day;
        return ymd;
    }

    /**
     * 按指定格式返回当前时间
     *
     * @return string
     */
    public static String obtainTodayTime(String fmt) {
        SimpleDateFormat sdf = new SimpleDateFormat(fmt, Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * 获得年月日
     */
    public static int[] getYMD(Date curDate) {
        int[] ymd = new int[3];
        Calendar instance = Calendar.getInstance();
        instance.setTime(curDate);
        int Year = instance.get(Calendar.YEAR);
        // Applies the same 0-based month correction as obtainCurrentTime, but to the given date in
        // the default zone.
        int Month = instance.get(Calendar.MONTH) + 1;
        int Day = instance.get(Calendar.DAY_OF_MONTH);
        ymd[0] = Year;
        ymd[1] = Month;
        ymd[2] = Day;
        return ymd;
    }

    /**
     * 获得年月日字符串
     */
    public static String getYMDStr(Date curDate) {
        StringBuilder ymd = new StringBuilder();
        Calendar instance = Calendar.getInstance();
        instance.setTime(curDate);
        int Year = instance.get(Calendar.YEAR);
        int Month = instance.get(Calendar.MONTH) + 1;
        int Day = instance.get(Calendar.DAY_OF_MONTH);
        // Month and day are not zero-padded: month 3 and day 7 appear as -3-7, unlike the
        // YYYY_MM_DD pattern.
        return ymd.append(Year).append("-").append(Month).append("-").append(Day).toString();
    }

    /**
     * 按指定格式返回当前时间
     *
     * @return string
     */
    public static String obtainCurrentItemFormat(String fmt) {
        SimpleDateFormat sdf = new SimpleDateFormat(fmt, Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * 【年，月，日，小时，分钟，秒】
     *
     * @return string yyyy-MM-dd HH:mm:ss
     */
    public static String obtainCurrentItemTime() {
        SimpleDateFormat sdf = new SimpleDateFormat(ABTimeUtil.YYYY_MM_DD_HH_MM_SS, Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Reformats any time string that matches fromFmt into HH:mm:ss. If parsing fails, it returns
     * the current time of day instead of reporting an error.
     */
    public static String obtainHoursTime(String timeStr, String fromFmt) {
        SimpleDateFormat fromSdf = new SimpleDateFormat(fromFmt, Locale.getDefault());
        SimpleDateFormat toSdf = new SimpleDateFormat(ABTimeUtil.HH_MM_SS, Locale.getDefault());
        Date date;
        try {
            date = fromSdf.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return TimeUtils.date2String(date, toSdf);
    }

    /**
     * 【年，月，日】
     *
     * @return string yyyy-MM-dd
     */
    public static String obtainAlbumFolderTime() {
        SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD, Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * 当前时区，形如 GMT+08:00
     *
     * @return string
     */
    public static String getCurrentTimeZone() {

        TimeZone tz = TimeZone.getDefault();

        String strTz = "";

        boolean isDayLight = false;
        // The daylight state is read for the current moment only.
        if (tz.useDaylightTime() && tz.inDaylightTime(new Date())) {
            isDayLight = true;
        } else {
            isDayLight = false;
        }
        if (isDayLight) {
            // The name is requested in the zh_CN locale; if that name contains GMT, it is returned
            // as is.
            strTz = tz.getDisplayName(true, TimeZone.SHORT, new Locale("zh", "CN")).trim();
        } else {
            strTz = tz.getDisplayName(false, TimeZone.SHORT, new Locale("zh", "CN")).trim();
        }

        // This value and the locale fields below are used only in the log line.
        String dayLight = tz.getDisplayName(true, TimeZone.SHORT).trim();

        if (!strTz.contains("GMT")) {
            // Otherwise the label is rebuilt from the raw offset. For example, an 8-hour raw
            // offset without daylight saving gives GMT+08:00.
            strTz = createGmtOffsetString(true, true, tz.getRawOffset(), isDayLight);
        }

        Locale locale = Locale.getDefault();

        String country = locale.getCountry();
        String language = locale.getLanguage();
        String name = locale.getDisplayName();

        ABLogUtil.LOGE("ABTimeUtil", ", strTz : " + strTz + " , isDayLight : " + (isDayLight ? "true " : " false") + " ,dayLight : " + dayLight
                + ", country : " + country + " , language : " + language + ", name : " + name, true, true);

        return strTz;
    }

    /**
     * Produces a label like UTC+08:00. The returned text is always built from the raw offset plus
     * the daylight adjustment, never from a display name.
     */
    public static String getCurrentUTCTimeZone() {
        TimeZone tz = TimeZone.getDefault();

        boolean isDayLight = false;
        if (tz.useDaylightTime() && tz.inDaylightTime(new Date())) {
            isDayLight = true;
        } else {
            isDayLight = false;
        }

        String strTz;
        if (isDayLight) {
            strTz = tz.getDisplayName(true, TimeZone.SHORT, new Locale("zh", "CN")).trim();
        } else {
            strTz = tz.getDisplayName(false, TimeZone.SHORT, new Locale("zh", "CN")).trim();
        }

        return createGmtOffsetString(false, true, tz.getRawOffset(), isDayLight);
    }

    private static String createGmtOffsetString(boolean includeGmt, boolean includeMinuteSeparator, int offsetMillis, boolean isDayLight) {
        int offsetMinutes;
        // Daylight saving is modeled as a fixed extra 60 minutes. Example: a raw offset of
        // -18,000,000 ms is -300 minutes; with daylight saving it becomes -240, which gives sign
        // '-' and then GMT-04:00.
        if (isDayLight) {
            offsetMinutes = 60 + offsetMillis / 60000;
        } else {
            offsetMinutes = offsetMillis / 60000;
        }

        char sign = '+';
        if (offsetMinutes < 0) {
            sign = '-';
            offsetMinutes = -offsetMinutes;
        }
        StringBuilder builder = new StringBuilder(9);
        if (includeGmt) {
            builder.append("GMT");
        } else {
            builder.append("UTC");
        }
        builder.append(sign);
        // Hours and minutes come from the absolute minute count, so a 330-minute offset is written
        // as 05 and 30.
        appendNumber(builder, 2, offsetMinutes / 60);
        if (includeMinuteSeparator) {
            builder.append(':');
        }
        appendNumber(builder, 2, offsetMinutes % 60);
        return builder.toString();
    }

    private static void appendNumber(StringBuilder builder, int count, int value) {
        // Left-pads with zeros up to count digits and never truncates: with count 2, value 5 gives
        // 05 and value 123 stays 123.
        String string = Integer.toString(value);
        for (int i = 0; i < count - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    /**
     * string 2 long
     *
     * @param str    str
     * @param format format
     * @return long time
     */
    public static long string2Millis(String str, String format) {
        // -1 is this method's failure result.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * UTC 时间字符串转为 yyyy-MM-dd HH:mm:ss，解析失败返回空字符串
     *
     * @param time UTC 时间
     * @return 格式化后的时间
     */
    public static String stringTZ2String(String time) {

        // Every Z in the text is replaced, so the input should hold only the trailing zone marker.
        // It must also carry milliseconds to match the pattern, as in yyyy-MM-ddTHH:mm:ss.SSSZ.
        time = time.replace("Z", " UTC");// 注意是空格+UTC
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");// 注意格式化的表达式
        // Uses the default time zone, so the instant is shown as local wall-clock time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String temp = "";
        try {
            Date d = sdf.parse(time);
            temp = format.format(d);
        } catch (Exception e) {
            // Any exception during parsing leaves temp empty. A null time fails earlier at
            // replace, outside the try block.
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * @param args args[0] UTC 时间，args[1] 转换输出格式
     * @return 默认时区的时间
     */
    public static String zeroTimeZoneToDefaultTimeZone(String... args) {

        String timeString;
        String defaultTimeFmt;
        // At least one argument is required; a null or empty first argument returns an empty
        // string.
        if (TextUtils.isEmpty(args[0])) {
            return "";
        } else {
            timeString = args[0];
        }

        // The output format is optional: a missing or empty second argument selects yyyy-MM-dd
        // HH:mm:ss.
        if (args.length == 1 || TextUtils.isEmpty(args[1])) {
            defaultTimeFmt = YYYY_MM_DD_HH_MM_SS;
        } else {
            defaultTimeFmt = args[1];
        }

        // The Z is quoted as a literal, so the digits are read as wall-clock time in the default
        // zone, and transformTime then shifts them by the zone difference. Example: in UTC+8,
        // T02:00:00.000Z parses as 02:00 local and is output as 10:00.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        try {
            Date date = sdf.parse(timeString);
            TimeZone tz = TimeZone.getDefault();
            TimeZone gmtZerotz = TimeZone.getTimeZone("GMT+0:00");
            date = transformTime(date, gmtZerotz, tz);
            String strings = new SimpleDateFormat(defaultTimeFmt, Locale.getDefault()).format(date);
            return strings;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only on a parse failure, so the input string comes back unchanged.
        return timeString;
    }


    /**
     * Moves a date by the difference between the two zones' offsets, both measured at the date's
     * own instant. Example: old zone GMT (0) and new zone UTC+8 (28,800,000) give timeOffset
     * -28,800,000, so the date moves 8 hours later. A null date yields null.
     */
    public static Date transformTime(Date date, TimeZone oldZone,
                                     TimeZone newZone) {
        Date finalDate = null;
        if (date != null) {
            int timeOffset = oldZone.getOffset(date.getTime())
                    - newZone.getOffset(date.getTime());
            finalDate = new Date(date.getTime() - timeOffset);
        }
        return finalDate;
    }

    /**
     * month is 1-based. Setting day 1 together with the month prevents the calendar's current day
     * from overflowing into the next month before the maximum is read; for example, month 2 of a
     * leap year gives 29.
     */
    public static int getDayOfMaonth(int year, int month) {
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.set(year, month - 1, 1);
        return aCalendar.getActualMaximum(Calendar.DATE);
    }

    /**
     * Shifts a yyyy.MM string by one month: oprate 0 goes back, 1 goes forward, and any other
     * value gives an empty string, as does an empty date. Years wrap, so X.01 going back gives
     * (X-1).12 and X.12 going forward gives (X+1).01. Text that does not match yyyy.MM is returned
     * unchanged by string2String, and Integer.parseInt then throws.
     */
    public static String changMonthData(int oprate, String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String time = date;
        String yearStr = string2String(time, ABTimeUtil.YYYY_MM_P, ABTimeUtil.YYYY);
        String monthStr = string2String(time, ABTimeUtil.YYYY_MM_P, ABTimeUtil.MM);
        int year = Integer.parseInt(yearStr);
        int month = Integer.parseInt(monthStr);
        String monthRes = "";
        String yearRes = "";
        String temp = "";
        if (oprate == 0) {// 减
            if (month == 1) {
                year = year - 1;
                month = 12;
                if (month < 10) {
                    yearRes = year + ".0" + month;
                } else {
                    yearRes = year + "." + month;
                }
            } else {
                month = month - 1;
                if (month < 10) {
                    yearRes = year + ".0" + month;
                } else {
                    yearRes = year + "." + month;
                }
            }
            temp = yearRes;
            return temp;
        } else if (oprate == 1) {// 加
            if (month == 12) {
                year = year + 1;
                yearRes = year + "." + "01";
            } else {
                month = month + 1;
                if (month < 10) {
                    yearRes = year + ".0" + month;
                } else {
                    yearRes = year + "." + month;
                }
            }
            temp = yearRes;
            return temp;
        }
        return temp;
    }

    public static String getDayOfWeek(String dateTime) {
        Calendar cal = Calendar.getInstance();
        // An empty string means today; a null argument throws here.
        if (dateTime.equals(""))
            cal.setTime(new Date(System.currentTimeMillis()));
        else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = null;
            try {
                date = sdf.parse(dateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // When parsing fails, the calendar keeps the current time, so today's weekday is
            // returned.
            if (date != null) {
                long time = date.getTime(); // 得到指定日期的毫秒数
                cal.setTime(new Date(time));
            }
        }

        String day = "";
        // Returns the single Chinese character for the weekday, with Sunday as 日.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                day = "日";
                break;
            case Calendar.MONDAY:
                day = "一";
                break;
            case Calendar.TUESDAY:
                day = "二";
                break;
            case Calendar.WEDNESDAY:
                day = "三";
                break;
            case Calendar.THURSDAY:
                day = "四";
                break;
            case Calendar.FRIDAY:
                day = "五";
                break;
            case Calendar.SATURDAY:
                day = "六";
                break;
            default:
                break;
        }
        return day;
    }

    public static Date getLastDay(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // Setting day 1 before the month means a current day such as 31 cannot roll into the
        // following month. The time of day stays at the current clock time.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // 设置年份
        cal.set(Calendar.YEAR, year);
        // 设置月份
        cal.set(Calendar.MONTH, month - 1);
        // 设置日历中月份的最大天数
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date date = cal.getTime();
        return date;
    }

    /**
     * Returns whole days from start to end, truncated toward zero. Any gap under one day in either
     * direction maps to 1, and a gap of one day or more backwards maps to 0. Examples: 5 hours
     * gives 1, 36 hours gives 1, 50 hours gives 2 and minus 30 hours gives 0. A parse failure also
     * gives 0.
     */
    public static long dateDiff(String startTime, String endTime, String format) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long diff = 0;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        // 获得两个时间的毫秒时间差异
        try {
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            day = diff / nd;// 计算差多少天
            // The hour, minute and second parts feed only the printed message, not the return
            // value.
            hour = diff % nd / nh;// 计算差多少小时
            min = diff % nd % nh / nm;// 计算差多少分钟
            sec = diff % nd % nh % nm / ns;// 计算差多少秒//输出结果
            System.out.println("时间相差：" + day + "天" + hour + "小时" + min + "分钟" + sec + "秒。");
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        if (day >= 1) {
            return day;
        } else if (day == 0) {
            return 1;
        }
        return 0;
    }

    /**
     * 文本日期
     *
     * @param month 时间戳
     * @param data  格式化
     * @return 格式化后的日期
     */
    public static String getDateToString(long month, String data) {

        // The long argument is an epoch millisecond timestamp, formatted in the default zone and
        // locale.
        Date d = new Date(month);
        SimpleDateFormat sf = new SimpleDateFormat(data);
        return sf.format(d);
    }

    /**
     * 文本日期
     *
     * @param source 时间字符串
     * @param data   格式化
     * @return 时间戳，解析失败时为当前时间
     */
    public static long getStringToDate(String source, String data) {

        SimpleDateFormat sdf = new SimpleDateFormat(data);
        // Prefilled with the current time, so a parse failure returns now rather than 0 or -1.
        Date date = new Date();
        long millionSeconds = date.getTime();
        try {
            date = sdf.parse(source);
            millionSeconds = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millionSeconds;
    }


    /**
     * 判断是否超过今天
     */
    public static boolean isAfterToday(int year, int month, int day) {
        // Both dates use the deprecated Date(year, month, day) constructor, so its 1900 year
        // offset and 0-based month apply equally to each and cancel out in the comparison. Today's
        // month is Calendar.MONTH + 1, so the month argument must be 1-based. Only strictly later
        // days return true.
        Date target = new Date(year, month, day);
        Calendar cal = Calendar.getInstance();
        Date today = new Date(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        if (target.after(today)) {
            System.out.println("超过了今天");
            return true;
        }
        return false;
    }

    /**
     * Any failure, including a null date or a bad pattern, returns the input string unchanged.
     */
    public static String string2String(String date, String s1, String s2) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(s1, Locale.getDefault());
            Date parse = sdf.parse(date);
            SimpleDateFormat sdf2 = new SimpleDateFormat(s2, Locale.getDefault());
            String format1 = sdf2.format(parse);
            return format1;
        } catch (Exception exception) {
            // 解析失败时返回原字符串
        }
        return date;
    }
}
