// Small replacement for com.bigkoo.pickerview.TimePickerView: wheels for the date and time
// columns of its Type, kept within the range date (a wheel narrows while the wheels before it
// sit on the range's first or last value); submit returns the picked Date to the listener, with
// the columns below the last shown one set to 0.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Keeps the pick in one Calendar, which each wheel change updates before refresh clamps it to the
 * range and redraws the wheels. With isCenterLabel(true), each unit stands once as a text beside
 * its wheel. In the library, true instead shows the unit only on the selected row.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final Type type;
    private final String[] labels;
    private final boolean centerLabel;
    private final Calendar start, end, selected;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final int[] wheelMin = new int[FIELDS.length];

    public enum Type {
        ALL(6), YEAR_MONTH_DAY(3), YEAR_MONTH_DAY_HOUR_MIN(5);

        /** How many columns, from the year on, the type shows. */
        final int columns;

        Type(int columns) {
            this.columns = columns;
        }
    }

    private TimePickerView(Builder builder) {
        super(builder.context, builder.title, builder.submitColor, builder.cancelColor, builder.dividerColor,
                builder.isDialog, builder.outSideCancelable);
        listener = builder.listener;
        type = builder.type;
        labels = builder.labels;
        centerLabel = builder.centerLabel;
        start = builder.startDate;
        end = builder.endDate;
        selected = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < type.columns; i++) {
            final int column = i;
            wheels[i] = addWheel(0, 0, centerLabel ? labels[i] : null);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> pick(column, wheelMin[column] + newVal));
        }
        refresh();
    }

    private void pick(int column, int value) {
        set(FIELDS[column], value);
        refresh();
    }

    /** Sets one column, keeping the day within the month that results. */
    private void set(int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(field, value);
        }
    }

    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = i == 0 ? start.get(field) : selected.getActualMinimum(field);
            int max = i == 0 ? end.get(field) : selected.getActualMaximum(field);
            if (atStart) {
                min = Math.max(min, start.get(field));
            }
            if (atEnd) {
                max = Math.min(max, end.get(field));
            }
            int value = Math.max(min, Math.min(max, selected.get(field)));
            set(field, value);
            if (i < type.columns) {
                String[] texts = new String[max - min + 1];
                String label = centerLabel || labels[i] == null ? "" : labels[i];
                for (int v = min; v <= max; v++) {
                    int shown = field == Calendar.MONTH ? v + 1 : v;
                    texts[v - min] = (i == 0 ? String.valueOf(shown) : String.format("%02d", shown)) + label;
                }
                wheelMin[i] = min;
                fill(wheels[i], texts, value - min);
            }
            atStart &= value == start.get(field);
            atEnd &= value == end.get(field);
        }
    }

    @Override
    protected void returnData(View submit) {
        Calendar picked = (Calendar) selected.clone();
        for (int i = type.columns; i < FIELDS.length; i++) {
            picked.set(FIELDS[i], 0);
        }
        picked.set(Calendar.MILLISECOND, 0);
        if (listener != null) {
            listener.onTimeSelect(picked.getTime(), submit);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String title = "";
        private Type type = Type.ALL;
        private String[] labels = new String[6];
        private int submitColor = Color.BLUE, cancelColor = Color.BLUE, dividerColor = Color.LTGRAY;
        private Calendar date, startDate, endDate;
        private boolean centerLabel = true, isDialog, outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1, 0, 0, 0);
            endDate = Calendar.getInstance();
            endDate.set(2100, 11, 31, 23, 59, 59);
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** Unit shown after each column's values, from the year to the second; null for none. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** True: each unit stands once beside its wheel; false: every value carries it. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            if (startDate != null) {
                this.startDate = startDate;
            }
            if (endDate != null) {
                this.endDate = endDate;
            }
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
