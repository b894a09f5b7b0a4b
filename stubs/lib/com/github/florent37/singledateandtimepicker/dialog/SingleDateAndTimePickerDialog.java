/*
 * Stand-in for SingleDateAndTimePicker's dialog (com.github.florent37.singledateandtimepicker): the
 * library is not served on Maven Central. Written from the app's calls: a dialog (or bottom sheet)
 * with a wheel per shown column (day of month, month, year, hours, minutes), kept within the min
 * and max dates, that hands the picked date to its listener on OK. The wheels are the platform's
 * NumberPicker, so they are not drawn curved.
 */
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    private final Builder options;
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[5];
    /** The Calendar field of each wheel, in the order they stand. */
    private static final int[] FIELDS = {Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    @Nullable
    private Dialog dialog;

    private SingleDateAndTimePickerDialog(Builder options) {
        this.options = options;
        if (options.defaultDate != null) selected.setTime(options.defaultDate);
    }

    public boolean isDisplaying() {
        return dialog != null && dialog.isShowing();
    }

    public void display() {
        Context context = options.context;
        clamp();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        if (options.title != null) {
            TextView title = new TextView(context);
            title.setText(options.title);
            title.setTextSize(18);
            title.setGravity(Gravity.CENTER);
            content.addView(title);
        }
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        boolean[] shown = {options.daysOfMonth, options.month, options.years, options.hours, options.minutes};
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = null;
            if (!shown[i]) continue;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setWrapSelectorWheel(false);
            final int field = FIELDS[i];
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> set(field, newValue));
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        content.addView(row);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            dismiss();
            if (options.listener != null) options.listener.onDateSelected(selected.getTime());
        });
        content.addView(ok);
        refresh();
        dialog = options.bottomSheet ? new BottomSheetDialog(context) : new Dialog(context);
        dialog.setContentView(content);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /** Sets one field; a day past the end of a newly chosen month becomes that month's last day. */
    private void set(int field, int value) {
        if (field == Calendar.MONTH || field == Calendar.YEAR) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(field, value);
        }
        clamp();
        refresh();
    }

    private void clamp() {
        if (options.minDate != null && selected.getTime().before(options.minDate)) selected.setTime(options.minDate);
        if (options.maxDate != null && selected.getTime().after(options.maxDate)) selected.setTime(options.maxDate);
    }

    /** Puts the wheels on the selected date; the year wheel spans the min to max years. */
    private void refresh() {
        Calendar bound = Calendar.getInstance();
        int year = selected.get(Calendar.YEAR);
        int minYear = year - 100, maxYear = year + 100;
        if (options.minDate != null) {
            bound.setTime(options.minDate);
            minYear = bound.get(Calendar.YEAR);
        }
        if (options.maxDate != null) {
            bound.setTime(options.maxDate);
            maxYear = bound.get(Calendar.YEAR);
        }
        int[][] ranges = {{1, selected.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 11}, {minYear, maxYear}, {0, 23}, {0, 59}};
        String[] months = new DateFormatSymbols().getShortMonths();
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) continue;
            wheel.setDisplayedValues(null);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            if (FIELDS[i] == Calendar.MONTH) wheel.setDisplayedValues(Arrays.copyOf(months, 12));
            wheel.setValue(selected.get(FIELDS[i]));
        }
    }

    public static class Builder {
        private final Context context;
        private boolean bottomSheet;
        /**
         * Only hours and minutes are on by default here, and displayDays does nothing, so a
         * builder left at its defaults shows no date wheel; the library shows its days wheel by
         * default.
         */
        private boolean daysOfMonth, month, years, hours = true, minutes = true;
        @Nullable
        private Date defaultDate, minDate, maxDate;
        @Nullable
        private String title;
        @Nullable
        private Listener listener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder bottomSheet() {
            bottomSheet = true;
            return this;
        }

        /** Accepted for the callers; the platform wheels here are flat. */
        public Builder curved() {
            return this;
        }

        public Builder defaultDate(Date date) {
            defaultDate = date;
            return this;
        }

        public Builder minDateRange(Date date) {
            minDate = date;
            return this;
        }

        public Builder maxDateRange(Date date) {
            maxDate = date;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder displayMinutes(boolean display) {
            minutes = display;
            return this;
        }

        public Builder displayHours(boolean display) {
            hours = display;
            return this;
        }

        /**
         * The library's combined weekday-and-date wheel. The callers turn it off and show day of
         * month, month and year instead, which is all this stand-in offers.
         */
        public Builder displayDays(boolean display) {
            return this;
        }

        public Builder displayMonth(boolean display) {
            month = display;
            return this;
        }

        public Builder displayYears(boolean display) {
            years = display;
            return this;
        }

        public Builder displayDaysOfMonth(boolean display) {
            daysOfMonth = display;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public SingleDateAndTimePickerDialog build() {
            return new SingleDateAndTimePickerDialog(this);
        }
    }
}
