/*
 * Static helpers used across the package. They hash files into a URL-safe Base64 SHA-256 string,
 * check a permission together with its app op, follow HTTP redirects up to a limit, and pick
 * mappers, fetchers and decoders from a ComponentList in registration order. They also rank and
 * classify integer status codes, read little-endian unsigned values from byte arrays, and offer
 * small view, animation, logging and file helpers. Apart from the static component field, the
 * methods keep no state between calls.
 */
package splitinstall;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import compat.AppOpsCompat;
import coil.decode.Decoder;
import downloadconfig.DownloadComponents;
import request.DownloadTask;
import coil.fetch.Fetcher;
import httpclient.HttpConnection;
import httpclient.UrlHttpConnection;
import errors.SuppressedExceptionHelper;
import coil.map.Mapper;
import registry.ComponentList;
import okio.BufferedSource;
import kotlin.Pair;

public class CommonUtils {
    public static ComponentGraph component;

    /** 計算檔案檔案 digest。 */
    public static String computeSha256(List<File> files) throws IOException, NoSuchAlgorithmException {
        // Every file goes into one digest in list order, so reordering the list changes the
        // result; only contents are hashed, not names.
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        byte[] bytes = new byte[8192];
        for (File file : files) {
            InputStream inputStream = new FileInputStream(file);
            try {
                while (true) {
                    int read = inputStream.read(bytes);
                    // Only positive counts are hashed, and the loop ends only at -1, the end of
                    // the stream.
                    if (read > 0) {
                        digest.update(bytes, 0, read);
                    }
                    if (read == -1) {
                        break;
                    }
                }
            } catch (Throwable error) {
                // On a read failure the stream is closed before rethrowing; a failure from close
                // goes to SuppressedExceptionHelper with the original error, which is the one
                // rethrown.
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    new SuppressedExceptionHelper().recordSuppressed(error, closeError);
                }
                throw error;
            }
            inputStream.close();
        }
        // The flags give the URL-safe alphabet with no '=' padding and no line breaks, so the
        // 32-byte digest becomes a 43-character string.
        return Base64.encodeToString(digest.digest(), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }

    /**
     * Returns 0 when granted, -1 when the permission is denied or no package exists for this uid,
     * and -2 when the app op does not allow it.
     */
    public static int checkOpPermission(Context context, String permission) {
        int ownerPackageNameForUid;
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String callingPackage = context.getPackageName();
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        // Below API 23 there is no permission-to-op mapping, and permissions without an op also
        // give null; both count as granted once the plain check passed.
        String op = Build.VERSION.SDK_INT >= 23 ? AppOpsManager.permissionToOp(permission) : null;
        if (op == null) {
            return 0;
        }
        if (callingPackage == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            callingPackage = packagesForUid[0];
        }
        int myUid2 = android.os.Process.myUid();
        String callingPackage2 = context.getPackageName();
        // Both uids come from the same process, so this reduces to whether the context's package
        // name equals callingPackage; it is false when callingPackage came from the uid lookup,
        // which sends the check to noteProxyOp.
        boolean equals =
                myUid2 == myUid
                        ? Objects.equals(callingPackage2, callingPackage)
                        : false;
        if (equals) {
            // On API 29 and up the op is checked for the Binder calling uid first, then, only if
            // that gives MODE_ALLOWED (0), for this uid under the context's op package name, so
            // both must allow.
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = AppOpsCompat.Api29.getManager(context);
                int mode = AppOpsCompat.Api29.checkOp(appOpsManager, op, Binder.getCallingUid(), callingPackage);
                ownerPackageNameForUid = mode;
                if (mode == 0) {
                    ownerPackageNameForUid = AppOpsCompat.Api29.checkOp(appOpsManager, op, myUid, AppOpsCompat.Api29.getOpPackageName(context));
                }
            } else {
                ownerPackageNameForUid = AppOpsCompat.noteProxyOp(context, op, callingPackage);
            }
        } else {
            ownerPackageNameForUid = AppOpsCompat.noteProxyOp(context, op, callingPackage);
        }
        return ownerPackageNameForUid == 0 ? 0 : -2;
    }

    /** 解碼 url-safe base64 格式。 */
    public static final String decodeUrlSafeBase64(String encoded) {
        byte[] decodeBytes = Base64.decode(encoded, Base64.URL_SAFE);
        Intrinsics.checkNotNullExpressionValue(decodeBytes, "decode(this, Base64.URL_SAFE)");
        Charset charset = Charset.forName("UTF-8");
        String decoded = new String(decodeBytes, charset);
        // Decodes as UTF-8 and drops the first nine characters; a 5-character result becomes an
        // empty string and a 12-character one keeps its last 3.
        int length = 9;
        if (9 > decoded.length()) {
            length = decoded.length();
        }
        String substring = decoded.substring(length);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        return substring;
    }

    /**
     * Follows 300, 301, 302, 303, 307 and 308 responses by closing the current connection and
     * opening a new one from DownloadComponents.instance; the given connection and every new one
     * must be UrlHttpConnection or the cast throws ClassCastException.
     */
    public static HttpConnection followRedirects(HttpConnection connection, DownloadTask requestBuilder) throws IOException, IllegalAccessException {
        DownloadTask requestBuilder2 = requestBuilder;
        UrlHttpConnection current = (UrlHttpConnection) connection;
        HttpConnection returnConnection = current;
        int responseCode = current.getResponseCode();
        String location = current.urlConnection.getHeaderField("Location");
        int count = 0;
        while (responseCode == 301
                || responseCode == 302
                || responseCode == 303
                || responseCode == 300
                || responseCode == 307
                || responseCode == 308) {
            if (location == null) {
                throw new IllegalAccessException("Location is null");
            }
            // requestBuilder is changed in place, so the caller's request ends up holding the last
            // Location followed, stored as given even if relative.
            requestBuilder2.url = location;
            returnConnection.close();
            returnConnection = DownloadComponents.instance.newConnection();
            UrlHttpConnection redirected = (UrlHttpConnection) returnConnection;
            redirected.connect(requestBuilder2);
            responseCode = redirected.getResponseCode();
            location = redirected.urlConnection.getHeaderField("Location");
            count++;
            // The limit is tested right after each reconnect: once ten follow-up connections have
            // been opened the method throws, whatever the latest response code.
            if (count >= 10) {
                throw new IllegalAccessException("Max redirection done");
            }
        }
        return returnConnection;
    }

    /** 取得暫存檔路徑。 */
    public static String tempFilePath(String directory, String fileName) {
        // With '/' as separator, ("/data/dl", "a.zip") gives "/data/dl/a.zip.temp".
        return directory + File.separator + fileName + ".temp";
    }

    /**
     * Passes data through every mapper, in registration order, whose registered class accepts
     * data's current runtime class and whose handles returns true; each match replaces data, so
     * later mappers are tested against the mapped value. data must be non-null because getClass is
     * called on it, and an empty list returns it unchanged.
     */
    public static final Object mapData(ComponentList registry, Object data) {
        List mappers = registry.mappers;
        int last = mappers.size() - 1;
        if (last >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                Pair pair = (Pair) mappers.get(i);
                Mapper mapper = (Mapper) pair.getFirst();
                if (((Class) pair.getSecond()).isAssignableFrom(data.getClass()) && mapper.handles(data)) {
                    data = mapper.map(data);
                }
                if (next > last) {
                    break;
                }
                i = next;
            }
        }
        return data;
    }

    public static final <T> Decoder findDecoder(
            ComponentList registry, T data, BufferedSource source, String mimeType) {
        // Returns the first decoder in registry order that handles the source and MIME type; data
        // appears only in the error message when none does.
        for (Decoder decoder : registry.decoders) {
            if (decoder.handles(source, mimeType)) {
                return decoder;
            }
        }
        throw new IllegalStateException(Intrinsics.stringPlus("Unable to decode data. No decoder supports: ", data));
    }

    /**
     * Unlike mapData, this stops at the first fetcher whose class and handles check both accept
     * data; with no match, including an empty list, it throws IllegalStateException naming data.
     */
    public static final <T> Fetcher<T> findFetcher(ComponentList registry, T data) {
        Pair match = null;
        List fetchers = registry.fetchers;
        int last = fetchers.size() - 1;
        if (last >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                Object obj = fetchers.get(i);
                Pair pair = (Pair) obj;
                Fetcher fetcher = (Fetcher) pair.getFirst();
                if (((Class) pair.getSecond()).isAssignableFrom(data.getClass()) && fetcher.handles(data)) {
                    match = pair;
                    break;
                } else {
                    if (next > last) {
                        break;
                    }
                    i = next;
                }
            }
        }
        if (match != null) {
            return (Fetcher) match.getFirst();
        }
        throw new IllegalStateException(Intrinsics.stringPlus("Unable to fetch data. No fetcher supports: ", data));
    }

    /** Returns whether {@code status} takes precedence over {@code otherStatus}. */
    public static boolean isBetterTransition(int status, int otherStatus) {
        // Rules are tried in order: 5 beats every other status, 6 beats all but 6 and 5, 4 beats
        // all but 4, 3 beats only 2, 7, 1 and 8, and 2 beats only 1 and 8; anything else returns
        // false, so (3, 2) is true and (2, 3) false.
        if (status == 5) {
            if (otherStatus != 5) {
                return true;
            }
            status = 5;
        }
        if (status == 6 && otherStatus != 6 && otherStatus != 5) {
            return true;
        }
        if (status == 4 && otherStatus != 4) {
            return true;
        }
        if (status == 3 && (otherStatus == 2 || otherStatus == 7 || otherStatus == 1 || otherStatus == 8)) {
            return true;
        }
        return status == 2 && (otherStatus == 1 || otherStatus == 8);
    }

    /**
     * Reads four bytes at offset as a little-endian unsigned 32-bit value; the mask undoes sign
     * extension, so bytes 01 00 00 80 give 2147483649 rather than a negative number.
     */
    public static long readUnsignedInt(byte[] bytes, int offset) {
        return ((readUnsignedShort(bytes, offset + 2) << 16) | readUnsignedShort(bytes, offset)) & 4294967295L;
    }

    public static boolean isTerminalState(int status) {
        return status == 5 || status == 6 || status == 4;
    }

    /**
     * Appends the simple class name, an open brace and the identity hash in hex, with no closing
     * brace, or just null for a null object. Anonymous classes have an empty simple name, so the
     * part after the last dot of the full name is used, e.g. a.b.Outer$1 gives Outer$1.
     */
    public static void appendObjectId(Object obj, StringBuilder builder) {
        String text;
        if (obj == null) {
            text = "null";
        } else {
            text = obj.getClass().getSimpleName();
            if (text.length() <= 0) {
                String className = obj.getClass().getName();
                int lastIndexOf = className.lastIndexOf('.');
                lastIndexOf = lastIndexOf > 0 ? lastIndexOf + 1 : 0;
                text = className.substring(lastIndexOf);
            }
            builder.append(text);
            builder.append('{');
            text = Integer.toHexString(System.identityHashCode(obj));
        }
        builder.append(text);
    }

    /**
     * bytes[offset] is the low byte; masking with 255 keeps negative bytes from sign-extending, so
     * FF 01 gives 511.
     */
    public static int readUnsignedShort(byte[] bytes, int offset) {
        return ((bytes[offset + 1] & 255) << 8) | (bytes[offset] & 255);
    }

    public static boolean isPreemptiveState(int status) {
        return status == 2 || status == 7 || status == 3;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Assumes min is at most max; otherwise values below min return min and all others return max.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static String joinPath(String directory, String fileName) {
        return directory + File.separator + fileName;
    }

    /**
     * Not clamped: with start 10 and end 20, fraction 0.25 gives 12.5, and values outside 0 to 1
     * extrapolate.
     */
    public static float lerp(float start, float end, float fraction) {
        return ((1.0f - fraction) * start) + (end * fraction);
    }

    public static void logVerbose(String tag, String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void logWarning(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }

    /**
     * Fills hintText from the nearest ancestor implementing WithHint, walking up until a parent is
     * not a View; the first WithHint ends the walk even if its hint is null. A null connection or
     * an existing hint returns at once, leaving editorInfo unchanged.
     */
    public static InputConnection attachHintText(
            InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return inputConnection;
        }
        ViewParent parent = view.getParent();
        while (true) {
            if (!(parent instanceof View)) {
                break;
            }
            if (parent instanceof WithHint) {
                editorInfo.hintText = ((WithHint) parent).getHint();
                break;
            }
            parent = parent.getParent();
        }
        return inputConnection;
    }

    /**
     * Inserts at index 0 a ValueAnimator from 0 to 0 lasting the longest start delay plus
     * duration, so the set runs at least that long; 300 ms with 100 ms delay and 200 ms without
     * give 400 ms. list is modified and must accept add.
     */
    public static void playTogetherWithMaxDuration(AnimatorSet animatorSet, List<Animator> list) {
        long maxDuration = 0;
        int i = 0;
        for (int size = list.size(); i < size; size = size) {
            Animator animator = list.get(i);
            long startDelay = animator.getStartDelay();
            maxDuration = Math.max(maxDuration, animator.getDuration() + startDelay);
            i++;
        }
        ValueAnimator duration = ValueAnimator.ofInt(new int[] {0, 0}).setDuration(maxDuration);
        list.add(0, duration);
        animatorSet.playTogether(list);
    }

    /**
     * An existing target is deleted before the source is renamed onto it. The finally block
     * deletes the source if it still exists, including when either step throws.
     */
    public static void renameFile(String oldPath, String newPath) throws IOException {
        File file = new File(oldPath);
        try {
            File file2 = new File(newPath);
            if (file2.exists() && !file2.delete()) {
                throw new IOException("Deletion Failed");
            }
            if (!file.renameTo(file2)) {
                throw new IOException("Rename Failed");
            }
        } finally {
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
