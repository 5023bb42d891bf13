package jp.co.pelvelia.origin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Month shown by the calendar adapters. Java, because callers read days/weeks both as properties
 * and through getDays()/getWeeks().
 */
public class CalenderDateManager {

    private final Calendar mCalendar;

    public CalenderDateManager() {
        mCalendar = Calendar.getInstance();
    }

    /**
     * 当月の要素を取得
     * The weeks that hold the month, Sunday first, including the days of the adjacent months that
     * fill the first and last week.
     */
    public List<Date> getDays() {
        Date startDate = mCalendar.getTime();

        int count = getWeeks() * 7;

        // 当月のカレンダーに表示される前月分の日数を計算
        mCalendar.set(Calendar.DATE, 1);
        int dayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        mCalendar.add(Calendar.DATE, -dayOfWeek);

        List<Date> days = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            days.add(mCalendar.getTime());
            mCalendar.add(Calendar.DATE, 1);
        }

        // 状態を復元
        mCalendar.setTime(startDate);

        return days;
    }

    /**
     * 当月かどうか確認
     */
    public boolean isCurrentMonth(Date date) {
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        return mCalendar.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && mCalendar.get(Calendar.MONTH) == other.get(Calendar.MONTH);
    }

    /**
     * 週数を取得
     */
    public int getWeeks() {
        Calendar first = (Calendar) mCalendar.clone();
        first.set(Calendar.DATE, 1);
        // Days before the 1st in its week plus the days of the month, in whole weeks
        int leading = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        return (leading + mCalendar.getActualMaximum(Calendar.DATE) + 6) / 7;
    }

    /**
     * 表示中の月の日時
     */
    public Date getTime() {
        return mCalendar.getTime();
    }

    /**
     * 翌月へ
     */
    public void nextMonth() {
        // Day 1 first, so the 31st does not skip a short month.
        mCalendar.set(Calendar.DATE, 1);
        mCalendar.add(Calendar.MONTH, 1);
    }

    /**
     * 前月へ
     */
    public void prevMonth() {
        mCalendar.set(Calendar.DATE, 1);
        mCalendar.add(Calendar.MONTH, -1);
    }
}
