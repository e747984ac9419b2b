/*
 * Keeps the calendar's current month and its month label in step with horizontal scrolling through
 * the month list. On each scroll event it takes a visible adapter position and adds that many
 * months to the constraints' start month. It stores the result on the MaterialCalendar as
 * currentMonth and writes a localized "yMMMM" label to the button. When scrolling settles, it
 * announces that label for accessibility.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MonthScrollListener extends RecyclerView.OnScrollListener {
    public final MaterialCalendar materialCalendar;
    public final com.google.android.material.datepicker.MonthsPagerAdapter monthAdapter;
    public final MaterialButton monthLabel;

    public MonthScrollListener(MaterialCalendar materialCalendar, com.google.android.material.datepicker.MonthsPagerAdapter adapter, MaterialButton materialButton) {
        this.materialCalendar = materialCalendar;
        this.monthAdapter = adapter;
        this.monthLabel = materialButton;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the label is read out once per settled
        // scroll rather than on every frame.
        if (i == 0) {
            recyclerView.announceForAccessibility(this.monthLabel.getText());
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int position;
        CalendarConstraints compositeRequest = this.monthAdapter.calendarConstraints;
        MaterialCalendar materialCalendar = this.materialCalendar;
        // Scrolling backward takes the first visible child found by findOneVisibleChild, and forward
        // scrolling uses findLastVisibleItemPosition. The position is -1 when no child is found.
        if (dx < 0) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) materialCalendar.recyclerView.getLayoutManager();
            View firstVisible = linearLayoutManager.findOneVisibleChild(0, linearLayoutManager.getChildCount(), false);
            if (firstVisible == null) {
                position = -1;
            } else {
                position = ChildPositions.position(firstVisible);
            }
        } else {
            LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) materialCalendar.recyclerView.getLayoutManager();
            position = linearLayoutManager2.findLastVisibleItemPosition();
        }
        Calendar utcCalendar = UtcDates.getUtcCalendar(compositeRequest.start.firstOfMonth);
        // Field 2 is Calendar.MONTH. For example, a January start with position 3 gives April, and
        // position -1 gives the December before the start.
        utcCalendar.add(2, position);
        materialCalendar.currentMonth = new Month(utcCalendar);
        Calendar utcCalendar2 = UtcDates.getUtcCalendar(compositeRequest.start.firstOfMonth);
        utcCalendar2.add(2, position);
        // Field 5 is Calendar.DAY_OF_MONTH, so the label is formatted from the first day of the
        // month.
        utcCalendar2.set(5, 1);
        Calendar utcCalendar3 = UtcDates.getUtcCalendar(utcCalendar2);
        utcCalendar3.get(2);
        utcCalendar3.get(1);
        utcCalendar3.getMaximum(7);
        utcCalendar3.getActualMaximum(5);
        utcCalendar3.getTimeInMillis();
        long timeInMillis = utcCalendar3.getTimeInMillis();
        // The "yMMMM" pattern is resolved for the default locale, giving the year and the full
        // month name.
        String format = UtcDates.getFormat("yMMMM", Locale.getDefault()).format(new Date(timeInMillis));
        this.monthLabel.setText(format);
    }
}
