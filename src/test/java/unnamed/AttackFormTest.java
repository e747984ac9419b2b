/*
 * Exercises AttackForm, the dialog for scheduling a command, along with the parsing rules in
 * InputParser. Each test gets a WorldHostStandIn that serves map files and unit info, and that
 * host's URL is also used for package fetches. The panel test adds a SyncServerStandIn: it
 * connects the panel, opens a world, opens the form from the "Novo comando" button, picks origin
 * and target, sets the date and time, and then checks the command saved back to the world data.
 * Background loads finish on other threads, so waitFor repeatedly sleeps and idles the main looper
 * until a condition holds.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.view.*;
import android.widget.*;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.psevolution.paulinhoscripts.MainActivity;

import java.time.*;
import java.util.*;
import java.util.function.BooleanSupplier;

import kotlin.Pair;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AttackFormTest {
    WorldHostStandIn host;
    SyncServerStandIn sync;

    @Before
    public void start() throws Exception {
        host = WorldHostStandIn.start();
        System.setProperty("pls.mundo.url", host.url());
        System.setProperty("pls.pacote.url", host.url());
    }

    @After
    public void stop() {
        // Resets all three URLs, including sync for tests that never set it, so later activities
        // do not reach these stopped servers.
        for (String p : List.of("mundo", "pacote", "sync")) System.setProperty("pls." + p + ".url", "http://localhost:9");
        host.stop();
        if (sync != null) sync.stop();
    }

    /**
     * Collects the view and all its descendants depth-first, with the root first. The finders use
     * this order to pick the first match.
     */
    static List<View> views(View v) {
        List<View> out = new ArrayList<>(List.of(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static <T> T find(Dialog d, Class<T> type) {
        for (View v : views(d.getWindow().getDecorView())) if (type.isInstance(v)) return type.cast(v);
        return null;
    }

    /**
     * Idles the looper first so freshly posted text is present. The match is by prefix, which lets
     * callers ignore the rest of a longer message.
     */
    static View text(View root, String text) {
        ShadowLooper.idleMainLooper();
        for (View v : views(root)) if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        return null;
    }

    /**
     * Tries up to 400 times with 25 ms sleeps, about 10 s, idling the main looper on each pass,
     * and then asserts the condition so a timeout fails the test.
     */
    static void waitFor(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 400 && !ok.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ok.getAsBoolean());
    }

    /**
     * Form buttons share OrderFormClickListener and differ only in its action code. In these tests
     * 0 picks an origin, 1 a target, 2 sets today, 3 tomorrow, 4 opens the date picker, 5 pastes
     * date and time from the clipboard, and 6 saves.
     */
    static void click(AttackForm form, int action) {
        for (View v : views(form.dialog.getWindow().getDecorView()))
            if (shadowOf(v).getOnClickListener() instanceof OrderFormClickListener l && l.action == action) v.performClick();
    }

    static void set(TextInputLayout field, String text) {
        field.getEditText().setText(text);
    }

    MainActivity activity() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void panelFormPicksPastesAndSaves() throws Exception {
        sync = SyncServerStandIn.start();
        System.setProperty("pls.sync.url", sync.url());
        // Vault abc lists world br1 with one portrait that is current and has player id 7, so the
        // form treats player 7's villages as its own.
        sync.put("abc", "mundos/br1", new JSONObject("{host:'br1.test',mercado:'br',retratos:{d1:{em:"
                + System.currentTimeMillis() + ",jogadorId:'7'}}}"));
        // Each line reads id, name, x, y, owner id, points. Player 7 owns the two villages at
        // 500|500 and 503|504, and village 3 belongs to player 8.
        host.put("br1.test", "/map/village.txt", "1,Minha+Aldeia,500,500,7,1234\n2,Outra,503,504,7,99\n3,Alvo+Bom,510,500,8,50\n");
        host.put("br1.test", "/map/player.txt", "7,Eu\n");
        // The unit info names only spear and axe.
        host.put("br1.test", "/interface.php?func=get_unit_info",
                "<config><spear><speed>18</speed></spear><axe><speed>18</speed></axe></config>");
        var a = activity();
        var panel = a.panel;
        panel.connect(ActionRequest.parse("abc-segredo"));
        waitFor(() -> !panel.worlds.isEmpty());
        ListItem world = (ListItem) panel.worlds.get(0);
        panel.selectWorld(world);
        waitFor(() -> panel.worldData != null && !panel.busy);
        text(panel.content, "Novo comando").performClick();
        // The form is reached through the click listener on the first MaterialButton in the newest
        // dialog.
        AttackForm form = ((OrderFormClickListener) shadowOf(find(ShadowDialog.getLatestDialog(), MaterialButton.class)).getOnClickListener()).form;
        waitFor(() -> form.villageIndex != null);
        // The served unit info has no spy, and the spy field is hidden.
        assertEquals(View.GONE, form.troopLayouts.get("spy").getVisibility());

        click(form, 0);
        var origins = ShadowDialog.getLatestDialog();
        assertNotNull(text(origins.getWindow().getDecorView(), "Aldeias de BR1"));
        var list = find(origins, ListView.class);
        // Only player 7's two villages are listed as origins.
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("500|500", AttackForm.readText(form.originLayout));

        click(form, 1);
        var targets = ShadowDialog.getLatestDialog();
        // Searching "alvo" leaves one row, village 3 at 510|500. Its distance from 500|500 is 10
        // fields, written with a decimal comma as "10,0 campos".
        find(targets, EditText.class).setText("alvo");
        var rows = find(targets, ListView.class);
        assertEquals(1, rows.getAdapter().getCount());
        assertNotNull(text(rows.getAdapter().getView(0, null, rows), "10,0 campos"));
        rows.performItemClick(null, 0, 0);
        assertEquals("510|500", AttackForm.readText(form.targetLayout));
        assertEquals("Distância: 10,0 campos", form.distanceView.getText().toString());

        // Day buttons work in the world's zone, so today is taken in that zone and not in the
        // device's.
        var today = LocalDate.now(world.zone());
        click(form, 3);
        assertEquals(today.plusDays(1), form.date);
        click(form, 2);
        assertEquals(today, form.date);
        click(form, 4);
        var picker = a.getSupportFragmentManager().findFragmentByTag("novo-comando-dia");
        ShadowLooper.idleMainLooper();
        String month = picker.calendar.monthLabel.getText().toString();
        picker.calendar.showMonth(1);
        ShadowLooper.idleMainLooper();
        assertNotEquals(month, picker.calendar.monthLabel.getText().toString());
        // The calendar selects by UTC-midnight milliseconds, so the wanted day is converted at UTC
        // offset zero.
        picker.calendar.select(today.plusDays(5).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        picker.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(today.plusDays(5), form.date);

        // The pasted text means tomorrow at 10:20:30.4. The tenths digit becomes 400 ms, and the
        // date moves from the picked day to tomorrow.
        a.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("x", "amanhã às 10:20:30.4"));
        click(form, 5);
        assertEquals("10:20:30:400", AttackForm.readText(form.timeLayout));
        assertEquals(today.plusDays(1), form.date);

        set(form.troopLayouts.get("axe"), "100");
        set(form.troopLayouts.get("spy"), "5");
        // Save runs in the background and closes the dialog when done. The stored troops hold only
        // axe: the 5 spies typed into the hidden field are not saved.
        click(form, 6);
        waitFor(() -> !form.dialog.isShowing());
        JSONObject saved = new JSONObject(panel.worldData.getKeyValue("pls_agenda_comandos_{pid}")).getJSONArray("c").getJSONObject(0);
        assertEquals("500|500", saved.getString("origem"));
        assertEquals("510|500", saved.getString("destino"));
        assertEquals("{\"axe\":\"100\"}", saved.getJSONObject("tropas").toString());
        // The stored time is the date in DATE_FORMAT, a space, and the time with milliseconds
        // after a colon.
        assertEquals(today.plusDays(1).format(AttackForm.DATE_FORMAT) + " 10:20:30:400", saved.getString("dateTime"));
    }

    /**
     * Every parse is relative to 15 Dec 2026. A null date or time in the expected pair means that
     * part was not found or was invalid.
     */
    static void when(LocalDate date, LocalTime time, String text) {
        assertEquals(new Pair(date, time), InputParser.parseWhen(text, LocalDate.of(2026, 12, 15)));
    }

    @Test
    public void inputParserRules() {
        // parsePoint finds the first x|y pair anywhere in the text and tolerates spaces around the
        // bar. "5| x" has no y and yields null.
        assertEquals("512|48", InputParser.parsePoint("ir para 512 | 48 agora").toString());
        assertNull(InputParser.parsePoint("5| x"));
        assertEquals(5.0, InputParser.distance(new Coordinates(0, 0), new Coordinates(3, 4)), 0);
        // Times are printed to the millisecond, so the 123456789 ns fraction prints as 123.
        assertEquals("09:05:03:123", InputParser.formatTime(LocalTime.of(9, 5, 3, 123456789)));
        var d = LocalDate.of(2026, 12, 15);
        // "Amanhã" gives the next day, while hour 25 is rejected and leaves the time null.
        when(d.plusDays(1), null, "Amanhã 25:00");
        when(d, LocalTime.of(9, 5), "hoje 9:05");
        // A two-digit year 24 reads as 2024, and ",5" after the seconds is half a second, 500 ms.
        when(LocalDate.of(2024, 12, 31), LocalTime.of(8, 0, 1, 500000000), "31/12/24 08:00:01,5");
        when(LocalDate.of(2027, 2, 1), LocalTime.of(12, 30, 0, 500000000), "12:30.5 01/02/2027");
        // A date without a year takes the year that puts it nearest the reference. 1 May 2026 is
        // 228 days back and 1 May 2027 is 137 days ahead, so 2027 wins. 1 Aug 2026 is 136 days
        // back and beats 1 Aug 2027 at 229 days ahead.
        when(LocalDate.of(2027, 5, 1), null, "1-5");
        when(LocalDate.of(2026, 8, 1), null, "01.08");
        // 31 February does not exist, so nothing is returned.
        when(null, null, "31.02 nada");
    }

    /**
     * Builds an insertion-ordered map from alternating keys and values.
     */
    static LinkedHashMap map(Object... kv) {
        LinkedHashMap m = new LinkedHashMap();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void pickBestOptionRules() {
        // Unit levels as text: "0", "all", a count, the unusable "x", and "1". The weights sit
        // beside them in w.
        var levels = map("spear", "0", "axe", "all", "light", "5", "heavy", "x", "knight", "1");
        var order = new ArrayList(List.of("spear", "axe", "light", "heavy", "knight"));
        var w = map("spear", 9.0, "axe", 2.0, "light", 3.0, "heavy", 8.0, "knight", 1.0);
        // For an attack, light at weight 3.0 is chosen over axe at 2.0.
        assertEquals(new Pair("light", 3.0), InputParser.pickBestOption(levels, w, "Ataque", order));
        assertEquals(new Pair("knight", 1.0), InputParser.pickBestOption(levels, w, "Apoio", order));
        w.put("axe", 3.0);
        // When axe rises to 3.0 and ties light, axe wins because it comes first in order.
        assertEquals(new Pair("axe", 3.0), InputParser.pickBestOption(levels, w, "Ataque", order));
        w.put("axe", 0.0);
        // Nothing qualifies in this order: spear has level "0", axe has weight 0, heavy has level
        // "x", and ram has no level at all. The result is null.
        assertNull(InputParser.pickBestOption(levels, w, "Ataque", new ArrayList(List.of("spear", "axe", "heavy", "ram"))));
    }

    @Test
    public void validationAndTroops() {
        var a = activity();
        // the form's day and past-time check are in game time: each server's market has its zone
        for (String market : new String[] {"br America/Sao_Paulo", "pt Europe/Lisbon", "en Europe/London", "us America/New_York"})
            assertEquals(java.time.ZoneId.of(market.substring(3)), new ListItem("x1", "h", market.substring(0, 2), null).zone());
        var world = new ListItem("br1", "br1.test", "br", null);
        var f = new AttackForm(new EmptyEntry(a, a.panel.host, a.panel), world, null);
        long now = System.currentTimeMillis();
        // Errors come in a fixed order: coordinates first, then origin equal to target, then time,
        // then past time, then troops. Each set() below clears one error to reach the next.
        assertEquals("Coordenadas inválidas", f.validate(now).error);
        set(f.originLayout, "500|500");
        set(f.targetLayout, "500 | 500");
        // "500 | 500" counts as the same point as "500|500" despite the spaces.
        assertEquals("Origem e alvo iguais", f.validate(now).error);
        set(f.targetLayout, "(510|500)");
        assertEquals("Hora inválida", f.validate(now).error);
        set(f.timeLayout, "10:00:00:000");
        var today = LocalDate.now(world.zone());
        f.setDate(today.minusDays(1));
        // Yesterday at 10:00 in the world's zone has already passed.
        assertEquals("Horário já passou", f.validate(now).error);
        f.setDate(today.plusDays(1));
        assertTrue(f.validate(now).error.startsWith("Informe as tropas"));
        set(f.troopLayouts.get("spear"), "tudo");
        set(f.troopLayouts.get("sword"), "0");
        set(f.troopLayouts.get("axe"), "007");
        set(f.troopLayouts.get("ram"), "3x");
        assertTrue(f.validate(now).error.startsWith("Informe as tropas"));
        // readTroops maps "tudo" to "all", drops "0", strips leading zeros so "007" becomes "7",
        // and returns the invalid "3x" field name as the second half of the pair. That invalid ram
        // field keeps the troop error.
        assertEquals(new Pair(map("spear", "all", "axe", "7"), "ram"), f.readTroops());
        set(f.troopLayouts.get("ram"), "");
        var ok = f.validate(now);
        assertTrue(ok.valid);
        assertEquals(View.GONE, f.errorView.getVisibility());
        // The valid result carries tomorrow at 10:00 in the world's zone as epoch milliseconds,
        // and the error view is hidden.
        assertEquals(today.plusDays(1).atTime(10, 0).atZone(world.zone()).toInstant().toEpochMilli(), ok.whenMillis);
    }

    @Test
    public void originMessagesAndPageAnswers() throws Exception {
        var a = activity();
        var world = new ListItem("br1", "br1.test", "br", "Eu");
        var f = new AttackForm(new EmptyEntry(a, a.panel.host, a.panel), world, 7);
        f.show();
        var root = a.getWindow().getDecorView();
        click(f, 0);
        // Before any village index is set, opening the origin picker shows a loading message.
        assertNotNull(text(root, "Carregando as aldeias"));
        // A load failure is kept, and the target picker then reports it with the error text
        // appended.
        f.setIndex(null, "HTTP 404");
        click(f, 1);
        assertNotNull(text(root, "Sem dados do mundo: HTTP 404"));
        f.setIndex(new CoordinateIndex("br1", new ArrayList(List.of(new ActionEntry(3, "Alvo", 510, 500, 8, 50))), new HashMap(), map("axe", 1.0), 0L), null);
        click(f, 0);
        assertNotNull(text(root, "Sem jogador conectado"));
        var cmd = new ScheduledCommand("c1", "500|500", "510|500", "Ataque", map("axe", "1"), "01/01/2030 10:00:00:000", 1L, "novo", null, null);
        // Feeds a page answer to the delivery step of an already validated command, just as the
        // page's reply would arrive after sending.
        ReadyCallback page = r -> new DeliveryCallback(f, world, "br1", cmd, new FormCheck(true, null, 1L)).invokeSuspend(r);
        f.setBusy(true);
        // A refusal shows the page's reason, and it keeps the dialog open with send enabled again
        // after setBusy(true).
        page.invokeSuspend("{ok:false,motivo:'sem tropas'}");
        assertNotNull(text(root, "A página recusou o comando: sem tropas"));
        assertTrue(f.dialog.isShowing() && f.sendButton.isEnabled());
        a.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("x", "sem hora"));
        click(f, 5);
        // Clipboard text with neither a date nor a time is reported and changes nothing.
        assertNotNull(text(root, "Nada de data ou hora"));
        page.invokeSuspend(null);
        // A null page answer ends in the save error. That message arrives from a background call,
        // so it is polled.
        waitFor(() -> text(root, "Não foi possível salvar o comando: Erro: Sem conexão") != null);
        page.invokeSuspend("{ok:true}");
        // An ok answer confirms delivery and closes the dialog.
        assertNotNull(text(root, "Comando entregue à página"));
        assertFalse(f.dialog.isShowing());
    }
}
