// Stand-in for the SingleDateAndTimePicker library, which no registry serves: day, hour and
// minute NumberPickers in a row; getDate() composes them, never below the minimum date.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {
    private static final int DAYS = 30;
    private final NumberPicker day, hour, minute;
    private Locale locale = Locale.getDefault();
    private boolean amPm;
    private Date minDate = new Date();

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        day = addPicker(DAYS);
        hour = addPicker(24);
        minute = addPicker(60);
        String[] minutes = new String[60];
        for (int i = 0; i < 60; i++) minutes[i] = String.format(Locale.ROOT, "%02d", i);
        minute.setDisplayedValues(minutes);
        labels();
        day.setWrapSelectorWheel(false);
        show(minDate);
    }

    private NumberPicker addPicker(int count) {
        NumberPicker p = new NumberPicker(getContext());
        p.setMinValue(0);
        p.setMaxValue(count - 1);
        addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /** Day labels count from the minimum date's day; hour labels follow the 12/24-hour choice. */
    private void labels() {
        String[] days = new String[DAYS];
        Calendar c = startOfDay(minDate);
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEE d MMM", locale);
        for (int i = 0; i < DAYS; i++, c.add(Calendar.DATE, 1)) days[i] = dayFormat.format(c.getTime());
        day.setDisplayedValues(days);
        String[] hours = new String[24];
        SimpleDateFormat hourFormat = new SimpleDateFormat(amPm ? "h a" : "HH", locale);
        for (int i = 0; i < 24; i++) {
            c.set(Calendar.HOUR_OF_DAY, i);
            hours[i] = hourFormat.format(c.getTime());
        }
        hour.setDisplayedValues(hours);
    }

    private static Calendar startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Turns the pickers to the given date (its day kept within the listed days). */
    private void show(Date date) {
        Calendar c = startOfDay(minDate);
        Date target = startOfDay(date).getTime();
        int i = 0;
        for (; i < DAYS - 1 && c.getTime().before(target); i++) c.add(Calendar.DATE, 1);
        day.setValue(i);
        c.setTime(date);
        hour.setValue(c.get(Calendar.HOUR_OF_DAY));
        minute.setValue(c.get(Calendar.MINUTE));
    }

    private Date picked() {
        Calendar c = startOfDay(minDate);
        c.add(Calendar.DATE, day.getValue());
        c.set(Calendar.HOUR_OF_DAY, hour.getValue());
        c.set(Calendar.MINUTE, minute.getValue());
        return c.getTime();
    }

    public void setDisplayHours(boolean display) {
        hour.setVisibility(display ? VISIBLE : GONE);
    }

    public void setDisplayMinutes(boolean display) {
        minute.setVisibility(display ? VISIBLE : GONE);
    }

    public void setIsAmPm(boolean amPm) {
        this.amPm = amPm;
        labels();
    }

    public void setCustomLocale(Locale locale) {
        this.locale = locale;
        labels();
    }

    public void setDefaultDate(Date date) {
        show(date);
    }

    /** The listed days start at the minimum date's day; the picked moment is kept. */
    public void setMinDate(Date minDate) {
        Date picked = picked();
        this.minDate = minDate;
        labels();
        show(picked);
    }

    public Date getMinDate() {
        return minDate;
    }

    public Date getDate() {
        Date date = picked();
        return date.before(minDate) ? minDate : date;
    }
}
