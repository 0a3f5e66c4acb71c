/*
 * Checks LunarCalendar on fixed years: the leap month (0 when there is none), solarToLunar's
 * result of year, month, day and a leap flag that is 1 inside a leap month, and month lengths.
 */
package com.meizu.common.lunar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The lunar calendar's leap months, month lengths and dates. */
public class LunarCalendarTest {
    @Test
    public void leapMonthsMonthLengthsAndDates() {
        assertEquals(2, LunarCalendar.getLeapMonth(2023));
        assertEquals(4, LunarCalendar.getLeapMonth(2020));
        assertEquals(0, LunarCalendar.getLeapMonth(2024));
        assertArrayEquals(new int[]{2023, 1, 1, 0}, LunarCalendar.solarToLunar(2023, 1, 22));
        assertArrayEquals(new int[]{2023, 2, 1, 1}, LunarCalendar.solarToLunar(2023, 3, 22));
        // The day before the lunar new year maps to day 30 of the previous lunar year's twelfth
        // month, which agrees with that month's length checked below.
        assertArrayEquals(new int[]{2022, 12, 30, 0}, LunarCalendar.solarToLunar(2023, 1, 21));
        assertEquals(29, LunarCalendar.daysInMonth(2023, 1, false));
        assertEquals(29, LunarCalendar.daysInMonth(2023, 2, true));
        assertEquals(30, LunarCalendar.daysInMonth(2022, 12, false));
    }
}
