/*
 * Drives the panel from a few fields: connection, worlds, selectedWorld, worldData, busy and
 * statusMessage. Actions such as connecting, choosing a world, saving a form or cancelling a
 * command queue a task on the single background thread. The answer comes back on the main thread,
 * updates those fields and calls rebuild, which clears the content area and redraws it from them.
 * connection is compared by identity, so answers of an older connection are dropped.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.psevolution.paulinhoscripts.MainActivity;
import com.psevolution.paulinhoscripts.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The command panel over the web area: the vault code and connect button, the vault's worlds, and for
 * the chosen world the player's status, groups, disconnected players, scheduled commands (cancel),
 * the settings sheets, the new-command form and the test notice. Work runs on backgroundExecutor
 * (CommandPanelTask) and comes back on the main thread (DispatchTask 7, 8 and default).
 */
public final class CommandPanel {
    public final MainActivity activity;
    /**
     * Created with the activity; the form's EmptyEntry gets it.
     */
    public final BridgeHandler host;
    public final CodeStore sessionProvider;
    /**
     * One daemon thread, so connect, refresh and save tasks run strictly one after another in the
     * order they are queued, and the thread does not keep the process alive.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor(work -> {
        Thread thread = new Thread(work, "painel");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Given the main handler and this same executor.
     */
    public final ResultHolder resultHolder;
    public final TextInputLayout codeLayout;
    public final TextInputEditText codeField;
    public final MaterialButton connectButton;
    public final ProgressBar connectProgress;
    public final TextView statusView;
    public final LinearLayout content;
    public final ScrollView sheet;
    public final Refresher codeEntry = new Refresher();
    /**
     * Null until connected. requestRefresh and rebuild do nothing beyond the status line without
     * it, and onRefreshed compares answers against it by identity.
     */
    public ConnectionState connection;
    /**
     * sendTestNotice needs it and does nothing while it is null.
     */
    public ActionRequest currentSession;
    /**
     * Raw list of ListItem; starts empty and is replaced whole by each successful refresh.
     */
    public List worlds = CollectionsKt.emptyList();
    public ListItem selectedWorld;
    public ArmyDataReader worldData;
    /**
     * Set by requestRefresh and cleared only in onRefreshed. While set, unforced refreshes are
     * skipped and the status reads "loading".
     */
    public boolean busy;
    /**
     * Set only by selectWorld. Until then refreshes send no world and the world section is not
     * drawn.
     */
    public boolean sessionOpen;
    public boolean panelVisible;
    /**
     * When not null, takes the status line's place ahead of every connection state.
     */
    public String statusMessage;

    public CommandPanel(MainActivity activity, ViewGroup container) {
        this.activity = activity;
        this.host = new BridgeHandler(28, activity);
        this.sessionProvider = new CodeStore(activity);
        this.resultHolder = new ResultHolder(activity, activity.mainHandler, backgroundExecutor);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 24, 32, 24);
        // Opaque white, so the pages under the panel do not show through it.
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(text(activity.getString(R.string.painel_titulo), 18));
        codeLayout = new TextInputLayout(activity);
        codeField = new TextInputEditText(activity);
        codeField.setSingleLine(true);
        codeLayout.addView(codeField);
        codeLayout.setHint(activity.getString(R.string.painel_codigo));
        root.addView(codeLayout);
        connectButton = new MaterialButton(activity);
        connectButton.setText(R.string.painel_conectar);
        connectButton.setOnClickListener(v -> connect());
        root.addView(connectButton);
        connectProgress = new ProgressBar(activity);
        // Hidden until connect swaps it in for the button.
        connectProgress.setVisibility(View.GONE);
        root.addView(connectProgress);
        statusView = text("", 14);
        root.addView(statusView);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content);
        sheet = new ScrollView(activity);
        sheet.addView(root);
        sheet.setVisibility(View.GONE);
        // The sheet fills the container and starts hidden, so it only covers the pages once
        // setVisible(true) runs.
        container.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The panel sits over the pages; while it is hidden only its small button shows (touches pass to the page).
        Button toggle = new Button(activity);
        toggle.setText(R.string.painel_abrir);
        toggle.setOnClickListener(v -> setVisible(!panelVisible));
        container.addView(toggle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        // With connection still null this draws only the "disconnected" status.
        rebuild();
        // A code saved by an earlier connect reconnects by itself.
        ActionRequest saved = sessionProvider.load();
        if (saved != null) {
            // Runs the same path as pressing the button, without parsing the field.
            connect(saved);
        }
    }

    /**
     * Showing the panel also loads fresh data; hiding it cancels nothing already queued.
     */
    public void setVisible(boolean visible) {
        panelVisible = visible;
        sheet.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            refreshIfReady();
        }
    }

    /** The connect button: the code field's text as "login-senha". */
    public void connect() {
        // parse returns null for text it cannot read; the field then shows the error and the
        // button stays in place.
        ActionRequest request = ActionRequest.parse(codeField.getText().toString());
        if (request == null) {
            codeLayout.setError(activity.getString(R.string.painel_codigo_invalido));
            return;
        }
        connect(request);
    }

    public void connect(ActionRequest request) {
        // Clears any earlier error and swaps the button for the spinner before the work starts.
        codeLayout.setError(null);
        connectButton.setVisibility(View.GONE);
        connectProgress.setVisibility(View.VISIBLE);
        // Task kind 0 carries the request.
        backgroundExecutor.execute(new CommandPanelTask(this, request, null, null, 0));
    }

    /** Loads the worlds and the chosen world's data; unless forced, not while a load runs. */
    public void requestRefresh(boolean force) {
        ConnectionState state = connection;
        // A forced call, as from selectWorld, runs even while busy: the new task queues behind the
        // running one and both answers arrive. busy is cleared by the first answer.
        if (state == null || (busy && !force)) {
            return;
        }
        busy = true;
        // A world is sent only after selectWorld opened a session; otherwise the task gets null
        // for the world.
        ListItem world = sessionOpen ? selectedWorld : null;
        backgroundExecutor.execute(new CommandPanelTask(this, state, world == null ? null : world.world, null, 1));
        // Redraws at once so the status line reads "loading" while the task waits.
        rebuild();
    }

    /**
     * Never forces, so a periodic or show-triggered refresh never stacks on a running one.
     */
    public void refreshIfReady() {
        if (connection != null && !busy) {
            requestRefresh(false);
        }
    }

    /**
     * CommandPanelTask 1's answer, on the main thread; answers of an older connection are dropped. The
     * world list arrives even when the open world's data (update) failed: that error shows instead.
     */
    public void onRefreshed(ConnectionState state, Object loadedWorlds, Object update) {
        if (state != connection) {
            return;
        }
        // Cleared even on failure, so an error never blocks later refreshes.
        busy = false;
        // A failed world list skips the update entirely: worlds and worldData keep their old
        // values and only the error is shown.
        Throwable error = ResultUtils.exceptionOrNull(loadedWorlds);
        if (error == null) {
            worlds = (List) loadedWorlds;
            error = ResultUtils.exceptionOrNull(update);
            // update is null when no world was sent and a failure when its load failed; only a
            // real PanelUpdate is applied.
            if (update instanceof PanelUpdate) {
                applyUpdate((PanelUpdate) update);
            }
        }
        // A successful answer clears an earlier error. Example: worlds load but the world's data
        // fails, so worlds is replaced, worldData is unchanged and the status shows the data
        // error.
        statusMessage = error == null ? null : errorMessage(error);
        rebuild();
    }

    /**
     * An update for a world other than the one now selected is ignored, so the late answer of a
     * world the user has left never overwrites the newer world's data.
     */
    public void applyUpdate(PanelUpdate update) {
        ListItem world = selectedWorld;
        if (world != null && world.world.equals(update.world)) {
            worldData = update.data;
        }
    }

    public String errorMessage(Throwable error) {
        String message = error.getMessage();
        // A null or blank message falls back to the exception's simple class name. Example: new
        // IllegalStateException() shows "IllegalStateException" inside painel_erro.
        return activity.getString(R.string.painel_erro, StringsKt.isBlank(message == null ? "" : message) ? error.getClass().getSimpleName() : message);
    }

    public void selectWorld(ListItem world) {
        selectedWorld = world;
        sessionOpen = true;
        // Clears the old world's data so it never shows under the new world's name while the
        // forced refresh runs.
        worldData = null;
        requestRefresh(true);
    }

    /** Draws the panel again from the state. */
    public void rebuild() {
        // Everything below the status line is rebuilt from the fields on each call; no view keeps
        // state between calls.
        content.removeAllViews();
        ConnectionState state = connection;
        // Priority: error message, then disconnected, then loading, then connected with the code.
        statusView.setText(statusMessage != null ? statusMessage : state == null ? activity.getString(R.string.painel_desconectado)
                : busy ? activity.getString(R.string.painel_carregando) : activity.getString(R.string.painel_conectado, state.request.code));
        // When disconnected, only the status line remains.
        if (state == null) {
            return;
        }
        content.addView(text(activity.getString(R.string.painel_mundos), 16));
        // Hidden while busy, so the first load does not claim there are no worlds.
        if (worlds.isEmpty() && !busy) {
            content.addView(text(activity.getString(R.string.painel_sem_mundos), 14));
        }
        for (Object item : worlds) {
            ListItem world = (ListItem) item;
            // button adds itself to content, so the order of these calls is the order on screen.
            Button button = button(world.world.toUpperCase() + (world.player == null ? "" : "  ·  " + world.player), v -> selectWorld(world));
            // equals against selectedWorld marks the chosen world's button.
            button.setSelected(world.equals(selectedWorld));
        }
        ListItem world = selectedWorld;
        ArmyDataReader data = worldData;
        // The world section needs all three: an opened session, a chosen world and its loaded
        // data.
        if (sessionOpen && world != null && data != null) {
            showWorld(world, data);
        }
        // The test-notice button is drawn whenever connected, after any world section.
        button(activity.getString(R.string.painel_testar_aviso), v -> sendTestNotice());
    }

    private void showWorld(ListItem world, ArmyDataReader data) {
        content.addView(text(world.world.toUpperCase(), 16));
        // The status is computed for the current time, so staleness can change between redraws
        // without new data.
        PlayerStatus status = data.getPlayerStatus(System.currentTimeMillis());
        // Null means there is no player status; only the "no portrait" line is shown, but groups
        // and commands still follow.
        if (status == null) {
            content.addView(text(activity.getString(R.string.painel_sem_retrato), 14));
        } else {
            content.addView(text(activity.getString(R.string.painel_jogador, status.name, status.id), 14));
            content.addView(text(activity.getString(R.string.painel_rodadas, status.rounds.size()), 14));
            content.addView(text(activity.getString(R.string.painel_ataques, status.attacks), 14));
            if (status.stale) {
                content.addView(text(activity.getString(R.string.painel_antigo), 14));
            }
            if (!status.alerts.isEmpty()) {
                content.addView(text(activity.getString(R.string.painel_avisos), 15));
                for (Object alert : status.alerts) {
                    content.addView(text("• " + ((ItemEntry) alert).text, 14));
                }
            }
        }
        Set groups = data.getGroups();
        if (!groups.isEmpty()) {
            // A limit of -1 joins every group with no truncation.
            content.addView(text(activity.getString(R.string.painel_grupos, CollectionsKt.joinToString(groups, ", ", "", "", -1, "...", null)), 14));
        }
        Set disconnected = data.getDisconnectedPlayers();
        if (!disconnected.isEmpty()) {
            content.addView(text(activity.getString(R.string.painel_desligados, CollectionsKt.joinToString(disconnected, ", ", "", "", -1, "...", null)), 14));
        }
        content.addView(text(activity.getString(R.string.painel_comandos), 16));
        // Sorted into a new list; the data's own list keeps its order.
        List commands = CollectionsKt.sortedWith(data.getAgendaCommands(), new OrderComparator(7));
        if (commands.isEmpty()) {
            content.addView(text(activity.getString(R.string.painel_sem_comandos), 14));
        }
        for (Object item : commands) {
            AgendaCommand command = (AgendaCommand) item;
            // The time is shown in the world's zone, not the device's; a command with no dateTime
            // shows "?".
            String when = command.dateTime == null ? "?" : EmptyEntry.COMMAND_TIME_FORMAT.format(java.time.Instant.ofEpochMilli(command.dateTime).atZone(world.zone()));
            content.addView(text(command.actionType + "  " + command.origin + " → " + command.destination + "  " + when, 14));
            LinearLayout troops = new LinearLayout(activity);
            for (Object entry : command.troops.entrySet()) {
                Map.Entry troop = (Map.Entry) entry;
                ImageView icon = new ImageView(activity);
                // The icon is added before its image loads; the callback fills it later and a null
                // bitmap leaves it empty.
                troops.addView(icon, new LinearLayout.LayoutParams(48, 48));
                resultHolder.loadUnitImage(world.host, (String) troop.getKey(), value -> {
                    if (value != null) {
                        icon.setImageBitmap((Bitmap) value);
                    }
                });
                troops.addView(text(troop.getKey() + " " + troop.getValue() + "  ", 13));
            }
            content.addView(troops);
            // Cancelling asks for confirmation first.
            button(activity.getString(R.string.painel_cancelar), v -> confirmCancel(world, command));
        }
        // These buttons capture the data drawn now, so an editor opens with the values on screen
        // even if a refresh has landed since.
        button(activity.getString(R.string.painel_novo_comando), v -> openNewCommand(world));
        button(activity.getString(R.string.painel_farm), v -> editFarming(world, data));
        button(activity.getString(R.string.painel_construcao), v -> editConstruction(world, data));
        button(activity.getString(R.string.painel_coleta), v -> editScavenging(world, data));
    }

    public void confirmCancel(ListItem world, AgendaCommand command) {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.painel_cancelar_pergunta, command.origin, command.destination))
                .setPositiveButton(R.string.painel_cancelar, new ConfirmClickListener(this, world, command))
                .setNegativeButton(R.string.painel_nao, null)
                .show();
    }

    /** The new-command form for the world, with the world's village index from resultHolder. */
    public void openNewCommand(ListItem world) {
        ArmyDataReader data = worldData;
        // Reads the panel's current worldData, not data passed in, so with no data loaded the form
        // gets no player id.
        PlayerStatus status = data == null ? null : data.getPlayerStatus(System.currentTimeMillis());
        Integer playerId = null;
        // At most 9 digits (999999999 is below Integer.MAX_VALUE), so valueOf cannot overflow; any
        // other id leaves playerId null.
        if (status != null && status.id.matches("\\d{1,9}")) {
            playerId = Integer.valueOf(status.id);
        }
        // The form opens before the village index arrives; setIndex fills it in later with either
        // the index or an error text.
        AttackForm form = new AttackForm(new EmptyEntry(activity, host, this), world, playerId);
        form.show();
        resultHolder.loadIndex(world.world, world.host, value -> {
            Object result = ((ResultBox) value).value;
            Throwable error = ResultUtils.exceptionOrNull(result);
            form.setIndex(error == null ? (CoordinateIndex) result : null, error == null ? null : errorMessage(error));
        });
    }

    /**
     * Appends the form's command to the world's agenda on the sync server; done gets the PanelUpdate
     * (or the failure) on the main thread, after the panel shows the new agenda.
     */
    public void saveAgendaCommand(ListItem world, ScheduledCommand command, ReadyCallback done) {
        // Read on the main thread before queuing, so the save uses the connection current at the
        // click.
        ConnectionState state = connection;
        backgroundExecutor.execute(() -> {
            Object outcome = CommandPanelTask.runCatching(() -> {
                if (state == null) {
                    // Disconnected: the failure reaches done as an outcome, not as a thrown
                    // exception.
                    throw new IllegalStateException(activity.getString(R.string.painel_desconectado));
                }
                // The change function builds the new agenda from the data it is handed, appending
                // to that agenda text rather than to the panel's copy.
                return state.change(world.world, data -> MapsKt.mapOf(new Pair("pls_agenda_comandos_{pid}",
                        CommandJson.addToAgenda(((ArmyDataReader) data).getKeyValue("pls_agenda_comandos_{pid}"), command))));
            });
            activity.mainHandler.post(() -> {
                // Only a success updates worldData and redraws; done gets the outcome either way.
                if (!(outcome instanceof ResultFailure)) {
                    applyUpdate((PanelUpdate) outcome);
                    rebuild();
                }
                done.invokeSuspend(outcome);
            });
        });
    }

    /** The test notice (StateWorker 0 when the token path answers; FetchTask 11 shows the outcome). */
    public void sendTestNotice() {
        ActionRequest request = currentSession;
        // Without a session there is nothing to address the notice to, so the button does nothing.
        if (request == null) {
            return;
        }
        StateWorker worker = new StateWorker(new ActivityHolder(activity, activity.mainHandler), 0, request);
        PushNotifier.fetchTokenAndNotifyWithDefaults(activity, request, worker, 0);
    }

    private void save(ListItem world, ReadyCallback change, FormBuilder form) {
        // The form closes first. With no connection the edit is dropped without any message.
        form.dialog.dismiss();
        ConnectionState state = connection;
        if (state != null) {
            // Task kind 3, with the "saved" text to show.
            backgroundExecutor.execute(new CommandPanelTask(this, state, world, change, 3, activity.getString(R.string.painel_salvo)));
        }
    }

    /** Farming settings from "configFarming_{pid}" (StateWorker 4). */
    public static Settings readFarming(ArmyDataReader data) {
        JSONObject cfg = CommandJson.objectOrEmpty(data.getKeyValue("configFarming_{pid}"));
        // Defaults when a key is missing: autoSend false, autoLoop 10, every other number 0.
        return new Settings(cfg.optBoolean("autoSend"), cfg.optInt("autoLoop", 10), cfg.optInt("maxAttacksModelA"), cfg.optInt("maxAttacksModelB"),
                cfg.optInt("maxFieldsA"), cfg.optInt("maxFieldsB"), cfg.optInt("timeBetweenFarmModelA"), cfg.optInt("timeBetweenFarmModelB"));
    }

    public void editFarming(ListItem world, ArmyDataReader data) {
        Settings old = readFarming(data);
        FormBuilder form = new FormBuilder(activity, activity.getString(R.string.painel_farm));
        CheckBox send = form.addCheck(activity.getString(R.string.farm_enviar), old.send);
        TextView every = form.addNumber(activity.getString(R.string.farm_a_cada), old.everyMinutes, 1, 1, 240);
        TextView attacksA = form.addNumber(activity.getString(R.string.farm_ataques_a), old.attacksA, 1, 0, 500);
        TextView attacksB = form.addNumber(activity.getString(R.string.farm_ataques_b), old.attacksB, 1, 0, 500);
        TextView distanceA = form.addNumber(activity.getString(R.string.farm_distancia_a), old.distanceA, 1, 0, 200);
        TextView distanceB = form.addNumber(activity.getString(R.string.farm_distancia_b), old.distanceB, 1, 0, 200);
        TextView waitA = form.addNumber(activity.getString(R.string.farm_espera_a), old.waitA, 1, 0, 1440);
        TextView waitB = form.addNumber(activity.getString(R.string.farm_espera_b), old.waitB, 1, 0, 1440);
        form.addButton(activity.getString(R.string.painel_salvar), v -> {
            // Values are read from the fields at the click; whole rounds each one to an int.
            Settings edited = new Settings(send.isChecked(), whole(every), whole(attacksA), whole(attacksB), whole(distanceA), whole(distanceB), whole(waitA), whole(waitB));
            save(world, new StateWorker(edited, 4, old), form);
        });
        form.show();
    }

    /** Construction settings from their keys and "pls_construtor_ciclo_{pid}" (StateWorker 5). */
    public static ConstructionConfig readConstruction(ArmyDataReader data) {
        // Defaults: queue size 2, priorities 0, interval 5; a flag is false unless its text is
        // "true".
        return new ConstructionConfig(number(data, "maxQueueSize", 2), flag(data, "upFarmOption"), number(data, "value-priority-farm", 0),
                flag(data, "upStorageOption"), number(data, "value-priority-storage", 0), flag(data, "getRewards"), flag(data, "completeQuests"),
                CommandJson.objectOrEmpty(data.getKeyValue("pls_construtor_ciclo_{pid}")).optInt("intervalo", 5));
    }

    public void editConstruction(ListItem world, ArmyDataReader data) {
        ConstructionConfig old = readConstruction(data);
        FormBuilder form = new FormBuilder(activity, activity.getString(R.string.painel_construcao));
        TextView queue = form.addNumber(activity.getString(R.string.construcao_fila), old.maxQueueSize, 1, 1, 5);
        CheckBox farm = form.addCheck(activity.getString(R.string.construcao_fazenda), old.upFarmOption);
        TextView farmPriority = form.addNumber(activity.getString(R.string.construcao_prioridade_fazenda), old.priorityFarm, 1, 0, 100);
        CheckBox storage = form.addCheck(activity.getString(R.string.construcao_armazem), old.upStorageOption);
        TextView storagePriority = form.addNumber(activity.getString(R.string.construcao_prioridade_armazem), old.priorityStorage, 1, 0, 100);
        CheckBox rewards = form.addCheck(activity.getString(R.string.construcao_recompensas), old.getRewards);
        CheckBox quests = form.addCheck(activity.getString(R.string.construcao_missoes), old.completeQuests);
        TextView interval = form.addNumber(activity.getString(R.string.construcao_intervalo), old.interval, 1, 1, 240);
        form.addButton(activity.getString(R.string.painel_salvar), v -> {
            ConstructionConfig edited = new ConstructionConfig(whole(queue), farm.isChecked(), whole(farmPriority), storage.isChecked(), whole(storagePriority),
                    rewards.isChecked(), quests.isChecked(), whole(interval));
            save(world, new StateWorker(old, 5, edited), form);
        });
        form.show();
    }

    /** Scavenging settings from "config-scavenge-mass_{pid}" and the chosen model, else the separate keys. */
    public static ScavengeConfig readScavenging(ArmyDataReader data) {
        JSONObject mass = CommandJson.objectOrEmpty(data.getKeyValue("config-scavenge-mass_{pid}"));
        JSONObject config;
        // When a model is chosen, its pair holds the model object and the index of the chosen
        // entry in its "lista" array.
        Pair model = TroopConfigs.loadModelConfig(data);
        if (model != null) {
            JSONObject item = ((JSONObject) model.getFirst()).optJSONArray("lista").optJSONObject(((Number) model.getSecond()).intValue());
            // An entry without a "config" object gives an empty config, which makes every value
            // below fall back to its default.
            config = item != null && item.optJSONObject("config") != null ? item.optJSONObject("config") : new JSONObject();
        } else {
            config = new JSONObject();
            try {
                // Without a model, the config is assembled from the separate keys in this order,
                // so an unreadable category list still keeps the troop map and run times put
                // before it.
                config.put("troopTypeEnabled", CommandJson.objectOrEmpty(data.getKeyValue("troopTypeEnabled")));
                config.put("runTimes", CommandJson.objectOrEmpty(data.getKeyValue("runTimes")));
                String categories = data.getKeyValue("categoryEnabled");
                config.put("categoryEnabled", categories == null ? new JSONArray() : new JSONArray(categories));
            } catch (Exception unreadable) {
                // Unreadable categories stay out: none is enabled.
            }
        }
        JSONObject enabled = config.optJSONObject("troopTypeEnabled");
        Set<String> troops = new LinkedHashSet<>();
        // No troop map, or an empty one, gives the default troop set.
        if (enabled == null || enabled.length() == 0) {
            troops.addAll(TroopConfigs.DEFAULT_ENABLED_TROOPS);
        } else {
            for (Iterator<String> keys = enabled.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Only keys set to true count. Example: {"a":true,"b":false} gives {a}.
                if (enabled.optBoolean(key)) {
                    troops.add(key);
                }
            }
        }
        ArrayList<String> categories = new ArrayList<>();
        JSONArray array = config.optJSONArray("categoryEnabled");
        // A missing array gives an empty list, meaning no category is enabled.
        for (int i = 0; array != null && i < array.length(); i++) {
            categories.add(array.optString(i));
        }
        JSONObject runTimes = config.optJSONObject("runTimes");
        if (runTimes == null) {
            runTimes = new JSONObject();
        }
        // Defaults: inactive, repeat every 60, and 2 for both run times.
        return new ScavengeConfig(mass.optBoolean("active"), mass.optInt("repeatInterval", 60), runTimes.optDouble("off", 2), runTimes.optDouble("def", 2), troops, categories);
    }

    public void editScavenging(ListItem world, ArmyDataReader data) {
        ScavengeConfig old = readScavenging(data);
        FormBuilder form = new FormBuilder(activity, activity.getString(R.string.painel_coleta));
        CheckBox active = form.addCheck(activity.getString(R.string.coleta_ativa), old.enabled);
        TextView repeat = form.addNumber(activity.getString(R.string.coleta_repetir), old.repeatInterval, 5, 5, 1440);
        TextView off = form.addNumber(activity.getString(R.string.coleta_ofensiva), old.offRunTime, 0.5, 0.5, 24);
        TextView def = form.addNumber(activity.getString(R.string.coleta_defensiva), old.defRunTime, 0.5, 0.5, 24);
        form.addLabel(activity.getString(R.string.coleta_tropas));
        ArrayList<CheckBox> troopBoxes = new ArrayList<>();
        // One box per entry of TROOP_TYPES, in list order; the save handler relies on that order
        // to map box i back to TROOP_TYPES.get(i).
        for (Object type : TroopConfigs.TROOP_TYPES) {
            troopBoxes.add(form.addCheck((String) type, old.enabledTroops.contains(type)));
        }
        form.addLabel(activity.getString(R.string.coleta_categorias));
        ArrayList<CheckBox> categoryBoxes = new ArrayList<>();
        // Categories are numbered 1 to 4 and stored as their strings "1" to "4".
        for (int i = 1; i <= 4; i++) {
            categoryBoxes.add(form.addCheck(activity.getString(R.string.coleta_categoria, i), old.enabledCategories.contains(String.valueOf(i))));
        }
        form.addButton(activity.getString(R.string.painel_salvar), v -> {
            Set<String> troops = new LinkedHashSet<>();
            for (int i = 0; i < troopBoxes.size(); i++) {
                if (troopBoxes.get(i).isChecked()) {
                    troops.add((String) TroopConfigs.TROOP_TYPES.get(i));
                }
            }
            ArrayList<String> categories = new ArrayList<>();
            for (int i = 0; i < categoryBoxes.size(); i++) {
                if (categoryBoxes.get(i).isChecked()) {
                    // Box index 0 is category "1", so i + 1.
                    categories.add(String.valueOf(i + 1));
                }
            }
            // Run times keep their decimals (readNumber with the old value as fallback); only the
            // repeat interval is rounded.
            ScavengeConfig edited = new ScavengeConfig(active.isChecked(), whole(repeat), FormBuilder.readNumber(off, old.offRunTime), FormBuilder.readNumber(def, old.defRunTime),
                    troops, categories);
            save(world, new StateWorker(old, 6, edited), form);
        });
        form.show();
    }

    private static int number(ArmyDataReader data, String key, int fallback) {
        try {
            // Parsed as double then truncated, so "3.0" and "3.9" both give 3. A null or
            // non-numeric value throws and falls back.
            return (int) Double.parseDouble(data.getKeyValue(key));
        } catch (Exception missing) {
            return fallback;
        }
    }

    private static boolean flag(ArmyDataReader data, String key) {
        // parseBoolean gives true only for "true" in any case; null and anything else give false.
        return Boolean.parseBoolean(data.getKeyValue(key));
    }

    private static int whole(TextView field) {
        // An empty or unreadable field counts as 0; halves round up, so 2.5 gives 3.
        return (int) Math.round(FormBuilder.readNumber(field, 0));
    }

    /**
     * Unlike button, this does not add the view; callers add it where it belongs.
     */
    private TextView text(String value, int size) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(size);
        return view;
    }

    private Button button(String label, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(label);
        button.setOnClickListener(listener);
        // Added to content here, so every button lands after whatever was added before it.
        content.addView(button);
        return button;
    }

    /** While connected, refreshes the panel every minute so new reports and notices show. */
    public final class Refresher implements Runnable {
        /**
         * Guards start so repeated calls never queue a second loop.
         */
        private boolean started;

        public void start() {
            if (!started) {
                started = true;
                // The first refresh comes a minute after start, not at once.
                activity.mainHandler.postDelayed(this, 60000L);
            }
        }

        @Override
        public void run() {
            // Skipped while disconnected or busy, but the next run is posted regardless, so the
            // loop keeps going.
            refreshIfReady();
            activity.mainHandler.postDelayed(this, 60000L);
        }
    }
}
