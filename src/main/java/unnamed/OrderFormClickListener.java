/*
 * Handles clicks on the new-command form owned by an AttackForm, with the action code picking the
 * behaviour. Action 0 picks an origin from the player's own villages, 1 picks a target, and 2 and
 * 3 set the date to today or tomorrow in the session's time zone. Action 4 opens a date picker
 * limited to today onward, 5 fills the time and date from the clipboard, and any other code
 * validates and schedules the command. Scheduling first tries to hand the command to the script in
 * the open page and otherwise saves it through the form.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.psevolution.paulinhoscripts.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.AbstractMap;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/** Click handler for the buttons of the new-command form; {@code action} selects which button it serves. */
public final class OrderFormClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; every value outside 0 to 5 falls into the scheduling
     * branch.
     */
    public final int action;
    public final AttackForm form;

    public OrderFormClickListener(AttackForm form, int action) {
        this.action = action;
        this.form = form;
    }

    @Override
    public final void onClick(View view) {
        // pasted stays null unless the clipboard yields text, in which case the paste branch
        // parses fallback instead.
        int action = this.action;
        String pasted = null;
        String fallback = "";
        AttackForm form = this.form;
        switch (action) {
            case 0:
                {
                    // Pick the origin among the player's villages.
                    EmptyEntry screen = form.screen;
                    CoordinateIndex index = form.villageIndex;
                    Integer playerId = form.playerId;
                    // villageIndex is null until loading is done. The message shows the recorded
                    // load error if there is one, or a still-loading notice otherwise.
                    if (index == null) {
                        BridgeHandler handler = screen.handler;
                        String error = form.loadError;
                        handler.showMessage(error == null ? screen.getString(R.string.novo_origem_carregando) : screen.getString(R.string.novo_sem_dados, error));
                    } else if (playerId != null && !index.getGroup(playerId).isEmpty()) {
                        List villages = index.getGroup(playerId);
                        Object[] args = new Object[1];
                        // Upper-casing with Locale.ROOT keeps the world code in the title
                        // independent of the device language.
                        args[0] = form.session.worldCode().toUpperCase(Locale.ROOT);
                        String title = screen.getString(R.string.novo_aldeias_titulo, args);
                        String hint = screen.getString(R.string.novo_lista_busca);
                        // OriginSearch gets only this player's village group, so the dialog offers
                        // no other villages. FormAction with the constant 8 is passed as the pick
                        // callback.
                        OriginSearch search = new OriginSearch(form, villages, screen, 0);
                        FormAction onPick = new FormAction(8, form);
                        ValueCallback label = new ValueCallback(1, screen);
                        SearchListDialog picker = new SearchListDialog(screen, title, hint, search, label, onPick);
                        // The show listener is attached before show() so that it fires when the
                        // dialog first appears.
                        DialogShowListener showHook = new DialogShowListener(2, picker);
                        Dialog dialog = picker.dialog;
                        dialog.setOnShowListener(showHook);
                        dialog.show();
                    } else {
                        screen.handler.showMessage(screen.getString(R.string.novo_origem_sem_jogador));
                    }
                    return;
                }
            case 1:
                {
                    // Pick the target.
                    EmptyEntry screen = form.screen;
                    CoordinateIndex index = form.villageIndex;
                    // This is the same loading guard as the origin branch, but no player id is
                    // needed because the whole index goes to the search.
                    if (index == null) {
                        BridgeHandler handler = screen.handler;
                        String error = form.loadError;
                        handler.showMessage(error == null ? screen.getString(R.string.novo_origem_carregando) : screen.getString(R.string.novo_sem_dados, error));
                    } else {
                        // The same ValueHolder instance goes to the search, the label callback and
                        // the pick action, so all three share one mutable slot.
                        ValueHolder chosen = new ValueHolder();
                        Object[] args = new Object[1];
                        args[0] = form.session.worldCode().toUpperCase(Locale.ROOT);
                        String title = screen.getString(R.string.novo_alvo_titulo, args);
                        String hint = screen.getString(R.string.novo_alvo_busca);
                        TargetSearch search = new TargetSearch(form, chosen, screen, index);
                        RefValueCallback label = new RefValueCallback(chosen, 1, screen);
                        RefFormAction onPick = new RefFormAction(chosen, 4, form);
                        SearchListDialog picker = new SearchListDialog(screen, title, hint, search, label, onPick);
                        DialogShowListener showHook = new DialogShowListener(2, picker);
                        Dialog dialog = picker.dialog;
                        dialog.setOnShowListener(showHook);
                        dialog.show();
                    }
                    return;
                }
            case 2:
                {
                    // Uses the session's zone rather than the device zone, so "today" follows the
                    // session's calendar.
                    LocalDate today = LocalDate.now(form.session.zone());
                    form.setDate(today);
                    return;
                }
            case 3:
                {
                    // plusDays rolls over month and year ends.
                    LocalDate tomorrow = LocalDate.now(form.session.zone()).plusDays(1L);
                    form.setDate(tomorrow);
                    return;
                }
            case 4:
                {
                    // Date picker that only allows today onwards.
                    LocalDate today = LocalDate.now(form.session.zone());
                    ZoneOffset utc = ZoneOffset.UTC;
                    // The session-local date is placed at UTC midnight because the picker works in
                    // UTC day values, so it shows the same calendar day.
                    long todayMillis = today.atStartOfDay(utc).toInstant().toEpochMilli();
                    SingleDateSelector selector = new SingleDateSelector();
                    EmptyEntry screen = form.screen;
                    String title = screen.getString(R.string.novo_calendario);
                    // The form's current date becomes the initial selection, in the same
                    // UTC-midnight form.
                    long selectedMillis = form.date.atStartOfDay(utc).toInstant().toEpochMilli();
                    CalendarConstraintsBuilder constraintsBuilder = new CalendarConstraintsBuilder();
                    // The defaults are set first and start is then overwritten with today, so
                    // earlier months cannot be reached. DateValidatorPointForward also disables
                    // the days before today within the first month.
                    constraintsBuilder.start = CalendarConstraintsBuilder.DEFAULT_START;
                    constraintsBuilder.end = CalendarConstraintsBuilder.DEFAULT_END;
                    constraintsBuilder.start = todayMillis;
                    constraintsBuilder.validator = new DateValidatorPointForward(todayMillis);
                    CalendarConstraints constraints = constraintsBuilder.build();
                    Month endMonth = constraints.end;
                    Month openAt = constraints.start;
                    selector.selectedItem = UtcDates.canonicalYearMonthDay(selectedMillis);
                    if (constraints.openAt == null) {
                        // Open at the selected month if it is in range, else at the current month if in range, else at the start.
                        Month month;
                        if (selector.getSelectedDays().isEmpty() || (month = Month.create(selector.getSelectedDays().iterator().next())).compareTo(openAt) < 0 || month.compareTo(endMonth) > 0) {
                            Calendar calendar = UtcDates.getTodayCalendar();
                            month = new Month(calendar);
                            // If the current month is also outside start..end, openAt keeps the
                            // constraints' start month.
                            if (month.compareTo(openAt) >= 0 && month.compareTo(endMonth) <= 0) {
                                openAt = month;
                            }
                        } else {
                            openAt = month;
                        }
                        constraints.openAt = openAt;
                    }
                    // The picker is configured only through its argument bundle. The button texts
                    // are left as zero resource ids and null texts so that the picker uses its own
                    // labels, and input mode 0 opens the calendar view.
                    MaterialDatePicker picker = new MaterialDatePicker<>();
                    Bundle bundle = new Bundle();
                    bundle.putInt("OVERRIDE_THEME_RES_ID", 0);
                    bundle.putParcelable("DATE_SELECTOR_KEY", selector);
                    bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
                    bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
                    bundle.putInt("TITLE_TEXT_RES_ID_KEY", R.string.mtrl_picker_date_header_title);
                    bundle.putCharSequence("TITLE_TEXT_KEY", title);
                    bundle.putInt("INPUT_MODE_KEY", 0);
                    bundle.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                    bundle.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
                    bundle.putInt("POSITIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
                    bundle.putCharSequence("POSITIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
                    bundle.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                    bundle.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
                    bundle.putInt("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
                    bundle.putCharSequence("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
                    picker.setArguments(bundle);
                    // The positive-click callback and the dismiss listener share chosen, so
                    // whatever the first one stores can be seen by the second.
                    ValueHolder chosen = new ValueHolder();
                    ValueCallback onChosen = new ValueCallback(2, chosen);
                    PositiveClickAdapter positive = new PositiveClickAdapter(onChosen);
                    picker.onPositiveButtonClickListeners.add(positive);
                    DateDismissListener dismiss = new DateDismissListener(form, chosen);
                    picker.onDismissListeners.add(dismiss);
                    // The picker is added through the activity's fragment host. Setting mDismissed
                    // false and mShownByMe true before the tagged add mirrors what
                    // DialogFragment.show does.
                    FragmentManager manager = ((HostCallbacks) screen.activity.mFragments.mHost).mFragmentManager;
                    picker.mDismissed = false;
                    picker.mShownByMe = true;
                    BackStackRecord transaction = new BackStackRecord(manager);
                    transaction.mReorderingAllowed = true;
                    transaction.doAddOp(0, picker, "novo-comando-dia", 1);
                    // The false argument means state loss is not allowed, as with a plain
                    // commit().
                    transaction.commitInternal(false);
                    return;
                }
            case 5:
                {
                    // Paste a date/time from the clipboard.
                    EmptyEntry screen = form.screen;
                    // Any missing piece of the clipboard chain leaves pasted null, and the empty
                    // fallback string is then parsed instead.
                    ClipboardManager clipboard = screen.activity.getSystemService(ClipboardManager.class);
                    if (clipboard != null) {
                        ClipData primaryClip = clipboard.getPrimaryClip();
                        if (primaryClip != null) {
                            // A clip with no items is treated the same as having no clip.
                            if (primaryClip.getItemCount() <= 0) {
                                primaryClip = null;
                            }
                            if (primaryClip != null) {
                                ClipData.Item item = primaryClip.getItemAt(0);
                                if (item != null) {
                                    // coerceToText turns non-text clip items, such as URIs, into
                                    // text where it can.
                                    CharSequence sequence = item.coerceToText(screen.activity);
                                    if (sequence != null) {
                                        pasted = sequence.toString();
                                    }
                                }
                            }
                        }
                    }
                    String text = pasted != null ? pasted : fallback;
                    LocalDate today = LocalDate.now(form.session.zone());
                    // parseWhen returns a date and a time, and either may be null. A missing time
                    // counts as nothing pasted even if a date was found, while a time with no date
                    // updates only the time field.
                    Pair parsed = InputParser.parseWhen(text, today);
                    LocalDate day = (LocalDate) parsed.getFirst();
                    LocalTime time = (LocalTime) parsed.getSecond();
                    if (time == null) {
                        screen.handler.showMessage(screen.getString(R.string.novo_colar_nada));
                    } else {
                        // The time layout may have no EditText attached. In that case the text is
                        // skipped but a parsed date is still applied.
                        TextView editText = form.timeLayout.getEditText();
                        if (editText != null) {
                            editText.setText(InputParser.formatTime(time));
                        }
                        if (day != null) {
                            form.setDate(day);
                        }
                    }
                    return;
                }
            default:
                {
                    // Schedule the command: hand it to the open page when possible, else save it locally.
                    EmptyEntry screen = form.screen;
                    long now = System.currentTimeMillis();
                    // The same now is later stored in the ScheduledCommand.
                    FormCheck check = form.validate(now);
                    // busy blocks a second submit while a page delivery is pending. It is set
                    // below only when the script call is accepted.
                    if (check.valid && !form.busy) {
                        // Origin, target and time are parsed again from the fields, and if any of
                        // them fails the click ends with no message.
                        Coordinates origin = InputParser.parsePoint(AttackForm.readText(form.originLayout));
                        if (origin != null) {
                            Coordinates target = InputParser.parsePoint(AttackForm.readText(form.targetLayout));
                            if (target != null) {
                                LocalTime time = form.parseTime();
                                if (time != null) {
                                    CoordinateIndex index = form.villageIndex;
                                    Map troops = (Map) form.readTroops().getFirst();
                                    // When the index has not loaded, every troop entry is kept
                                    // unfiltered.
                                    if (index != null) {
                                        // Keep only the unit types known to the world.
                                        AbstractMap known = new LinkedHashMap<>();
                                        for (Map.Entry entry : (Set<Map.Entry>) troops.entrySet()) {
                                            String key = (String) entry.getKey();
                                            if (index.unitNames.contains(key)) {
                                                known.put(entry.getKey(), entry.getValue());
                                            }
                                        }
                                        troops = known;
                                    }
                                    String uuid = UUID.randomUUID().toString();
                                    // The id is the first 16 hex digits of a random UUID without
                                    // dashes, so 123e4567-e89b-12d3-... becomes 123e4567e89b12d3.
                                    String id = StringsKt.take(uuid.replace("-", ""), 16);
                                    String originText = origin.toString();
                                    String targetText = target.toString();
                                    String type = form.selectedType;
                                    // The form date and the parsed time are joined and formatted
                                    // with COMMAND_TIME_FORMAT into the scheduled-time string.
                                    String when = EmptyEntry.COMMAND_TIME_FORMAT.format(LocalDateTime.of(form.date, time));
                                    ScheduledCommand command = new ScheduledCommand(id, originText, targetText, type, troops, when, now, "novo", null, null);
                                    String tabId = form.session.scriptTabId();
                                    ListItem session = form.session;
                                    // Direct sending needs both the form option and a script tab
                                    // id. Without either, the command goes straight to
                                    // saveCommand.
                                    if (form.sendDirect && tabId != null) {
                                        BridgeHandler handler = screen.handler;
                                        String worldUrl = session.worldUrl();
                                        // JSONObject.quote escapes the quotes and backslashes of
                                        // the command JSON so it sits inside the script as one
                                        // string literal.
                                        String payload = CommandJson.toJson(command).toString();
                                        // The injected function returns null when the page helper
                                        // is missing, and an object with ok false and the error
                                        // message when delivery throws. DeliveryCallback receives
                                        // the form, session, tab id, command and check.
                                        if (handler.evaluateScript(tabId, worldUrl,
                                                HashUtils.concat("(function(){try{var p=window.__PLS__;if(!p||!p.pedidoDoApp)return null;return p.pedidoDoApp.entregar(",
                                                JSONObject.quote(payload),
                                                ")}catch(e){return {ok:false,motivo:String(e&&e.message||e)}}})()"),
                                                new DeliveryCallback(form, session, tabId, command, check))) {
                                            // These steps are reached only when evaluateScript
                                            // returns true. The button is then disabled and
                                            // relabelled to show that scheduling is in progress.
                                            form.busy = true;
                                            MaterialButton button = form.sendButton;
                                            button.setEnabled(false);
                                            button.setText(screen.getString(R.string.novo_agendando));
                                            return;
                                        }
                                    }
                                    // Reached when direct sending is off, no tab id exists, or
                                    // evaluateScript returns false.
                                    form.saveCommand(session, command, check);
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }
}
