/*
 * Tests CommandPanel against a SyncServerStandIn vault and a WorldHostStandIn: connecting with a
 * login-password code, listing and opening worlds, the status and agenda views, cancelling
 * commands, and the settings sheets. It also tests the pieces behind the panel directly:
 * ResultHolder's image and village-index caches, StateWorker's per-key diffs, TroopConfigs and
 * ArmyDataReader. Every test starts one activity whose panel talks to these servers through system
 * properties. Work hops between the panel's background executor, PushNotifier's executor and the
 * main looper, so settle() drives all three until things go quiet, before any assertion. Vault
 * contents are read back through server.vault() to see exactly what the panel wrote.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import com.psevolution.paulinhoscripts.MainActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.*;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CommandPanelTest {
    SyncServerStandIn server;
    WorldHostStandIn host;
    MainActivity act;
    CommandPanel panel;
    long now = System.currentTimeMillis();
    /**
     * Key names as the vault stores them, including the literal {pid} placeholder text.
     */
    static final String AG = "pls_agenda_comandos_{pid}", MOD = "pls_coleta-massa_modelos_{pid}";

    @Before public void up() throws Exception {
        server = SyncServerStandIn.start();
        host = WorldHostStandIn.start();
        System.setProperty("pls.sync.url", server.url());
        // Package fetches go to a path the sync server does not serve, which keeps them from
        // touching the vault data.
        System.setProperty("pls.pacote.url", server.url() + "/nada");
        System.setProperty("pls.mundo.url", host.url());
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        panel = act.panel;
    }

    @After public void down() {
        server.stop();
        host.stop();
        for (String p : new String[] {"pls.sync.url", "pls.pacote.url", "pls.mundo.url"}) System.setProperty(p, "http://localhost:9");
    }

    /**
     * Each round waits for a no-op on both executors and then runs posted main-thread work.
     * Fifteen rounds give chains of background-to-main-to-background hops time to finish.
     */
    void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            panel.backgroundExecutor.submit(() -> {}).get();
            PushNotifier.executor.submit(() -> {}).get();
            ShadowLooper.idleMainLooper();
        }
    }

    static JSONObject J(String s) throws JSONException { return new JSONObject(s); }

    // A world (or ArmyDataReader) document whose "chaves" hold key = text.
    static JSONObject keyed(String key, Object text) throws JSONException {
        // Produces {"chaves": {key: {"t": text}}}, the shape in which a world document holds each
        // stored value as text under "t".
        return J("{chaves:{}}").put("chaves", J("{}").put(key, J("{}").put("t", text.toString())));
    }

    static ArmyDataReader data(String key, Object text) throws JSONException { return new ArmyDataReader(keyed(key, text)); }

    // Connects with abc-segredo to a vault holding world br1 and opens it.
    void open(JSONObject world) throws Exception {
        // The world always gets host "h" and market "br", so its map and image requests go to host
        // "h" on the world host.
        server.put("abc", "mundos/br1", world.put("host", "h").put("mercado", "br"));
        panel.connect(ActionRequest.parse("abc-segredo"));
        settle();
        panel.selectWorld((ListItem) panel.worlds.get(0));
        settle();
    }

    /**
     * Reads back what the panel wrote for world br1 in vault abc.
     */
    JSONObject keys() throws Exception { return server.vault("abc").data.getJSONObject("mundos").getJSONObject("br1").getJSONObject("chaves"); }

    String stored(String key) throws Exception { return keys().getJSONObject(key).getString("t"); }

    static List<View> views(View v, List<View> out) {
        out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static String texts(View root) {
        StringBuilder b = new StringBuilder();
        for (View v : views(root, new ArrayList<>())) if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        return b.toString();
    }

    static View find(View root, String text) {
        for (View v : views(root, new ArrayList<>())) if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        throw new AssertionError(text);
    }

    // The row of a FormBuilder number field (-, field, +), after its label.
    static ViewGroup row(View root, String label) {
        List<View> all = views(root, new ArrayList<>());
        return (ViewGroup) all.get(all.indexOf(find(root, label)) + 1);
    }

    View sheet(String button) {
        find(panel.content, button).performClick();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Idles first, then collects every text in the activity window, so snackbar messages are
     * included.
     */
    String bars() { ShadowLooper.idleMainLooper(); return texts(act.getWindow().getDecorView()); }

    @Test public void connectStoresCodeClearsOtherRegistrationAndListsWorlds() throws Exception {
        server.put("abc", "mundos/BR3", J("{host:'h3'}"));
        server.put("abc", "mundos/br2", J("{host:'h2'}"));
        // The same device is registered in both vaults. Connecting to abc must drop the
        // registration in the previous vault, "velho".
        String device = PushNotifier.getOrCreateDeviceId(act);
        server.vault("velho").devices.put(device, J("{}"));
        server.vault("abc").devices.put(device, J("{}"));
        panel.currentSession = ActionRequest.parse("velho-x");
        panel.codeField.setText("abc-segredo");
        panel.connectButton.performClick();
        // The button hides while the connection runs and comes back when it ends, and the code
        // field is then cleared.
        assertEquals(View.GONE, panel.connectButton.getVisibility());
        settle();
        assertEquals(View.VISIBLE, panel.connectButton.getVisibility());
        assertEquals(View.GONE, panel.connectProgress.getVisibility());
        assertEquals("", panel.codeField.getText().toString());
        ActionRequest code = ActionRequest.parse("abc-segredo");
        assertEquals(code, panel.currentSession);
        assertEquals(code, new CodeStore(act).load());
        // The saved preference must not contain the password text, even though load() returns the
        // full code.
        assertFalse(panel.sessionProvider.prefs.getString("codigo", "segredo").contains("segredo"));
        assertTrue(server.vault("velho").devices.isEmpty());
        // Worlds are sorted without regard to case: "br2" comes before "BR3", which a
        // case-sensitive order would reverse.
        assertEquals("br2", ((ListItem) panel.worlds.get(0)).world);
        assertEquals("BR3", ((ListItem) panel.worlds.get(1)).world);
        // the same code again keeps its registration; a wrong password is refused on the code field
        panel.connect(code);
        settle();
        // Reconnecting with the same code keeps one device registration instead of adding another.
        assertEquals(1, server.vault("abc").devices.size());
        panel.codeField.setText("abc-outra");
        panel.connectButton.performClick();
        settle();
        // A wrong password is rejected by the server, and its message appears on the code field.
        assertEquals("Erro: token recusado", panel.codeLayout.getError().toString());
        panel.codeField.setText("semtraco");
        panel.connectButton.performClick();
        // A code without a dash is rejected before any request is made.
        assertEquals("Código inválido: use login-senha", panel.codeLayout.getError().toString());
        // with br2 open, another code lists its own vault's worlds and opens none until one is picked
        panel.selectWorld((ListItem) panel.worlds.get(0));
        settle();
        assertTrue(texts(panel.content).contains("Novo comando"));
        server.put("xyz", "mundos/us1", J("{host:'h9'}"));
        server.put("xyz", "mundos/us2", J("{host:'h9'}"));
        panel.connect(ActionRequest.parse("xyz-senha"));
        settle();
        assertEquals("Conectado ao cofre xyz", panel.statusView.getText().toString());
        assertEquals("us1", ((ListItem) panel.worlds.get(0)).world);
        // Switching to another vault lists that vault's worlds and closes the world that was open,
        // so its command button disappears.
        assertFalse(texts(panel.content).contains("Novo comando"));
        panel.selectWorld((ListItem) panel.worlds.get(0));
        settle();
        assertTrue(texts(panel.content).contains("US1\nSem notícias do jogador"));
        // the open world gone from the vault: its error shows and the rest of the list can be picked
        server.vault("xyz").data.getJSONObject("mundos").remove("us1");
        // A forced refresh finds the open world gone, shows the server's error and drops that
        // world from the list.
        panel.requestRefresh(true);
        settle();
        assertEquals("Erro: nada em mundos/us1", panel.statusView.getText().toString());
        assertEquals(1, panel.worlds.size());
        assertEquals("us2", ((ListItem) panel.worlds.get(0)).world);
    }

    @Test public void statusGroupsAndSortedAgenda() throws Exception {
        // The portrait is 1 s old. One round happened 5 s ago and one 120 s ago, and only the
        // first falls within the last minute.
        JSONObject portrait = J("{jogador:'Paulo',jogadorId:'42',ataques:3,avisos:[{id:'a1',texto:'Ataque chegando'}]}").put("em", now - 1000)
                .put("rodadas", new JSONArray().put(J("{}").put("em", now - 5000)).put(J("{}").put("em", now - 120000)));
        open(keyed(AG, "{c:[{id:'c1',destino:'1|1',dateTime:'02/01/2030 10:00:00:000'},{id:'c2',destino:'2|2',dateTime:'01/01/2030 10:00:00:000'}]}")
                .put("grupos", new JSONArray("['A','B','A']")).put("retratos", J("{}").put("d1", portrait)));
        String shown = texts(panel.content);
        for (String s : new String[] {"Paulo (id 42)", "Rodadas no último minuto: 1", "Ataques a caminho: 3", "• Ataque chegando", "Grupos: A, B"})
            assertTrue(s, shown.contains(s));
        // A portrait 1 s old shows no staleness text.
        assertFalse(shown.contains("35 minutos"));
        // The agenda is sorted by dateTime: the 01/01 command comes before the 02/01 one, although
        // it is listed second in the stored data.
        assertTrue(shown.indexOf(" → 2|2  01/01/2030") < shown.indexOf(" → 1|1  02/01/2030"));
    }

    @Test public void cancelAsksThenCancelsOrReportsGone() throws Exception {
        open(keyed(AG, "{c:[{id:'c1'}]}"));
        AgendaCommand command = (AgendaCommand) panel.worldData.getAgendaCommands().get(0);
        find(panel.content, "Cancelar").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        // Cancelling goes through a confirm dialog, and only its positive button sends the change.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(bars().contains("Comando cancelado"));
        // The command leaves list c and its id is recorded under x.
        assertEquals("{\"c\":[],\"x\":{\"c1\":", stored(AG).substring(0, 18));
        assertTrue(texts(panel.content).contains("Nenhum comando agendado"));
        // Replaying the same cancel finds the command already gone and says so.
        new ConfirmClickListener(panel, panel.selectedWorld, command).onClick(null, 0);
        settle();
        assertTrue(bars().contains("O comando já não está na agenda"));
        // A world missing from the vault reports the server's error.
        new ConfirmClickListener(panel, new ListItem("zz", "h", "br", null), command).onClick(null, 0);
        settle();
        assertTrue(bars().contains("Erro: nada em mundos/zz"));
    }

    @Test public void settingsSheetsStepWithinBoundsAndSendOnlyChanges() throws Exception {
        // Besides the two settings, the stored farm config has an unrelated key, outro, which must
        // survive the save.
        open(keyed("configFarming_{pid}", "{autoSend:false,autoLoop:239,outro:1}"));
        keys().put("runTimes", J("{t:'{off:2,def:3}'}"));
        View farm = sheet("Farm");
        find(farm, "Enviar automaticamente").performClick();
        ViewGroup every = row(farm, "A cada (min)"), attacks = row(farm, "Ataques do modelo A");
        // Two plus clicks from 239 leave 240, so stepping stays inside the field's bounds. The
        // minus on the attacks row stays at 0.
        every.getChildAt(2).performClick();
        every.getChildAt(2).performClick();
        attacks.getChildAt(0).performClick();
        assertEquals("0", ((TextView) attacks.getChildAt(1)).getText().toString());
        find(farm, "Salvar").performClick();
        settle();
        assertTrue(bars().contains("Configurações salvas"));
        // Only the changed settings are written, merged into the stored JSON with outro untouched.
        assertEquals("{\"autoSend\":true,\"autoLoop\":240,\"outro\":1}", stored("configFarming_{pid}"));
        View scavenge = sheet("Coleta");
        ViewGroup off = row(scavenge, "Tempo de ida ofensivo (h)");
        off.getChildAt(2).performClick();
        // The run-time step is 0.5 h, so 2 becomes 2.5.
        assertEquals("2.5", ((TextView) off.getChildAt(1)).getText().toString());
        find(scavenge, "Salvar").performClick();
        settle();
        assertEquals("{\"off\":2.5,\"def\":3}", stored("runTimes"));
        // No other keys were written, not even for the attacks row, whose value did not change.
        assertEquals(2, keys().length());
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unitImagesOnceDecodedAndCached() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A valid 2×2 PNG is served for axe, and text that is not an image is served for spear.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        host.put("h", "/graphic/unit/unit_axe.png", png.toByteArray());
        host.put("h", "/graphic/unit/unit_spear.png", "não é png");
        open(keyed(AG, "{c:[{id:'c1',tropas:{axe:'9',spear:'3'}}]}"));
        List<ImageView> icons = new ArrayList<>();
        for (View v : views(panel.content, new ArrayList<>())) if (v instanceof ImageView) icons.add((ImageView) v);
        assertTrue(icons.get(0).getDrawable() instanceof BitmapDrawable);
        assertNull(icons.get(1).getDrawable());
        ResultHolder holder = panel.resultHolder;
        assertTrue(new File(holder.cacheDir, "unit_axe.png").exists());
        // Only images that decode are written to cacheDir. The spear icon stays empty, and it is
        // never cached.
        assertFalse(new File(holder.cacheDir, "unit_spear.png").exists());
        int requests = host.requests.get();
        Object[] got = new Object[2];
        holder.loadUnitImage("h", "axe", v -> got[0] = v);
        // A second ResultHolder with a new instance but the same cacheDir also finds the axe image
        // on disk. The request count stays unchanged for both holders.
        new ResultHolder(act, act.mainHandler, panel.backgroundExecutor).loadUnitImage("h", "axe", v -> got[1] = v);
        settle();
        assertTrue(got[0] instanceof Bitmap && got[1] instanceof Bitmap);
        assertEquals(requests, host.requests.get());
    }

    @Test public void villageIndexKeepsTwoRecentWorldsAndNeverAFailure() throws Exception {
        host.put("h", "/map/village.txt", "1,Aldeia+A,500,500,42,100\n2,B,501,501,7,50\n");
        host.put("h", "/map/player.txt", "42,Paulo,0,1,100,1\n");
        // militia has no speed, and it is missing from unitNames below.
        host.put("h", "/interface.php?func=get_unit_info", "<c><spear><speed>18</speed></spear><militia/><axe><speed>18</speed></axe></c>");
        ResultHolder holder = panel.resultHolder;
        Object[] got = new Object[3];
        // Two loads of the same world before settling share one fetch. Both callbacks get the same
        // index, and the host sees 3 requests: villages, players and unit info.
        holder.loadIndex("br1", "h", v -> got[0] = ((ResultBox) v).value);
        holder.loadIndex("br1", "h", v -> got[1] = ((ResultBox) v).value);
        settle();
        CoordinateIndex index = (CoordinateIndex) got[0];
        assertSame(index, got[1]);
        assertEquals(3, host.requests.get());
        // The '+' in the village file decodes to a space.
        assertEquals("Aldeia A", index.findAt(new Coordinates(500, 500)).name);
        assertEquals("[spear, axe]", index.unitNames.toString());
        holder.loadIndex("br2", "h", v -> {});
        settle();
        // This load is answered from the cache at once, before settle, and it also marks br1 as
        // the most recent entry.
        holder.loadIndex("br1", "h", v -> got[2] = v);
        assertSame(index, ((ResultBox) got[2]).value);
        holder.loadIndex("br3", "h", v -> {});
        settle();
        // Only two indexes are kept. br1 was used after br2, so loading br3 evicts br2.
        assertEquals(Arrays.asList("br1", "br3"), new ArrayList<>(holder.recentIndexes.keySet()));
        // Host "semmapa" serves no map, so the load fails. A failure reaches the callback but is
        // neither cached nor left pending.
        holder.loadIndex("br4", "semmapa", v -> got[2] = ((ResultBox) v).value);
        settle();
        assertTrue(got[2] instanceof ResultFailure);
        assertFalse(holder.recentIndexes.containsKey("br4"));
        assertTrue(holder.pendingIndexCallbacks.isEmpty());
    }

    /**
     * Runs one StateWorker step and returns its map of stored key to new text. In these tests kind
     * 3 cancels a command, 4 saves farm settings, 5 construction and 6 scavenging.
     */
    static Map<?, ?> diff(Object before, int kind, Object after, ArmyDataReader data) { return (Map<?, ?>) new StateWorker(before, kind, after).invokeSuspend(data); }

    static ScavengeConfig scav(int rep, double off, double def, Set<String> troops, String... cats) {
        return new ScavengeConfig(false, rep, off, def, troops, new ArrayList<>(Arrays.asList(cats)));
    }

    static ConstructionConfig build(int queue, boolean storage, int interval) { return new ConstructionConfig(queue, false, 0, storage, 0, false, false, interval); }

    @Test public void stateWorkerDiffs() throws Exception {
        AgendaFlag flag = new AgendaFlag();
        AgendaCommand five = new AgendaCommand("5", "", "", "", "", false, null, null, null);
        // Both the numeric id 5 and the string id "5" are removed, while the non-object 3 and id
        // "7" stay. x gains "5" next to the existing "9", and the unrelated key k is dropped from
        // the written document.
        JSONObject left = J((String) diff(five, 3, flag, data(AG, "{c:[{id:5},{id:'5'},3,{id:'7'}],x:{'9':1},k:1}")).get(AG));
        assertTrue(flag.cancelled);
        assertEquals("[3,{\"id\":\"7\"}]", left.getJSONArray("c").toString());
        assertEquals("[\"5\",\"9\"]", left.getJSONObject("x").names().toString());
        assertFalse(left.has("k"));
        // An id not in the agenda yields no writes and leaves the flag unset.
        assertTrue(diff(five, 3, flag, data(AG, "{c:[{id:6}]}")).isEmpty());
        assertFalse(flag.cancelled);
        Settings on = new Settings(true, 10, 0, 0, 0, 0, 0, 0);
        // Only autoSend changed, so only it is written. Unparseable stored text is replaced rather
        // than merged.
        assertEquals("{\"autoSend\":true}", diff(on, 4, new Settings(false, 10, 0, 0, 0, 0, 0, 0), data("configFarming_{pid}", "oops")).get("configFarming_{pid}"));
        Map<?, ?> built = diff(build(2, false, 5), 5, build(3, true, 9), data("pls_construtor_ciclo_{pid}", "{pausaMax:30}"));
        // Queue size and storage option become top-level keys. The interval goes into the cycle
        // document, keeping the existing pausaMax.
        assertEquals("{maxQueueSize=3, upStorageOption=true, pls_construtor_ciclo_{pid}={\"pausaMax\":30,\"intervalo\":9}}", built.toString());
        // When the cycle document is absent, it is created with pausaMax 60 next to the new
        // interval.
        assertEquals("{pls_construtor_ciclo_{pid}={\"intervalo\":6,\"pausaMax\":60}}", diff(build(2, false, 5), 5, build(2, false, 6), data("x", "")).toString());
        Set<String> spear = Collections.singleton("spear");
        JSONObject doc = keyed(MOD, "{atual:'b',lista:[{id:'a'},{id:'b',config:{runTimes:{off:1,def:1}}}]}");
        doc.getJSONObject("chaves").put("config-scavenge-mass_{pid}", J("{t:'{repeatInterval:\"60\",x:1}'}"));
        // The repeat interval is written as the string "90", keeping x. The new run times go into
        // the current model, "b", inside the model list.
        Map<?, ?> m = diff(scav(60, 1, 1, spear), 6, scav(90, 3, 1, spear), new ArmyDataReader(doc));
        assertEquals("{\"repeatInterval\":\"90\",\"x\":1}", m.get("config-scavenge-mass_{pid}"));
        assertEquals("{\"atual\":\"b\",\"lista\":[{\"id\":\"a\"},{\"id\":\"b\",\"config\":{\"runTimes\":{\"off\":3,\"def\":1}}}]}", m.get(MOD));
        // Changing only the categories writes only categoryEnabled.
        assertEquals("{categoryEnabled=[\"2\"]}", diff(scav(60, 1, 1, spear), 6, scav(60, 1, 1, spear, "2"), data("x", "")).toString());
    }

    @Test public void troopConfigsModelChoiceAndChanges() throws Exception {
        // Unparseable text and an empty list both give null.
        assertNull(TroopConfigs.loadModelConfig(data(MOD, "oops")));
        assertNull(TroopConfigs.loadModelConfig(data(MOD, "{lista:[]}")));
        // The second value is the index of the current model. An unknown id falls back to 0, and a
        // non-object entry still counts toward the index.
        assertEquals(0, TroopConfigs.loadModelConfig(data(MOD, "{atual:'z',lista:[{id:'a'}]}")).getSecond());
        assertEquals(1, TroopConfigs.loadModelConfig(data(MOD, "{atual:'b',lista:[1,{id:'b'}]}")).getSecond());
        JSONObject cfg = J("{troopTypeEnabled:{ram:true},runTimes:{off:1,def:1}}");
        // Troop flags are set from after's troop set, run times take after's off and def, and
        // categories follow after's order.
        TroopConfigs.applyChanges(scav(60, 1, 1, Collections.singleton("spear"), "1", "2"), scav(60, 1, 4, new HashSet<>(Arrays.asList("axe", "catapult")), "2", "1"), cfg);
        JSONObject troops = cfg.getJSONObject("troopTypeEnabled");
        assertEquals(8, troops.length());
        // ram keeps its stored true, spear is turned off, axe is turned on, and catapult gets no
        // flag at all.
        assertTrue(troops.getBoolean("axe") && troops.getBoolean("ram") && !troops.getBoolean("spear") && !troops.has("catapult"));
        assertEquals("{\"off\":1,\"def\":4}", cfg.getJSONObject("runTimes").toString());
        assertEquals("[\"2\",\"1\"]", cfg.getJSONArray("categoryEnabled").toString());
    }

    @Test public void armyDataReaderChoices() throws Exception {
        // Portrait d3 is not an object and is ignored. d1 is the newer portrait with a blank name,
        // and d2 has a name, rounds, and a second alert b.
        JSONObject doc = keyed("pls_executor_{pid}", "d2").put("retratos", J("{d3:'nada'}")
                .put("d1", J("{jogador:'',jogadorId:'7',ataques:1,avisos:[{id:'a',texto:'X'}]}").put("em", now - 1000))
                .put("d2", J("{jogador:'Ana',ataques:9,avisos:[{id:'a',texto:'Y'},{id:'b'}]}").put("em", now - 2000)
                        .put("rodadas", new JSONArray().put(J("{}").put("em", now - 1)).put(J("{}").put("em", now - 60000)))));
        PlayerStatus s = new ArmyDataReader(doc).getPlayerStatus(now);
        // The result combines portraits: the name comes from d2 because d1's is blank, while id
        // and attacks come from d1. One round from d2 falls within the minute, the 60000 ms one
        // does not, and alerts a and b are both kept.
        assertEquals("Ana 7 1 1 false 2", s.name + " " + s.id + " " + s.rounds.size() + " " + s.attacks + " " + s.stale + " " + s.alerts.size());
        // For the shared alert id a, d1's text is used.
        assertEquals("X", ((ItemEntry) s.alerts.get(0)).text);
        // 2101000 ms later (just over 35 minutes), the status is stale, no rounds remain in the
        // last minute, and one alert is left.
        s = new ArmyDataReader(doc).getPlayerStatus(now + 2101000);
        assertTrue(s.stale && s.alerts.size() == 1 && s.rounds.isEmpty());
        assertNull(new ArmyDataReader(J("{}")).getPlayerStatus(now));
        assertTrue(data(AG, "oops").getAgendaCommands().isEmpty());
        // Entries with a null or blank id and non-objects are skipped, leaving two. A missing
        // actionType defaults to "Ataque", a bad dateTime becomes null, and the numeric id 3
        // becomes "3".
        List<?> cmds = data(AG, "{c:[{id:null},{id:' '},7,{id:'x',actionType:'Apoio',dateTime:'nope'},{id:3,tropas:{axe:'0',spy:'00',ram:'2'}}]}").getAgendaCommands();
        assertEquals(2, cmds.size());
        AgendaCommand x = (AgendaCommand) cmds.get(0), three = (AgendaCommand) cmds.get(1);
        // Troops drop the exact "0" but keep "00" and "2".
        assertEquals("Apoio null Ataque 3 {spy=00, ram=2}", x.actionType + " " + x.dateTime + " " + three.actionType + " " + three.id + " " + three.troops);
        // Only string entries count, and duplicates collapse into one.
        assertEquals(Collections.singleton("p1"), data("pls_desligados", "['p1',5,'p1']").getDisconnectedPlayers());
        assertTrue(data("pls_desligados", "oops").getDisconnectedPlayers().isEmpty());
    }
}
