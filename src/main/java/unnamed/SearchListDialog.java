/*
 * Builds a search sheet in code: a title, a single-line query field, an empty-state text and a
 * list, inside a SheetDialog stored in the inherited dialog field. Every edit of the query runs
 * the Source again, synchronously on the UI thread, and refills rows, which the adapter reads
 * directly. The label callback adds an optional second line to each row. A tap hands the row's
 * item to onPick and closes the sheet. The constructor runs the empty query once, so the sheet
 * opens with whatever the Source returns for blank input.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with a search field and the rows the search finds; each row shows the item and
 * its label, and a tap hands the item to onPick and closes the sheet.
 */
public final class SearchListDialog extends ListHolder implements TextWatcher, AdapterView.OnItemClickListener {

    /** A search: invokeSuspend(query) gives the rows; key.target tells the empty text (StateWorker 1) what was searched. */
    public abstract static class Source implements ReadyCallback {
        /**
         * invokeSuspend sets this before emptyText runs. emptyText reads it through StateWorker
         * kind 1, so it has to describe the query just searched.
         */
        public final CommandLog key = new CommandLog();
        public final StringResolver strings;

        protected Source(StringResolver strings) {
            this.strings = strings;
        }

        public String emptyText(String query) {
            // update calls this only after invokeSuspend has run for the same query, so key
            // already matches that query.
            return (String) new StateWorker(key, 1, strings).invokeSuspend(query);
        }
    }

    public final Source search;
    public final ReadyCallback label;
    public final ReadyCallback onPick;
    public final TextView emptyView;
    /**
     * The list the adapter reads. It is cleared and refilled in place on each update, never
     * replaced.
     */
    public final ArrayList<Object> rows = new ArrayList<>();
    private final BaseAdapter adapter;

    public SearchListDialog(EmptyEntry screen, String title, String hint, Source search, ReadyCallback label, ReadyCallback onPick) {
        this.search = search;
        this.label = label;
        this.onPick = onPick;
        Context context = screen.activity;
        // 16 dp converted to pixels; for example, a density of 2.0 gives 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        root.addView(titleView);
        EditText queryField = new EditText(context);
        queryField.setHint(hint);
        queryField.setSingleLine(true);
        root.addView(queryField);
        emptyView = new TextView(context);
        emptyView.setPadding(0, pad, 0, pad);
        root.addView(emptyView);
        ListView listView = new ListView(context);
        // getView builds every row anew; convertView is never reused.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(parent.getContext(), rows.get(position));
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // A height of 0 with weight 1 makes the list take whatever space the other views leave.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        dialog = new SheetDialog(context);
        dialog.setContentView(root);
        // The watcher is added only after the field is built. The first update below is called
        // directly, not through the watcher.
        queryField.addTextChangedListener(this);
        update("");
    }

    /**
     * The first line is the item's toString; the second is added only when label returns non-empty
     * text, so a null or empty label gives a one-line row.
     */
    private View row(Context context, Object item) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(0, pad, 0, pad);
        TextView name = new TextView(context);
        name.setText(String.valueOf(item));
        name.setTextSize(16);
        row.addView(name);
        // label has to return a String or null, or the cast throws ClassCastException.
        String text = (String) label.invokeSuspend(item);
        if (text != null && !text.isEmpty()) {
            TextView detail = new TextView(context);
            detail.setText(text);
            row.addView(detail);
        }
        return row;
    }

    /** Runs the search for the query and shows its rows, or the empty text. */
    public void update(String query) {
        rows.clear();
        // The Source has to return a List. Its items are copied into rows, so the Source may reuse
        // its own list.
        rows.addAll((List) search.invokeSuspend(query));
        adapter.notifyDataSetChanged();
        boolean empty = rows.isEmpty();
        // With no rows the text shows the Source's message; with rows it is blanked and hidden
        // with GONE, so it takes no space.
        emptyView.setText(empty ? search.emptyText(query) : "");
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Picks the row at position, as a tap does. */
    public void pick(int position) {
        // onPick runs before the sheet closes. position has to lie inside rows, or get throws
        // IndexOutOfBoundsException.
        onPick.invokeSuspend(rows.get(position));
        dialog.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        pick(position);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including each typed character, so the search runs once per change.
        update(s.toString());
    }
}
