package com.meizu.common.lunar;

import com.ibm.icu.util.ChineseCalendar;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.icu.util.TimeZone;

/**
 * The Chinese lunar calendar, over ICU's ChineseCalendar. A lunar year is numbered by the
 * Gregorian year it begins in; months are 1 to 12, a leap month repeating the number of the month
 * before it.
 */
public final class LunarCalendar {
    /** ICU counts Chinese years from 2637 BC. */
    private static final int EXTENDED_YEAR_OFFSET = 2637;

    /**
     * Static helpers only; never instantiated.
     */
    private LunarCalendar() {
    }

    /**
     * Each call gets a fresh calendar, so no state is shared between calls. Clearing it keeps the
     * current time from filling fields that are left unset.
     */
    private static ChineseCalendar calendar() {
        ChineseCalendar calendar = new ChineseCalendar(TimeZone.GMT_ZONE);
        calendar.clear();
        return calendar;
    }

    /** The lunar date of a Gregorian date: {year, month, day, 1 for a leap month else 0}. */
    public static int[] solarToLunar(int year, int month, int day) {
        // GMT on both sides, so a date's midnight is the same instant for the Gregorian and the
        // lunar calendar.
        GregorianCalendar solar = new GregorianCalendar(TimeZone.GMT_ZONE);
        solar.clear();
        // Calendar months count from 0.
        solar.set(year, month - 1, day);
        ChineseCalendar lunar = calendar();
        lunar.setTimeInMillis(solar.getTimeInMillis());
        // The year is the extended year less the offset. A lunar year that begins in 2024 has
        // extended year 4661, and 4661 - 2637 = 2024.
        return new int[]{lunar.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET,
                lunar.get(ChineseCalendar.MONTH) + 1, lunar.get(ChineseCalendar.DAY_OF_MONTH),
                lunar.get(ChineseCalendar.IS_LEAP_MONTH)};
    }

    /** The leap month of the lunar year (the number it repeats), 0 when it has none. */
    public static int getLeapMonth(int year) {
        ChineseCalendar lunar = monthStart(year, 1, false);
        // A lunar year has at most 13 months. The loop also stops once adding a month has moved
        // into the next year.
        for (int i = 0; i < 13; i++) {
            if (lunar.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET != year) {
                break;
            }
            if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
                return lunar.get(ChineseCalendar.MONTH) + 1;
            }
            lunar.add(ChineseCalendar.MONTH, 1);
        }
        return 0;
    }

    /** The days of a lunar month, 29 or 30. */
    public static int daysInMonth(int year, int month, boolean leap) {
        // The count comes from ICU's month length, so a leap month and the month it repeats are
        // looked up separately.
        return monthStart(year, month, leap).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    private static ChineseCalendar monthStart(int year, int month, boolean leap) {
        ChineseCalendar lunar = calendar();
        lunar.set(ChineseCalendar.EXTENDED_YEAR, year + EXTENDED_YEAR_OFFSET);
        lunar.set(ChineseCalendar.MONTH, month - 1);
        lunar.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
        lunar.set(ChineseCalendar.DAY_OF_MONTH, 1);
        // Forces ICU to resolve the fields now, so later get and add calls read the resolved first
        // day.
        lunar.getTimeInMillis();
        return lunar;
    }
}
