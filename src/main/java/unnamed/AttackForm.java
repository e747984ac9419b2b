/*
 * Builds the form's views in code, one row per input, and keeps the state the buttons read: the
 * picked date, the kind, the send-direct flag and the busy flag. The village index arrives later
 * through setIndex and trims the unit fields to the world's units. validate reads every field,
 * marks errors and returns a FormCheck with the command's epoch time. saveCommand then locks the
 * send button and hands the command to the panel with a FormAction callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.psevolution.paulinhoscripts.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

/**
 * The new-command form of one world: origin, target, date, time, units, kind and the "send direct"
 * toggle, in a bottom sheet. Its buttons are OrderFormClickListener 0 to 6.
 */
public final class AttackForm {
    /**
     * Unit keys in field order; each becomes a text field hinted with its key and is hidden later
     * if the world's index lacks it.
     */
    public static final String[] UNITS = {"spear", "sword", "axe", "archer", "spy", "light", "marcher", "heavy", "ram", "catapult", "knight", "snob"};
    public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("dd/MM/uuuu");

    public final EmptyEntry screen;
    public final ListItem session;
    public final Integer playerId;
    public CoordinateIndex villageIndex;
    public String loadError;
    public LocalDate date;
    public boolean busy;
    public boolean sendDirect;
    /**
     * Starts as "Ataque" to match the attack radio checked in the constructor; the group's
     * listener switches between "Ataque" and "Apoio".
     */
    public String selectedType = "Ataque";

    public final SheetDialog dialog;
    public final TextInputLayout originLayout;
    public final TextInputLayout targetLayout;
    public final TextInputLayout timeLayout;
    public final LinkedHashMap<String, TextInputLayout> troopLayouts = new LinkedHashMap<>();
    public final TextView dateView;
    public final TextView distanceView;
    public final TextView errorView;
    public final MaterialButton sendButton;

    public AttackForm(EmptyEntry screen, ListItem session, Integer playerId) {
        this.screen = screen;
        this.session = session;
        this.playerId = playerId;
        Context context = screen.activity;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels, e.g. 32 px at density 2.0.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(screen.getString(R.string.novo_titulo, session.worldCode().toUpperCase(Locale.ROOT)));
        title.setTextSize(18);
        root.addView(title);

        originLayout = field(context, R.string.novo_origem, InputType.TYPE_CLASS_TEXT);
        // The number given to each button is what OrderFormClickListener switches on: 0 to 5 here,
        // and 6 for the send button.
        root.addView(row(context, originLayout, button(context, R.string.novo_escolher, 0)));
        targetLayout = field(context, R.string.novo_alvo, InputType.TYPE_CLASS_TEXT);
        root.addView(row(context, targetLayout, button(context, R.string.novo_escolher, 1)));
        distanceView = new TextView(context);
        root.addView(distanceView);

        dateView = new TextView(context);
        dateView.setTextSize(16);
        root.addView(row(context, dateView, button(context, R.string.novo_hoje, 2), button(context, R.string.novo_amanha, 3),
                button(context, R.string.novo_calendario, 4)));
        timeLayout = field(context, R.string.novo_hora, InputType.TYPE_CLASS_TEXT);
        root.addView(row(context, timeLayout, button(context, R.string.novo_colar, 5)));

        RadioGroup typeGroup = new RadioGroup(context);
        typeGroup.setOrientation(RadioGroup.HORIZONTAL);
        RadioButton attack = radio(context, R.string.novo_ataque);
        RadioButton support = radio(context, R.string.novo_apoio);
        typeGroup.addView(attack);
        typeGroup.addView(support);
        typeGroup.check(attack.getId());
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> selectedType = checkedId == support.getId() ? "Apoio" : "Ataque");
        root.addView(typeGroup);

        LinearLayout troops = new LinearLayout(context);
        troops.setOrientation(LinearLayout.VERTICAL);
        for (String unit : UNITS) {
            TextInputLayout layout = field(context, 0, InputType.TYPE_CLASS_TEXT);
            layout.setHint(unit);
            troopLayouts.put(unit, layout);
            troops.addView(layout);
            // The unit's picture from the world's host (cached by the panel's ResultHolder), when it loads.
            screen.panel.resultHolder.loadUnitImage(session.host, unit, image -> {
                if (image != null) {
                    layout.getEditText().setCompoundDrawablesWithIntrinsicBounds(
                            new BitmapDrawable(context.getResources(), (Bitmap) image), null, null, null);
                }
            });
        }
        root.addView(troops);

        CheckBox sendDirectBox = new CheckBox(context);
        sendDirectBox.setText(screen.getString(R.string.novo_envio_direto));
        // Only the flag changes here; it is read when the command is built.
        sendDirectBox.setOnCheckedChangeListener((box, checked) -> sendDirect = checked);
        root.addView(sendDirectBox);
        errorView = new TextView(context);
        errorView.setTextColor(0xFFB00020);
        errorView.setVisibility(View.GONE);
        root.addView(errorView);
        sendButton = new MaterialButton(context);
        sendButton.setText(screen.getString(R.string.novo_agendar));
        sendButton.setOnClickListener(new OrderFormClickListener(this, 6));
        root.addView(sendButton);

        ScrollView scroll = new ScrollView(context);
        scroll.addView(root);
        dialog = new SheetDialog(context);
        dialog.setContentView(scroll);
        // Today in the world's zone, not the device's, so near midnight the two can differ by a
        // day.
        setDate(LocalDate.now(session.zone()));
    }

    private static TextInputLayout field(Context context, int hint, int inputType) {
        TextInputLayout layout = new TextInputLayout(context);
        EditText edit = new EditText(context);
        edit.setInputType(inputType);
        edit.setSingleLine(true);
        // Hint 0 means no hint; the unit fields set theirs on the layout instead.
        if (hint != 0) {
            edit.setHint(hint);
        }
        layout.addView(edit);
        return layout;
    }

    private Button button(Context context, int text, int action) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new OrderFormClickListener(this, action));
        return button;
    }

    private static RadioButton radio(Context context, int text) {
        RadioButton button = new RadioButton(context);
        // A generated id lets check() and the change listener tell the buttons apart.
        button.setId(View.generateViewId());
        button.setText(text);
        return button;
    }

    private static LinearLayout row(Context context, View first, View... rest) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The first view takes all the width left over (weight 1), and the buttons keep their
        // natural size.
        row.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        for (View view : rest) {
            row.addView(view);
        }
        return row;
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

    /** The world's village index arrived (or failed with error): only the world's units stay visible. */
    public void setIndex(CoordinateIndex index, String error) {
        villageIndex = index;
        // The error is kept only when no index came; on failure every unit field stays visible.
        loadError = index == null ? error : null;
        if (index != null) {
            for (Map.Entry<String, TextInputLayout> entry : troopLayouts.entrySet()) {
                entry.getValue().setVisibility(index.unitNames.contains(entry.getKey()) ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void setDate(LocalDate date) {
        this.date = date;
        dateView.setText(DATE_FORMAT.format(date));
    }

    public void setOrigin(ActionEntry village) {
        originLayout.getEditText().setText(village.getTarget().toString());
        showDistance();
    }

    public void setTarget(ActionEntry village) {
        targetLayout.getEditText().setText(village.getTarget().toString());
        showDistance();
    }

    private void showDistance() {
        Coordinates origin = InputParser.parsePoint(readText(originLayout));
        Coordinates target = InputParser.parsePoint(readText(targetLayout));
        // Blank until both fields parse as points; otherwise shows the distance with one decimal.
        distanceView.setText(origin == null || target == null ? ""
                : screen.getString(R.string.novo_distancia, formatRatio(InputParser.distance(origin, target))));
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        // Disabled while saving so the command cannot be sent twice.
        sendButton.setEnabled(!busy);
        sendButton.setText(screen.getString(busy ? R.string.novo_agendando : R.string.novo_agendar));
    }

    /** The trimmed text of a field ("" when it has no edit text). */
    public static String readText(TextInputLayout layout) {
        EditText edit = layout.getEditText();
        // Trimmed, so "  500|500 " reads as "500|500".
        return edit == null ? "" : edit.getText().toString().trim();
    }

    /** A distance or ratio with one decimal, e.g. 12.34 gives "12,3". */
    public static String formatRatio(double value) {
        return String.format(new Locale("pt", "BR"), "%.1f", value);
    }

    /** The time field read like a pasted time (hh:mm[:ss][:mmm]), or null. */
    public LocalTime parseTime() {
        // The date is passed along with the text; only the time half of the returned pair is used,
        // and it is null when the text is not a time.
        return (LocalTime) InputParser.parseWhen(readText(timeLayout), date).getSecond();
    }

    /** The filled unit fields (unit to "all" or a positive count) and the first unit whose text is not one. */
    public Pair readTroops() {
        LinkedHashMap<String, String> troops = new LinkedHashMap<>();
        String bad = null;
        for (Map.Entry<String, TextInputLayout> entry : troopLayouts.entrySet()) {
            String text = readText(entry.getValue()).toLowerCase(Locale.ROOT);
            // Empty fields and "0" are skipped; "all" or "tudo" become "all"; up to 7 digits are
            // kept as a number, so "007" becomes "7". Anything else, such as "-5" or 8 digits,
            // marks the unit bad, and only the first bad unit is reported.
            if (text.isEmpty() || text.equals("0")) {
                continue;
            }
            if (text.equals("all") || text.equals("tudo")) {
                troops.put(entry.getKey(), "all");
            } else if (text.matches("\\d{1,7}")) {
                troops.put(entry.getKey(), String.valueOf(Integer.parseInt(text)));
            } else if (bad == null) {
                bad = entry.getKey();
            }
        }
        return new Pair(troops, bad);
    }

    /** Checks every field, marks the wrong ones and gives the first problem; the command must lie after now. */
    public FormCheck validate(long now) {
        Coordinates origin = InputParser.parsePoint(readText(originLayout));
        Coordinates target = InputParser.parsePoint(readText(targetLayout));
        String originError = origin == null ? screen.getString(R.string.novo_erro_coordenadas) : null;
        // A target equal to the origin is an error, checked only once the target parses.
        String targetError = target == null ? screen.getString(R.string.novo_erro_coordenadas)
                : target.equals(origin) ? screen.getString(R.string.novo_erro_mesma) : null;
        originLayout.setError(originError);
        targetLayout.setError(targetError);
        String first = originError != null ? originError : targetError;
        LocalTime time = parseTime();
        long when = 0L;
        String timeError = null;
        if (time == null) {
            timeError = screen.getString(R.string.novo_erro_hora);
        } else {
            // Date plus time in the world's zone becomes epoch millis; a time equal to now counts
            // as past.
            when = LocalDateTime.of(date, time).atZone(session.zone()).toInstant().toEpochMilli();
            if (when <= now) {
                timeError = screen.getString(R.string.novo_erro_passado);
            }
        }
        timeLayout.setError(timeError);
        // The first problem follows field order: origin, then target, then time, then troops.
        if (first == null) {
            first = timeError;
        }
        Pair troops = readTroops();
        // Troop problems are reported only when all earlier fields are fine, and no unit field is
        // marked; an empty selection counts as a problem.
        if (first == null && (troops.getSecond() != null || ((Map) troops.getFirst()).isEmpty())) {
            first = screen.getString(R.string.novo_erro_tropas);
        }
        errorView.setText(first);
        errorView.setVisibility(first == null ? View.GONE : View.VISIBLE);
        // when stays 0 when the time did not parse.
        return new FormCheck(first == null, first, when);
    }

    /** Saves the command to the world's agenda on the sync server; the form closes once it is there. */
    public void saveCommand(ListItem session, ScheduledCommand command, FormCheck check) {
        // Busy is set first, so the send button stays locked until something calls setBusy(false).
        setBusy(true);
        screen.panel.saveAgendaCommand(session, command, new FormAction(9, this));
    }
}
