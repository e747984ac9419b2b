/*
 * Robolectric unit tests that drive a set of library classes directly and check their outputs,
 * equality rules, error messages and parcel round trips. Small shared helpers build the inputs:
 * same checks equals together with hashCode, list makes mutable lists, write and call rewind
 * parcels before they are read, and chain and Tm build a one-certificate trust setup. Some tests
 * change static state (the WebView feature set, the build type, a logger filter) and put it back
 * so later tests start from the defaults. DispatchTask is run synchronously through run() with a
 * numeric kind that selects its behaviour.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.http.X509TrustManagerExtensions;
import android.os.*;
import androidx.versionedparcelable.ParcelImpl;
import com.google.android.gms.common.api.*;
import java.io.*;
import java.security.KeyStore;
import java.security.cert.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Pattern;
import javax.net.ssl.*;
import okhttp3.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Robolectric's application, used as the Context for the font loader and the activity
     * launcher.
     */
    static Application app() { return RuntimeEnvironment.getApplication(); }

    /**
     * Equal objects must also have equal hash codes, so every equality check here also covers
     * hashCode; a null first argument fails with a NullPointerException.
     */
    static void same(Object a, Object b) { assertEquals(a, b); assertEquals(a.hashCode(), b.hashCode()); }

    /**
     * The values are copied into an ArrayList because Arrays.asList is fixed-size and callers add
     * to the result (found, got, warnings).
     */
    static <T> ArrayList<T> list(T... a) { return new ArrayList<>(Arrays.asList(a)); }

    @Test
    public void colorUtils() {
        assertEquals(Color.WHITE, ColorUtils.xyzToColor(95.047, 100, 108.883));
        assertEquals(Color.GREEN, ColorUtils.xyzToColor(0, 100, 0));
        // Each channel comes out as 127 when blending 255 with 0 at 0.5, so the halfway value
        // 127.5 ends at 127.
        assertEquals(Color.argb(127, 127, 0, 127), ColorUtils.blendColors(Color.RED, Color.argb(0, 0, 0, 255), 0.5f));
        // Two half-opaque layers (alpha 128 each) combine to alpha 192, close to 128 + 128 × 127 /
        // 255; red and blue are weighted by each layer's share of that alpha.
        assertEquals(Color.argb(192, 170, 0, 84), ColorUtils.compositeOver(Color.argb(128, 255, 0, 0), Color.argb(128, 0, 0, 255)));
        // With both colours fully transparent the combined alpha is zero, and the result is plain
        // 0.
        assertEquals(0, ColorUtils.compositeOver(0, 0));
        // Only the top byte changes: the alpha 0x12 replaces 0xFF and the RGB bytes 0x345678 stay.
        assertEquals(0x12345678, ColorUtils.withAlpha(0xFF345678, 0x12));
        // An alpha must fit in 0..255, so 256 is rejected.
        try { ColorUtils.withAlpha(0, 256); fail(); } catch (IllegalArgumentException expected) { }
    }

    @Test
    public void offsetCornerSize() {
        CornerSize half = b -> b.height() / 2;
        RectF r = new RectF(0, 0, 10, 8);
        // half gives 8 / 2 = 4 for this rect, and the nested offsets add: 4 − 2 − 1 = 1.
        OffsetCornerSize nested = new OffsetCornerSize(-1, new OffsetCornerSize(-2, half));
        assertEquals(1f, nested.getCornerSize(r), 0);
        // Nested offsets compare equal to a single offset of their sum wrapped around the same
        // inner size.
        same(new OffsetCornerSize(-3, half), nested);
        // The inner size also returns 4 for r, yet the objects differ, so equality compares the
        // wrapped size object rather than computed values.
        assertNotEquals(new OffsetCornerSize(-3, b -> 4f), nested);
        // 4 − 6 would be −2, and the result is clamped to 0.
        assertEquals(0f, new OffsetCornerSize(-6, half).getCornerSize(r), 0);
    }

    @Test
    public void limitedInputStream() throws IOException {
        // The source holds 2^20 + 10 bytes, more than the stream will pass on.
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream(new byte[(1 << 20) + 10]));
        assertEquals(100, in.skip(100));
        in.mark(Integer.MAX_VALUE);
        // 100 skipped plus 2^20 − 99 read gives 2^20 + 1 bytes in all, so the stream ends nine
        // bytes before its source does.
        assertEquals((1 << 20) - 99, in.readAllBytes().length);
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(new byte[4], 0, 4));
        assertEquals(0, in.available());
        in.reset();
        // After reset to the mark at 100, available reports the bytes left under the limit (2^20 −
        // 99), not the 2^20 − 90 left in the source.
        assertEquals((1 << 20) - 99, in.available());
        try { new LimitedInputStream(new ByteArrayInputStream(new byte[1])).reset(); fail(); }
        catch (IOException e) { assertEquals("Mark not set", e.getMessage()); }
        // PushbackInputStream reports no mark support, and that message wins even though no mark
        // was set, so support is checked before the mark.
        try { new LimitedInputStream(new PushbackInputStream(null)).reset(); fail(); }
        catch (IOException e) { assertEquals("Mark not supported", e.getMessage()); }
    }

    @Test // also covers SortableItem
    public void constraintSolver() {
        LayoutRun a = new LayoutRun(), b = new LayoutRun(); a.wrapSize = 30; b.wrapSize = 10;
        a.endNode.targets.add(b.startNode); b.startNode.margin = 5;
        a.endNode.targets.add(a.startNode); // own run: skipped
        // The start value is 100 and a's wrapSize is 30, giving 70.
        assertEquals(70, ConstraintSolver.computeEarliest(a.endNode, 100));
        // 115 is 100 plus b's margin 5 and b's wrapSize 10; the a.startNode target adds nothing.
        assertEquals(115, ConstraintSolver.computeLatest(a.endNode, 100));
        // Starting from a's start node adds a's own 30 to the 115.
        assertEquals(145, ConstraintSolver.computeLatest(a.startNode, 100));
        ChainedRun ch = new ChainedRun(); ch.runs.add(a);
        a.endNode.targets.add(ch.startNode);
        // The result stays 115, so a target whose ChainedRun contains a does not lengthen the
        // result.
        assertEquals(115, ConstraintSolver.computeLatest(a.endNode, 100));
        SortableItem s = new SortableItem(new VariableRow());
        s.item = new RowVariable(); s.item.id = 5; s.item.values[8] = 2;
        // A RowVariable with id 5 and a 2 in slot 8 ranks above a fresh one.
        assertTrue(s.compareTo(new RowVariable()) > 0);
        // toString lists all nine values in brackets, then the id.
        assertEquals("[ 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 2.0 ] 5", s.toString());
    }

    static class Cert extends CertificateData {
        final byte[] b;
        Cert(byte[] b) { super(b); this.b = b; }
        public byte[] getCertificateBytes() { return b; }
    }

    /**
     * 25 bytes all set to v; 25 is accepted by CertificateData while 24 is rejected.
     */
    static byte[] bytes(int v) { byte[] b = new byte[25]; Arrays.fill(b, (byte) v); return b; }

    /**
     * Sends one transaction to the proxy's binder with the interface token it checks first; only
     * codes below 3 are handled and return true. The reply is rewound so the caller reads from its
     * start.
     */
    static Parcel call(RemoteServiceProxy proxy, int code) throws RemoteException {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken(proxy.descriptor);
        assertEquals(code < 3, proxy.asBinder().transact(code, data, reply, 0));
        reply.setDataPosition(0); return reply;
    }

    @Test // also covers RemoteServiceProxy
    public void certificateData() throws Exception {
        Cert c = new Cert(bytes(1));
        RemoteServiceProxy proxy = new RemoteServiceProxy(c, "com.google.android.gms.common.internal.ICertData");
        Parcel r = call(proxy, 2);
        r.readException();
        // Code 2 answers with the certificate hash, which is Arrays.hashCode of the bytes.
        assertEquals(Arrays.hashCode(bytes(1)), r.readInt());
        (r = call(proxy, 1)).readException();
        // Code 1 answers with the bytes wrapped in an ObjectWrapper; in one process the binder
        // read back is that same object, so it can be cast.
        assertArrayEquals(bytes(1), (byte[]) ((ObjectWrapper) r.readStrongBinder()).value);
        call(proxy, 3);
        try { new Cert(new byte[24]); fail(); } catch (IllegalArgumentException expected) { }
        same(c, new Cert(bytes(1)));
        // Same hash from the constructor but different bytes from getCertificateBytes, so equality
        // checks the bytes as well.
        assertNotEquals(c, new Cert(bytes(1)) { public byte[] getCertificateBytes() { return bytes(3); } });
        assertNotEquals(c, new Cert(bytes(2)) { public byte[] getCertificateBytes() { return bytes(1); } }); // hash first
        // Equality also accepts a CertDataProvider that is not a CertificateData, comparing its
        // reported hash and wrapped bytes.
        assertEquals(c, new CertDataProvider() { // another process's certificate, through its proxy
            public IBinder asBinder() { return null; }
            public ObjectWrapper getWrappedBytes() { return new ObjectWrapper(bytes(1)); }
            public int getCertificateHash() { return Arrays.hashCode(bytes(1)); }
        });
    }

    /**
     * A Binder that is also Serializable, used where IntentSender and BinderHolder need a binder.
     */
    static class SerialBinder extends Binder implements Serializable { }

    /**
     * Writes with flags 0 and rewinds so a creator can read the parcel from the start.
     */
    static Parcel write(Parcelable p) { Parcel o = Parcel.obtain(); p.writeToParcel(o, 0); o.setDataPosition(0); return o; }

    @Test // also covers ItemListParcel
    public void everyKindReadsWhatItsClassWrote() throws Exception {
        Intent intent = new Intent("a.b").putExtra("k", 1);
        Bundle bundle = new Bundle(); bundle.putString("k", "v");
        BackStackRecordState bs = new BackStackRecordState();
        Parcel p = Parcel.obtain(); p.writeStringList(list("a", "b")); p.writeTypedList(list(bs)); p.setDataPosition(0);
        ItemListParcel items = ItemListParcel.CREATOR.createFromParcel(p);
        // Reading the hand-built parcel and writing it again gives the same bytes, so the string
        // list and typed list are read in the order they were written.
        assertArrayEquals(p.marshall(), write(items).marshall());
        LaunchedFragmentRecord lf = new LaunchedFragmentRecord(); lf.who = "w"; lf.requestCode = 5;
        FragmentManagerState fm = new FragmentManagerState();
        fm.active = list("t"); fm.added = list("z"); fm.backStack = new BackStackRecordState[]{bs};
        fm.backStackIndex = 3; fm.primaryWho = "pw"; fm.backStackStateKeys.add("k"); fm.backStackStates.add(items); fm.launchedFragments = list(lf);
        LinearSavedState ls = new LinearSavedState(); ls.anchorPosition = 1; ls.anchorOffset = 2; ls.anchorLayoutFromEnd = true;
        VisibilitySavedState vs = new VisibilitySavedState(bundle); vs.isVisible = true;
        IntegerSavedState is = new IntegerSavedState(bundle); is.value = 42;
        ErrorModal em = new ErrorModal(bundle); em.copy = 9;
        LongHolder lh = new LongHolder(); lh.value = 99L;
        SpanItemState si = new SpanItemState(); si.position = 1; si.gapDir = 2; si.hasUnwantedGapAfter = true; si.gapPerSpan = new int[]{3, 4};
        StaggeredSavedState ss = new StaggeredSavedState(); ss.anchorPosition = 1; ss.visibleAnchorPosition = 2; ss.spanOffsetsSize = 2; ss.spanOffsets = new int[]{5, 6};
        ss.spanLookupSize = 1; ss.spanLookup = new int[]{7}; ss.reverseLayout = true; ss.lastLayoutRtl = true; ss.fullSpanItems = list(si);
        TelemetryConfig tc = new TelemetryConfig(1, 2, 3, true, false);
        ConnectionOutcome co = new ConnectionOutcome(4, 1, null, "m");
        ApiFeature af = new ApiFeature(2, 7, "f");
        ConnectionDetails cd = new ConnectionDetails(); cd.extras = bundle; cd.features = new ApiFeature[]{af}; cd.featureCount = 1; cd.telemetry = new TelemetryOptions(tc, true);
        Month m = Month.create(2024, 3);
        InvocationRecord ir;
        // The order matters: element i must carry creator kind i mod 29, so indexes 0 to 28 cover
        // each kind once and the 30th entry, an ActivityResult with a null intent, is kind 0
        // again.
        Parcelable[] all = {new ActivityResult(intent, 7), vs, bs, items, new CalendarConstraints(m, m.monthsLater(2), new DateValidatorPointForward(6), m.monthsLater(1), 2),
                new DateValidatorPointForward(5), lf, fm, new FragmentState(), new IntentSenderRequest(new IntentSender(new SerialBinder()), intent, 1, 2), ls, is, m, em, new ParcelImpl(lh),
                new BundleHolder(bundle), lh, si, ss, new InvocationBatch(6, list(ir = new InvocationRecord(1, 2, 3, 4L, 5L, "u", "s", 8, 9))), ir, new Scope("e", 1), new IntentHolder(intent),
                tc, co, new Status(16, "msg", null, co), new BinderHolder(new SerialBinder()), af, cd, new ActivityResult(null, 3)};
        for (int i = 0; i < all.length; i++) {
            // Every class exposes its creator as a public static CREATOR field, and all of them
            // share the ParcelCreator class with a kind field.
            Parcelable.Creator<?> c = (Parcelable.Creator<?>) all[i].getClass().getField("CREATOR").get(null);
            assertEquals(i % 29, ((ParcelCreator) c).kind);
            Parcel first = write(all[i]);
            Parcelable back = (Parcelable) c.createFromParcel(first);
            // The creator builds an object of the class its newArray produces arrays of.
            assertSame(back.getClass(), c.newArray(1).getClass().getComponentType());
            // Write, read and write again must match byte for byte, so each reader consumes
            // exactly what its writer emits.
            assertArrayEquals("kind " + i, first.marshall(), write(back).marshall());
        }
    }

    @Test // also covers SimpleWrapper
    public void referenceCasUpdater() {
        ReferenceCasUpdater u = new ReferenceCasUpdater();
        SimpleWrapper f = new SimpleWrapper();
        // casState moves state from null to StateMarker.SENTINEL once; the second call fails
        // because state is no longer null.
        assertTrue(u.casState(f, null)); assertSame(StateMarker.SENTINEL, f.state); assertFalse(u.casState(f, null));
        WaiterNode w = new WaiterNode();
        // The waiters slot also changes only when it holds the expected value.
        assertTrue(u.casWaiters(f, null, w)); assertFalse(u.casWaiters(f, null, w)); assertSame(w, f.waiters);
        assertTrue(u.casValue(f, null, "v"));
        assertFalse(u.casValue(f, new String("v"), "x")); // by identity, not equals
        // Passing the stored reference itself succeeds where an equal copy failed.
        assertTrue(u.casValue(f, f.value, "x")); assertEquals("x", f.value);
    }

    @Test // ValueWriterAdapter, Event, Settings (StateWorker 4), Summary, Tool
    public void valuesAndWriters() throws Exception {
        List<Object> got = list();
        ValueWriter w = new ValueWriter() {
            public ValueWriter writeString(String v) { got.add(v); return this; }
            public ValueWriter writeBoolean(boolean v) { got.add(v); return this; }
        };
        // The int given to ValueWriterAdapter picks the writer method: 0 writes a string, 1 a
        // boolean.
        new ValueWriterAdapter(0).write("s", w); new ValueWriterAdapter(1).write(true, w);
        assertEquals(list("s", true), got);
        Event e = new Event(new EventPayload("p"), new ProductData(1));
        same(e, new Event(new EventPayload("p"), new ProductData(1)));
        assertNotEquals(e, new Event(new EventPayload("p"), new ProductData(2)));
        assertEquals("Event{code=null, payload=p, priority=DEFAULT, productData=ProductData{productId=1}}", e.toString());
        ArmyDataReader data = new ArmyDataReader(new JSONObject());
        Settings old = CommandPanel.readFarming(data), same = CommandPanel.readFarming(data);
        // Reading from the same empty JSON twice gives settings with the same hash.
        assertEquals(old.hashCode(), same.hashCode());
        // With kind 4, settings equal to the old ones produce an empty map; the differing Settings
        // on the next line produce a non-empty one.
        assertEquals(Collections.emptyMap(), new StateWorker(same, 4, old).invokeSuspend(data));
        assertNotEquals(Collections.emptyMap(), new StateWorker(new Settings(false, 10, 0, 0, 0, 0, 0, 1), 4, old).invokeSuspend(data));
        Summary s = new Summary("a", 2, null);
        same(s, new Summary("a", 2, null));
        // The third field takes part in equality, so null and 5L differ.
        assertNotEquals(s, new Summary("a", 2, 5L));
        Tool t = new Tool("i", "c", "n", "d");
        same(t, new Tool("i", "c", "n", "d"));
        assertNotEquals(t, new Tool("i", "c", "x", "d"));
    }

    @Test // the WebView features are FeatureFlags, so BridgeHandler's feature checks take the ":dev" rule
    public void featureFlag() {
        assertTrue(FeatureFlag.registry.containsAll(list(WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER, WebViewFeatureInternal.MULTI_PROFILE)));
        assertNotNull(BridgeHandler.getProfileStoreInstance());
        // Swapping the plain entry for its ":dev" form makes MULTI_PROFILE depend on the build
        // type.
        LazyHolder.WEBVIEW_APK_FEATURES.remove("MULTI_PROFILE");
        LazyHolder.WEBVIEW_APK_FEATURES.add("MULTI_PROFILE:dev");
        try {
            ShadowBuild.setType("user");
            // On a "user" build a ":dev" feature counts as unsupported, and the call throws.
            try { BridgeHandler.getProfileStoreInstance(); fail(); } catch (UnsupportedOperationException expected) { }
            ShadowBuild.setType("userdebug");
            assertNotNull(BridgeHandler.getProfileStoreInstance());
        } finally {
            // The feature set is static and shared with other tests, so the original entry is
            // restored even when an assertion fails.
            LazyHolder.WEBVIEW_APK_FEATURES.remove("MULTI_PROFILE:dev");
            LazyHolder.WEBVIEW_APK_FEATURES.add("MULTI_PROFILE");
        }
    }

    @Test
    public void matchSequenceWalksMatches() {
        List<String> found = list();
        // found.size() < 9 bounds the loop in case a zero-length match did not move the search on.
        for (MatchSequence m = LangUtils.matchFrom(Pattern.compile("a*").matcher("bab"), 0, "bab"); m != null && found.size() < 9; m = (MatchSequence) MatchNextFunction.NEXT.invoke(m))
            found.add(m.matcher.start() + "" + m.getMatches().get(0));
        // "a*" on "bab" matches empty at 0, "a" at 1, and empty at 2 and 3; each entry is the
        // start followed by the matched text.
        assertEquals(list("0", "1a", "2", "3"), found);
        MatchSequence m = LangUtils.matchFrom(Pattern.compile("b").matcher("ab"), 0, "ab");
        // getMatches returns the same list on every call.
        assertSame(m.getMatches(), m.getMatches());
    }

    // keytool -genkeypair -keyalg EC -dname CN=a.test -startdate 2000/01/01 -validity 50000
    static final String PEM = "MIIBOzCB4aADAgECAghvNAmQEKeNxzAKBggqhkjOPQQDAjARMQ8wDQYDVQQDEwZhLnRlc3QwIBcNMDAwMTAxMDAwMDAwWhgPMjEzNjExMjMwMDAwMDBaMBExDzANBgNVBAMTBmEudGVzdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABMwM2Gs8po6XmMRljORsYTgYn3FgPoRkd1Nn5psrGlc7GWGWCGoNJGOodbqPov0fnMOgIT6SzL+qKeKUJvKy71CjITAfMB0GA1UdDgQWBBRbFynCWiG55JXoHVn7vAj90FqC9DAKBggqhkjOPQQDAgNJADBGAiEAsoQ1sKbfIG8ro6Wxk0pdNX8GBw7/Bqrv933GQaCqcgcCIQCk1t7eDcQnXshpr9YKGFL3vJb/RoYlX5yzglg235S6yw==";

    /**
     * The DER bytes are parsed into a one-element chain; forged alters a byte in the signed part,
     * so the signature no longer verifies.
     */
    static List<X509Certificate> chain(boolean forged) throws Exception {
        byte[] der = Base64.getDecoder().decode(PEM);
        // ISO-8859-1 maps each byte to one char, so a string index is also the byte index.
        if (forged) der[new String(der, "ISO-8859-1").lastIndexOf("a.test")] = 'b'; // b.test: unsigned
        return Arrays.asList((X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der)));
    }

    // PKIX trusting PEM, called as X509TrustManagerExtensions does
    public static class Tm implements X509TrustManager {
        X509TrustManager pkix;
        Tm() throws Exception {
            // An empty PKCS12 store holding only this certificate makes it the sole trust anchor.
            KeyStore ks = KeyStore.getInstance("PKCS12"); ks.load(null, null); ks.setCertificateEntry("a", chain(false).get(0));
            TrustManagerFactory f = TrustManagerFactory.getInstance("PKIX"); f.init(ks);
            pkix = (X509TrustManager) f.getTrustManagers()[0];
        }
        public List<X509Certificate> checkServerTrusted(X509Certificate[] c, String a, String host) throws CertificateException {
            // PKIX checks the chain against the store and throws on failure; on success the chain
            // is returned unchanged.
            pkix.checkServerTrusted(c, a); return Arrays.asList(c);
        }
        public void checkClientTrusted(X509Certificate[] c, String a) { }
        public void checkServerTrusted(X509Certificate[] c, String a) { }
        public X509Certificate[] getAcceptedIssuers() { return null; }
    }

    @Test
    public void pinnedTrustManager() throws Exception {
        Tm tm = new Tm();
        AgendaUtils cleaner = new PinnedTrustManager(tm, new X509TrustManagerExtensions(tm));
        // A chain that PKIX accepts is returned as is.
        assertEquals(chain(false), cleaner.clean("a.test", chain(false)));
        try { cleaner.clean("a.test", chain(true)); fail(); }
        catch (SSLPeerUnverifiedException e) { assertTrue(e.getCause() instanceof CertificateException); }
        // Equality follows the trust manager alone: the extensions argument may differ or be null,
        // while a second Tm instance makes them unequal.
        assertEquals(cleaner, new PinnedTrustManager(tm, null));
        assertNotEquals(cleaner, new PinnedTrustManager(new Tm(), null));
    }

    @Test
    public void parsedTimestampIsTheResponseBody() {
        String type = "text/plain; charset=ISO-8859-1";
        // The charset in the media type decides decoding: 0xE1 is á in ISO-8859-1, giving "olá"
        // from three bytes.
        okhttp3.ResponseBody raw = okhttp3.ResponseBody.create(new byte[]{'o', 'l', (byte) 0xE1}, okhttp3.MediaType.get(type));
        ResponseBody body = new HttpResponse(new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(raw).build()).body;
        assertEquals(3, body.contentLength());
        assertEquals(type, body.contentType().toString());
        assertEquals("olá", body.string());
        assertNull(new ParsedTimestamp("x", 0, null).contentType());
        // Both calls yield no content type, whatever the first two arguments.
        assertNull(new ParsedTimestamp(null, -1, null).contentType());
    }

    @Test
    public void dispatchTask4SchedulesOnRegisteredBackend() {
        List<String> warnings = list();
        // The filter records each message and returns false, because add returns true, so the
        // records are kept and not printed.
        DefaultScheduler.LOGGER.setFilter(r -> !warnings.add(r.getMessage()));
        DefaultScheduler z = new DefaultScheduler();
        z.backendRegistry.put("cct", new CctTransportBackend("cct"));
        TransportContext ctx = new TransportContext("cct");
        z.schedule(ctx, new EventInternal("e", "p"), e -> { });
        Pair v = (Pair) z.eventStore.get(0);
        assertSame(ctx, v.getFirst());
        // The stored event carries the name of the backend it was scheduled on in its metadata.
        assertEquals("cct", ((EventInternal) v.getSecond()).getMetadata().get("backend"));
        // An unregistered backend name logs a warning, and nothing is stored.
        z.schedule(new TransportContext("nada"), new EventInternal("e", "p"), e -> { });
        z.schedule(ctx, new EventInternal("e", "p", null), e -> { }); // the backend throws
        // The filter is cleared before the assertions so logging goes back to normal.
        DefaultScheduler.LOGGER.setFilter(null);
        // Only the first event was stored; the failing backend's event was logged and dropped.
        assertEquals(1, z.eventStore.size());
        assertEquals("Transport backend 'nada' is not registered", warnings.get(0));
        assertTrue(warnings.get(1).startsWith("Error scheduling event"));
    }

    @Test // no emoji font here
    public void dispatchTask5ReportsFontLoaderFailure() throws Exception {
        // A one-thread pool, so its shutdown can be observed after the task runs.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        Throwable[] failed = {null};
        new DispatchTask(new BackgroundDefaultLoader(app()), new MetadataRepoLoaderCallback() {
            public void onLoaded(Object typeface) { }
            public void onFailed(Throwable error) { failed[0] = error; }
        }, pool, 5).run();
        // Kind 5 passes the loader failure to onFailed with its message.
        assertEquals("EmojiCompat font provider not available on this device.", failed[0].getMessage());
        // The pool is shut down once the load has failed.
        assertTrue(pool.isShutdown());
    }

    @Test
    public void dispatchTask6LaunchesAndAlwaysSignalsDone() throws Exception {
        Intent intent = new Intent("v").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        OneShotCompletion done = new OneShotCompletion();
        new DispatchTask(new IntentLauncher(app()), intent, done, 6).run();
        // await(0) returns at once, so done was signalled before run returned.
        assertTrue(done.await(0));
        assertSame(intent, shadowOf(app()).getNextStartedActivity());
        OneShotCompletion done2 = new OneShotCompletion();
        // Starting an activity from the application context without FLAG_ACTIVITY_NEW_TASK throws.
        try { new DispatchTask(new IntentLauncher(app()), new Intent("v"), done2, 6).run(); fail(); }
        catch (RuntimeException expected) { } // no NEW_TASK
        // done2 is signalled even though the launch threw.
        assertTrue(done2.await(0));
    }
}
