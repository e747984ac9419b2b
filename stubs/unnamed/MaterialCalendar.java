// Stand-in for Material's MaterialCalendar: the month pages (a horizontal RecyclerView), the month label that follows them, and the day
// selection, told to its listeners.
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MonthsPagerAdapter;

public final class MaterialCalendar extends ContainerFragment {
    public final SingleDateSelector dateSelector;
    public final CalendarConstraints constraints;
    public final LinearLayout view;
    public final MaterialButton monthLabel;
    public final RecyclerView recyclerView;
    public final MonthsPagerAdapter adapter;
    public Month currentMonth;

    /**
     * Builds its views in the constructor, with no day-of-week header or year view; Material's
     * MaterialCalendar inflates them from a layout in onCreateView.
     */
    public MaterialCalendar(Context context, SingleDateSelector dateSelector, CalendarConstraints constraints) {
        this.dateSelector = dateSelector;
        this.constraints = constraints;
        this.currentMonth = constraints.openAt != null ? constraints.openAt : constraints.start;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> showMonth(-1));
        monthLabel = new MaterialButton(context);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> showMonth(1));
        header.addView(previous);
        header.addView(monthLabel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        view.addView(header);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new MonthsPagerAdapter(this, constraints);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new MonthScrollListener(this, adapter, monthLabel));
        recyclerView.scrollToPosition(constraints.start.monthsUntil(currentMonth));
        view.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Scrolls by whole months (-1 back, 1 forward) within the constraints. */
    public void showMonth(int step) {
        int position = constraints.start.monthsUntil(currentMonth) + step;
        if (position >= 0 && position < adapter.getItemCount()) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    public void select(long day) {
        dateSelector.select(day);
        adapter.notifyDataSetChanged();
        for (StateNotifier listener : listeners) {
            listener.refresh(dateSelector.getSelection());
        }
    }
}
