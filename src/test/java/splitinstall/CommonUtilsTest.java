/*
 * Exercises CommonUtils' static helpers under Robolectric. Files, permissions and app-ops, Base64
 * text, redirects against a local HttpServer, renames, Coil component lookup, download-state
 * ordering, byte reads, maths, input hints and animator timing are each checked in their own test.
 * The collaborators are faked with dynamic proxies and with a FrameLayout that reports a hint.
 */
package splitinstall;

import static org.junit.Assert.*;
import static splitinstall.CommonUtils.*;

import android.Manifest;
import android.animation.*;
import android.app.*;
import android.os.Process;
import android.view.inputmethod.*;
import android.widget.*;
import androidx.appcompat.widget.WithHint;
import coil.decode.Decoder;
import coil.fetch.Fetcher;
import coil.map.Mapper;
import com.sun.net.httpserver.HttpServer;
import httpclient.UrlHttpConnection;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.function.Predicate;
import kotlin.Pair;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import registry.ComponentList;
import request.*;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
  final Application app = RuntimeEnvironment.getApplication();

  /**
   * The digest covers the files' contents joined in list order and is encoded as unpadded URL-safe
   * Base64: "hello " then "world" must hash like "hello world".
   */
  @Test public void computeSha256OverFiles() throws Exception {
    File a = File.createTempFile("sha", "a"), b = File.createTempFile("sha", "b");
    Files.writeString(a.toPath(), "hello ");
    Files.writeString(b.toPath(), "world");
    assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(
        MessageDigest.getInstance("SHA-256").digest("hello world".getBytes())),
        computeSha256(List.of(a, b)));
  }

  /**
   * The expected codes are -1 when the permission is not granted, 0 when it is granted and either
   * has no app-op or the op allows it, and -2 when it is granted but the op is set to ignored.
   */
  @Test public void checksAppOps() {
    String camera = Manifest.permission.CAMERA;
    assertEquals(-1, checkOpPermission(app, camera));
    Shadows.shadowOf(app).grantPermissions(camera, Manifest.permission.INTERNET);
    assertEquals(0, checkOpPermission(app, Manifest.permission.INTERNET)); // no app-op
    assertEquals(0, checkOpPermission(app, camera));
    Shadows.shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_CAMERA,
        Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
    assertEquals(-2, checkOpPermission(app, camera));
  }

  /**
   * The helper drops nine leading characters of the decoded text. A four-character input decodes
   * to only three bytes, fewer than nine, and gives an empty string.
   */
  @Test public void decodesUrlSafeBase64AfterNineFillers() {
    assertEquals("http://x/?a=b", decodeUrlSafeBase64("MTIzNDU2Nzg5aHR0cDovL3gvP2E9Yg=="));
    assertEquals("", decodeUrlSafeBase64("MTIz"));
  }

  @Test public void followsRedirectsThenRenames() throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    String base = "http://127.0.0.1:" + server.getAddress().getPort();
    server.createContext("/", exchange -> { // /a -> /file, /loop -> /loop, /none: no Location
      String path = exchange.getRequestURI().getPath();
      if (!path.equals("/none")) exchange.getResponseHeaders().add("Location", base + (path.equals("/a") ? "/file" : path));
      // Only /file answers 204. Every other path gets a 302, and -1 means the response has no
      // body.
      exchange.sendResponseHeaders(path.equals("/file") ? 204 : 302, -1);
      exchange.close();
    });
    server.start();
    String dir = Files.createTempDirectory("dl").toString();
    // One task and one connection are reused for all three paths. task.url is reset on each pass,
    // and followRedirects is expected to rewrite it to the final URL.
    DownloadTask task = new DownloadTask(new DownloadRequest(base + "/a", dir, "mod.zip"));
    UrlHttpConnection first = new UrlHttpConnection();
    for (String path : new String[] {"/a", "/loop", "/none"}) {
      task.url = base + path;
      first.connect(task);
      // /a ends at 204 on /file. /loop redirects to itself until followRedirects gives up with
      // "Max redirection done". /none's 302 lacks a Location. Both failures arrive as
      // IllegalAccessException.
      try {
        assertEquals(204, followRedirects(first, task).getResponseCode());
        assertEquals(base + "/file", task.url);
      } catch (IllegalAccessException e) {
        assertEquals(path.equals("/loop") ? "Max redirection done" : "Location is null", e.getMessage());
      }
    }
    server.stop(0);
    // The test relies on tempFilePath naming dir/mod.zip.temp, the file written two lines below.
    String temp = tempFilePath(dir, "mod.zip"), target = joinPath(dir, "mod.zip");
    Files.writeString(Path.of(target), "old");
    Files.writeString(Path.of(dir, "mod.zip.temp"), "new");
    renameFile(temp, target); // replaces the old file
    assertEquals("new", Files.readString(Path.of(target)));
    assertFalse(new File(temp).exists());
  }

  /**
   * For a Coil component, handles answers with the predicate over its arguments, and any other
   * method parses its first argument as an Integer, which makes the Mapper turn "7" into 7.
   */
  @SuppressWarnings("unchecked")
  static <T> T fake(Class<T> type, Predicate<Object[]> handles) {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) ->
        m.getName().equals("handles") ? (Object) handles.test(args) : Integer.valueOf((String) args[0]));
  }

  /**
   * The registry holds a String mapper that declines empty text, a decoder only for image/png, and
   * a fetcher keyed to Integer data.
   */
  @Test public void picksCoilComponents() {
    Mapper<?, ?> parse = fake(Mapper.class, args -> !((String) args[0]).isEmpty());
    Fetcher<?> fetcher = fake(Fetcher.class, args -> true);
    Decoder png = fake(Decoder.class, args -> "image/png".equals(args[1]));
    ComponentList registry = new ComponentList(List.of(new Pair<>(parse, String.class)), List.of(png),
        List.of(new Pair<>(fetcher, Integer.class)));
    // Mapping turns "7" into 7 before the fetcher lookup, which matches on the Integer type. An
    // unmapped String finds no fetcher, and neither does a MIME type that no decoder handles.
    assertEquals(7, mapData(registry, "7"));
    assertEquals("", mapData(registry, "")); // the mapper declines
    assertSame(fetcher, findFetcher(registry, 7));
    assertSame(png, findDecoder(registry, "d", new Buffer(), "image/png"));
    assertEquals("Unable to fetch data. No fetcher supports: 7", assertThrows(IllegalStateException.class,
        () -> findFetcher(registry, "7")).getMessage());
    assertThrows(IllegalStateException.class, () -> findDecoder(registry, "d", new Buffer(), "a/b"));
  }

  @Test public void statusRules() {
    // "54+" reads: status 5 takes precedence over 4.
    for (String rule : "54+ 55- 62+ 65- 46+ 37+ 34- 28+ 23-".split(" ")) {
      // A '+' expects isBetterTransition(first, second) to return true, and a '-' expects false.
      assertEquals(rule, rule.charAt(2) == '+',
          isBetterTransition(rule.charAt(0) - '0', rule.charAt(1) - '0'));
    }
    assertTrue(isTerminalState(6) && !isTerminalState(3));
    assertTrue(isPreemptiveState(7) && !isPreemptiveState(1));
  }

  @Test public void bytesTextAndMaths() {
    byte[] bytes = {1, 2, 3, (byte) 0xFF};
    // Bytes are read little-endian: 01 02 give 0x0201. With 0xFF as the fourth byte the result is
    // the positive long 0xFF030201, so that byte is read without sign extension.
    assertEquals(0x0201, readUnsignedShort(bytes, 0));
    assertEquals(0xFF030201L, readUnsignedInt(bytes, 0));
    StringBuilder text = new StringBuilder();
    Object anonymous = new Object() {};
    // Both calls append to one builder: "null" for null, otherwise the class name without its
    // package, '{' and the hex identity hash, with no closing brace.
    appendObjectId(null, text);
    appendObjectId(anonymous, text);
    assertEquals("nullCommonUtilsTest$1{" + Integer.toHexString(System.identityHashCode(anonymous)), text.toString());
    // clamp(9,0,3)=3 and clamp(-1,0,3)=0, which sum to 3. lerp gives 0+0.25·10=2.5. The distance
    // from (1,1) to (4,5) is √(9+16)=5.
    assertEquals(3, clamp(9, 0, 3) + clamp(-1, 0, 3));
    assertEquals(2.5f, lerp(0, 10, 0.25f), 0f);
    assertEquals(5f, distance(1, 1, 4, 5), 0f);
    assertThrows(IllegalArgumentException.class, () -> checkArgument(false));
  }

  /**
   * A parent that reports the fixed hint "Name" through WithHint, giving attachHintText an
   * ancestor to find.
   */
  static class HintLayout extends FrameLayout implements WithHint {
    HintLayout(Application app) { super(app); }
    @Override public CharSequence getHint() { return "Name"; }
  }

  /**
   * The EditText sits below a plain FrameLayout, so the lookup must climb past it to the hint.
   * With a null connection no hint is attached.
   */
  @Test public void attachHintTextFromAncestor() {
    FrameLayout layout = new HintLayout(app), middle = new FrameLayout(app);
    EditText edit = new EditText(app);
    layout.addView(middle);
    middle.addView(edit);
    EditorInfo info = new EditorInfo();
    attachHintText(null, info, edit);
    assertNull(info.hintText);
    attachHintText(new BaseInputConnection(edit, false), info, edit);
    assertEquals("Name", info.hintText);
  }

  /**
   * The delayed animator spans 50+100=150 ms, longer than the other's 120 ms. Afterwards the
   * list's first entry lasts 150 ms and the set holds three children, one more than were passed.
   */
  @Test public void playTogetherLastsAsLongAsTheLongest() {
    ValueAnimator delayed = ValueAnimator.ofInt(0, 1).setDuration(100);
    delayed.setStartDelay(50);
    List<Animator> list = new ArrayList<>(List.of(delayed, ValueAnimator.ofInt(0, 1).setDuration(120)));
    AnimatorSet set = new AnimatorSet();
    playTogetherWithMaxDuration(set, list);
    assertEquals(150, list.get(0).getDuration());
    assertEquals(3, set.getChildAnimations().size());
  }
}
