/*
 * Drives the month column of a CustomTimePicker date picker over twelve solar months starting at
 * the current month, or the matching lunar months. updateRange fixes the range. In lunar mode it
 * splits the range into items from the start lunar year and items from the end lunar year, counts
 * a leap month as its own item, and stores the total in picker.monthCount. getItemText labels each
 * scroll position, bindView and getCurrentValue turn a position back into a year and month, and
 * updateSelection clamps the day column to the range. The column reads and writes picker fields
 * directly, such as currentYear, currentMonth, currentDay, isLunar and dayColumn.
 */
package com.meizu.common.widget;

import android.text.format.DateUtils;
import android.view.View;

import com.meizu.common.R;
import com.meizu.common.StringIds;
import com.meizu.common.lunar.LunarCalendar;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择控件一列的抽象
 */
class DatePickerColumn
        implements TextItemProvider {
    private int[] startDate;
    private int[] endDate;
    private int[] startDateParts;
    private int[] endDateParts;
    /**
     * Month items from the lunar start year and from the lunar end year; endMonthSpan is 0 when
     * both ends fall in one lunar year. Their sum is picker.monthCount, and an item offset below
     * startMonthSpan belongs to the start year.
     */
    private int startMonthSpan;
    private int endMonthSpan;
    /**
     * Leap month number of the lunar start or end year from LunarCalendar.getLeapMonth, with 0
     * meaning none; it is only set when the range spans two lunar years.
     */
    private int startLeapMonth;
    private int endLeapMonth;
    /**
     * Padded item count computed by setup and passed on to the scroll view.
     */
    private int totalItems;
    /**
     * Holds the selectedBackgroundId argument of setup and forwards it unchanged to the scroll
     * view.
     */
    private int selectedPadding;
    private ScrollTextView scrollView;
    private String[] monthNames;
    final CustomTimePicker picker;

    public DatePickerColumn(CustomTimePicker picker, ScrollTextView scrollView) {
        this.picker = picker;

        // solar dates: [0] year, [1] month, [2] day
        this.startDate = new int[4];
        this.endDate = new int[4];
        // start/end date as lunar date
        this.startDateParts = new int[4];
        this.endDateParts = new int[4];

        this.scrollView = scrollView;
        this.monthNames = loadMonthNames();

        updateRange();
    }

    /**
     * 更新日期滚动范围
     */
    private void updateRange() {
        // The range always starts today: the shared picker calendar is reset to the current time
        // and read back with a 1-based month.
        picker.calendar.setTimeInMillis(System.currentTimeMillis());
        this.startDate[0] = picker.calendar.get(Calendar.YEAR);
        this.startDate[1] = picker.calendar.get(Calendar.MONTH) + 1;
        this.startDate[2] = picker.calendar.get(Calendar.DAY_OF_MONTH);
        this.startDate[3] = 0;

        // The end is the last day of the month before the start month, one year later, so the
        // range holds twelve solar months. For example, start month 3 ends on the last day of
        // month 2 of the next year, while start month 1 ends on month 12 of the same year.
        this.endDate[0] = this.startDate[1] == 1 ? this.startDate[0] : this.startDate[0] + 1;
        this.endDate[1] = this.startDate[1] - 1 <= 0 ? 12 : this.startDate[1] - 1;
        this.endDate[2] = picker.getDaysInMonth(this.endDate[0], this.endDate[1], false);
        this.endDate[3] = 0;

        // The lunar arrays are read as [0] year, [1] month and [2] day, and [3] equal to 1 is
        // treated as being in that year's leap month.
        this.startDateParts = LunarCalendar.solarToLunar(this.startDate[0], this.startDate[1], this.startDate[2]);
        this.endDateParts = LunarCalendar.solarToLunar(this.endDate[0], this.endDate[1], this.endDate[2]);

        // When both ends share a lunar year, the span is the inclusive month difference and there
        // are no end-year items.
        if (this.startDateParts[0] == this.endDateParts[0]) {
            this.startMonthSpan = this.endDateParts[1] - this.startDateParts[1] + 1;
            this.endMonthSpan = 0;
            picker.monthCount = this.startMonthSpan + this.endMonthSpan;
        } else {
            // start
            this.startMonthSpan = 12 - this.startDateParts[1] + 1;
            this.startLeapMonth = LunarCalendar.getLeapMonth(this.startDateParts[0]);
            if (this.startLeapMonth != 0) {
                if (this.startDateParts[1] < this.startLeapMonth
                        || this.startLeapMonth == this.startDateParts[1] && this.startDateParts[3] != 1) {
                    ++this.startMonthSpan;
                }
            }

            // The end year contributes months 1 to its end month, plus the leap month when it lies
            // before the end month or the end is the leap month itself. For example, end month 9
            // with leap month 6 gives 10 items.
            this.endMonthSpan = this.endDateParts[1];
            // end
            this.endLeapMonth = LunarCalendar.getLeapMonth(this.endDateParts[0]);
            if (this.endLeapMonth != 0) {
                if (this.endDateParts[1] > this.endLeapMonth
                        || this.endDateParts[1] == this.endLeapMonth && this.endDateParts[3] == 1) {
                    ++this.endMonthSpan;
                }
            }

            picker.monthCount = this.startMonthSpan + this.endMonthSpan;
        }
    }

    /**
     * 载入月份名称列表
     */
    private String[] loadMonthNames() {
        String[] result = null;
        Locale currentLocale = Locale.getDefault();

        // Month names are cached on the picker together with the locale they were built for, and
        // the fast path reuses them without locking while the locale is unchanged.
        if (currentLocale.equals(picker.monthNameLocale) && picker.monthNames != null) {
            result = picker.monthNames;
        } else {
            synchronized (picker.monthNameLock) {
                // The locale is checked again under the lock, so only one thread rebuilds the
                // cache after a locale change.
                if (!currentLocale.equals(picker.monthNameLocale)) {
                    picker.monthNames = new String[12];
                    for (int i = 0; i < 12; ++i) {
                        picker.monthNames[i] = DateUtils.getMonthString(i, DateUtils.LENGTH_MEDIUM);
                    }

                    // When the medium month names begin with a digit, they are replaced by the
                    // plain numbers 1 to 12.
                    if (picker.monthNames[0].startsWith("1")) {
                        for (int i = 0; i < picker.monthNames.length; ++i) {
                            picker.monthNames[i] = String.valueOf(i + 1);
                        }
                    }
                    picker.monthNameLocale = currentLocale;
                }
            }

            result = picker.monthNames;
        }

        return result;
    }

    /**
     * 获取农历月显示文字
     * @param month 农历月索引（含闰月）
     * @param year 农历年
     */
    private String getLunarMonthName(int month, int year) {
        String monthName = null;
        // month is a slot index that counts the leap month. It is reduced modulo 13 first, and a
        // slot beyond the last one for this year yields null.
        month %= 13;

        int lunarLeapMonth = LunarCalendar.getLeapMonth(year);
        if ((lunarLeapMonth == 0) ? (month < 12) : (month < 13)) {
            String[] lunarMonths = this.picker.getResources().getStringArray(R.array.mc_custom_time_picker_lunar_month);
            String lunarLeapMonthStr = this.picker.getResources().getString(StringIds.mc_time_picker_leap);
            // With leap month L, slots below L name regular months directly, slot L is the leap
            // month shown as the leap prefix plus the name at index L-1, and later slots shift
            // back by one. For L = 4, slot 4 gives the prefix plus the name at index 3, and slot 5
            // gives the name at index 4.
            if (lunarLeapMonth != 0 && month > lunarLeapMonth - 1) {
                if (month == lunarLeapMonth) {
                    --month;
                    monthName = lunarLeapMonthStr + lunarMonths[month];
                } else {
                    --month;
                    monthName = lunarMonths[month];
                }
            } else {
                monthName = lunarMonths[month];
            }
        }

        return monthName;
    }

    /**
     * 获取当前月份的项的偏移量
     */
    public int getCurrentOffset() {
        // The first visibleItemCount/2 positions are blank padding, because getItemText returns an
        // empty string for them, so offset 0 is the first month of the range.
        return this.scrollView.getCurrentItem() - picker.visibleItemCount / 2;
    }

    /**
     * 获取特定位置的月份
     * @param currentDate [0]年，[1]是否闰月
     */
    public int getCurrentValue(int[] currentDate) {
        // Returns the 1-based month number of the selected item. When currentDate is non-null, it
        // stores the year in [0], and in [1] it stores 1 for a leap month item and 0 otherwise.
        int currentOffset = this.getCurrentOffset();
        int result;

        // to compute the currentDate
        if (picker.isLunar) {
            // End-year items: subtracting startMonthSpan - 1 makes the first one month 1. With end
            // leap month L, item number L + 1 is the leap month and every number above L moves
            // back one. For L = 4, number 5 reports leap month 4 and number 6 reports month 5.
            if (currentOffset >= this.startMonthSpan) {
                currentOffset -= this.startMonthSpan - 1;
                if (currentDate != null) {
                    currentDate[0] = this.endDateParts[0];
                }
                if (this.endLeapMonth != 0 && currentOffset == this.endLeapMonth + 1 && currentDate != null) {
                    // leap month
                    currentDate[1] = 1;
                } else if (currentDate != null) {
                    currentDate[1] = 0;
                }
                if (this.endLeapMonth != 0 && currentOffset > this.endLeapMonth) {
                    --currentOffset;
                }
            } else {
                // Start-year items count up from the start month, with item 0 being the start
                // month itself.
                currentOffset += this.startDateParts[1];
                if (currentDate != null) {
                    currentDate[0] = this.startDateParts[0];
                }
                if (this.startLeapMonth != 0) {
                    // When the start is on the leap month, item 0 is the leap month.
                    if (this.startDateParts[3] == 1 && currentOffset == this.startLeapMonth) {
                        // leap month
                        if (currentDate != null) {
                            currentDate[1] = 1;
                        }
                    } else if (this.startMonthSpan > 12 - this.startLeapMonth + 1 && currentOffset > this.startLeapMonth) {
                        --currentOffset;
                        // Only the item just after the regular month is the leap month.
                        if (currentDate != null) {
                            currentDate[1] = currentOffset == this.startLeapMonth ? 1 : 0;
                        }
                    } else if (currentDate != null) {
                        currentDate[1] = 0;
                    }
                } else if (currentDate != null) {
                    currentDate[1] = 0;
                }
            }

            result = currentOffset;
        } else if (currentOffset > 12 - this.startDate[1]) {
            result = currentOffset - (12 - this.startDate[1]);
            if (currentDate != null) {
                currentDate[0] = this.endDate[0];
                currentDate[1] = 0;
            }
        } else {
            result = currentOffset + this.startDate[1];
            if (currentDate != null) {
                currentDate[0] = this.startDate[0];
                currentDate[1] = 0;
            }
        }

        return result;
    }

    @Override
    public String getItemText(int position) {
        String result;

        if (picker.isLunar) {
            // Lunar labels come from getLunarMonthName, so the offset is turned into a slot index
            // that counts the leap month. Positions outside the month count are blank.
            int itemOffset = position - picker.visibleItemCount / 2;
            if (itemOffset >= 0 && itemOffset <= picker.monthCount - 1) {
                int year;
                if (itemOffset >= this.startMonthSpan) {
                    // End-year slots start at 0, the first month of that year.
                    itemOffset -= this.startMonthSpan;
                    year = this.endDateParts[0];
                } else {
                    // Start-year slots begin at index start month minus 1, which is the slot of
                    // the regular start month when no leap month comes before it.
                    itemOffset += this.startDateParts[1] - 1;
                    // The month name slots count the leap month; from a start before it the items
                    // already step through that slot, from a start after it (or on it) they are
                    // one slot on.
                    if (this.startLeapMonth != 0 && (this.startDateParts[1] > this.startLeapMonth
                            || this.startDateParts[3] == 1)) {
                        ++itemOffset;
                    }
                    year = this.startDateParts[0];
                }

                result = getLunarMonthName(itemOffset, year);
            } else {
                result = "";
            }
        } else if (position >= picker.visibleItemCount / 2 && position <= picker.visibleItemCount / 2 + 11) {
            // The twelve solar positions after the padding wrap modulo 12 from the start month.
            // With start month 11, offset 2 gives index 0, the first month name.
            int month = (this.startDate[1] - 1 + position - picker.visibleItemCount / 2) % 12;
            result = this.monthNames[month];
        } else {
            result = "";
        }

        return result;
    }

    @Override
    public void bindView(View view, int oldItem, int newItem) {
        // Day count of the month shown before this change, read before currentYear and
        // currentMonth are overwritten.
        int oldContentValue = picker.getDaysInMonth(picker.currentYear, picker.currentMonth, picker.isLunar);

        int itemOffset = newItem - picker.visibleItemCount / 2;
        // Year and month are worked out as in getCurrentValue, but the leap flag is not tracked.
        // In the start year, the shift past the leap month applies only when the start is on or
        // before the regular leap month and not on the leap month.
        if (picker.isLunar) {
            if (itemOffset >= this.startMonthSpan) {
                picker.currentYear = this.endDateParts[0];
            } else {
                picker.currentYear = this.startDateParts[0];
            }
        } else if (itemOffset > 12 - this.startDate[1]) {
            picker.currentYear = this.endDate[0];
        } else {
            picker.currentYear = this.startDate[0];
        }

        if (picker.isLunar) {
            if (itemOffset >= this.startMonthSpan) {
                picker.currentMonth = itemOffset - (this.startMonthSpan - 1);
                if (this.endLeapMonth != 0 && picker.currentMonth > this.endLeapMonth) {
                    --picker.currentMonth;
                }
            } else {
                picker.currentMonth = itemOffset + this.startDateParts[1];
                if (this.startLeapMonth != 0 && this.startDateParts[1] <= this.startLeapMonth && this.startDateParts[3] != 1 && picker.currentMonth > this.startLeapMonth) {
                    --picker.currentMonth;
                }
            }
        } else if (itemOffset > 12 - this.startDate[1]) {
            picker.currentMonth = itemOffset - (12 - this.startDate[1]);
        } else {
            picker.currentMonth = itemOffset+ this.startDate[1];
        }

        int newContendValue = picker.getDaysInMonth(picker.currentYear, picker.currentMonth, picker.isLunar);
        // When the day count changes, the difference goes to the day column's removeItem; it is
        // positive when the new month is shorter.
        if (oldContentValue != newContendValue && picker.dayColumn != null) {
            newContendValue = picker.getDaysInMonth(picker.currentYear, picker.currentMonth, picker.isLunar);
            picker.dayColumn.removeItem(oldContentValue - newContendValue);
        }
        // Re-applies the day limits for the new month, using the day column's current index + 1 as
        // the day.
        this.updateSelection(picker.dayColumn.getCurrentIndex() + 1);
    }

    public void setup(TextItemProvider textItemProvider, float minVelocity,
                      int initialOffset, int maxSnapVelocity, int gravity, int selectedBackgroundId, int totalItems, boolean cyclable) {
        this.selectedPadding = selectedBackgroundId;
        // Pads the item count with gravity rounded down to an even number, plus one. For example,
        // gravity 5 and totalItems 12 give 4 + 12 + 1 = 17. The same even padding is added to
        // maxSnapVelocity.
        this.totalItems = gravity / 2 * 2 + totalItems + 1;

        this.scrollView.setData(this, minVelocity, initialOffset, maxSnapVelocity + gravity / 2 * 2, gravity, this.selectedPadding, this.totalItems, cyclable);
    }

    public void setItemHeight(int itemHeight) {
        this.scrollView.setSelectItemHeight(itemHeight);
    }

    public void scrollTo(int offset, int animationDuration) {
        // onValueSelected passes the month count first and the target item offset second. refresh
        // therefore receives the count plus twice visibleItemCount/2 and the offset plus
        // visibleItemCount/2, which matches the padding before the first month.
        this.scrollView.refresh(
                offset + picker.visibleItemCount / 2 * 2,
                animationDuration + picker.visibleItemCount / 2);
    }

    public void smoothScrollTo(int offset, int distance) {
        this.scrollView.setTextSizes(offset, distance);
    }

    /**
     * 滚动到指定值
     * @param year 年
     * @param month 月
     * @param day 日
     * @param parseMonth true：解析month为农历
     */
    public void onValueSelected(int year, int month, int day, boolean parseMonth) {
        // Negative months are ignored. parseMonth is stored as picker.isLeapMonth and, in lunar
        // mode, selects the leap copy of the month.
        if (month >= 0) {
            picker.isLeapMonth = parseMonth;
            if (picker.isLunar) {
                int targetOffest;
                // In the start year, the target moves one slot on when the leap month lies ahead
                // and the target is past it or is the leap month itself. For example, start month
                // 3 with leap month 5 and target leap month 5 scrolls to offset 6 - 3 = 3, the
                // item that getCurrentValue reads as leap month 5.
                if (year == this.startDateParts[0]) {
                    targetOffest = this.startLeapMonth != 0
                            && this.startDateParts[1] <= this.startLeapMonth
                            && this.startDateParts[3] != 1
                            && (month > this.startLeapMonth || this.startLeapMonth == month
                            && parseMonth) ? month + 1 : month;
                    this.scrollTo(picker.monthCount, targetOffest - this.startDateParts[1]);
                } else if (year == this.endDateParts[0]) {
                    // End-year targets sit after all start-year items, and months past the leap
                    // month, or the leap month itself with parseMonth set, move one slot on. A
                    // year that matches neither end leaves the scroll position unchanged.
                    targetOffest = this.endLeapMonth != 0
                            && (month > this.endLeapMonth || this.endLeapMonth == month
                            && parseMonth) ? month + 1 : month;
                    this.scrollTo(picker.monthCount, this.startMonthSpan + targetOffest - 1);
                }
            } else if (month <= 12) {
                // Solar targets become an offset from the start month, capped at 11 in the start
                // year and counted back from item 11 in the end year. For example, start month 3
                // and target month 1 of the next year give 11 - (2 - 1) = 10.
                if (year == this.startDate[0] && month >= this.startDate[1]) {
                    this.scrollTo(12, Math.min(11, month - this.startDate[1]));
                } else if (year == this.endDate[0] && month <= this.endDate[1]) {
                    this.scrollTo(12, 11 - (this.endDate[1] - month));
                }
            }
            // The day is applied even when the year or month fell outside the range and nothing
            // scrolled.
            this.updateSelection(day);
        }
    }

    public void scrollWithDuration(int offset, int duractionMillis) {
        this.scrollView.scrollWithDuration(offset, duractionMillis);
    }

    /**
     * 更新日期选中状态
     */
    public void updateSelection(int day) {
        // The first valid day index is the start day in the start month and 0 otherwise. The last
        // is the end day in the end month and the month's last day otherwise.
        int oldContentValue = picker.getDaysInMonth(picker.currentYear, picker.currentMonth, picker.isLunar);

        if (picker.isLunar) {
            if (picker.currentYear == this.startDateParts[0] && picker.currentMonth == this.startDateParts[1]) {
                picker.dayColumn.setMinIndex(this.startDateParts[2] - 1);
            } else {
                picker.dayColumn.setMinIndex(0);
            }

            if (picker.currentYear == this.endDateParts[0] && picker.currentMonth == this.endDateParts[1]) {
                picker.dayColumn.setMaxIndex(this.endDateParts[2] - 1);
            } else {
                picker.dayColumn.setMaxIndex(oldContentValue - 1);
            }
        } else {
            if (picker.currentYear == this.startDate[0] && picker.currentMonth == this.startDate[1]) {
                picker.dayColumn.setMinIndex(this.startDate[2] - 1);
            } else {
                picker.dayColumn.setMinIndex(0);
            }

            if (picker.currentYear == this.endDate[0] && picker.currentMonth == this.endDate[1]) {
                picker.dayColumn.setMaxIndex(this.endDate[2] - 1);
            } else {
                picker.dayColumn.setMaxIndex(oldContentValue - 1);
            }
        }

        // The day is clamped to the month length and then to the max and min indexes, which are
        // converted to 1-based days. For example, day 31 in a 30-day month becomes 30, and in the
        // start month a day before the start day becomes the start day.
        picker.currentDay = day;
        picker.currentDay = Math.min(picker.currentDay, oldContentValue);
        picker.currentDay = Math.min(picker.currentDay, picker.dayColumn.getMaxIndex() + 1);
        picker.currentDay = Math.max(picker.currentDay, picker.dayColumn.getMinIndex() + 1);

        picker.dayColumn.setCurrentItem(picker.currentDay - 1, true);
    }
}
