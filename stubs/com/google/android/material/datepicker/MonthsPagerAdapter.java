// Stand-in for Material's MonthsPagerAdapter: one page a month from the constraints' start, each a grid of its days.
package com.google.android.material.datepicker;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import unnamed.CalendarConstraints;
import unnamed.MaterialCalendar;
import unnamed.Month;
import unnamed.UtcDates;

public final class MonthsPagerAdapter extends RecyclerView.Adapter<MonthsPagerAdapter.MonthHolder> {
    public static final class MonthHolder extends RecyclerView.ViewHolder {
        public final GridLayout grid;

        MonthHolder(GridLayout grid) {
            super(grid);
            this.grid = grid;
        }
    }

    public final CalendarConstraints calendarConstraints;
    public final MaterialCalendar calendar;

    public MonthsPagerAdapter(MaterialCalendar calendar, CalendarConstraints constraints) {
        this.calendar = calendar;
        this.calendarConstraints = constraints;
    }

    public Month getPageMonth(int position) {
        return calendarConstraints.start.monthsLater(position);
    }

    @Override
    public int getItemCount() {
        return calendarConstraints.start.monthsUntil(calendarConstraints.end) + 1;
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GridLayout grid = new GridLayout(parent.getContext());
        grid.setColumnCount(7);
        grid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(grid);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        GridLayout grid = holder.grid;
        grid.removeAllViews();
        Month month = getPageMonth(position);
        Long selected = calendar.dateSelector.getSelection();
        // Day 1 always takes the first of the 7 columns, with no blank cells for its weekday,
        // unlike Material, which offsets each month to the weekday it starts on.
        for (int day = 1; day <= month.daysInMonth; day++) {
            Calendar date = UtcDates.getUtcCalendar(month.firstOfMonth);
            date.set(Calendar.DAY_OF_MONTH, day);
            long millis = date.getTimeInMillis();
            Button button = new Button(grid.getContext());
            button.setText(String.valueOf(day));
            button.setTag(millis);
            button.setEnabled(calendarConstraints.validator.isValid(millis));
            button.setSelected(selected != null && selected == millis);
            button.setOnClickListener(view -> calendar.select((Long) view.getTag()));
            grid.addView(button);
        }
    }
}
