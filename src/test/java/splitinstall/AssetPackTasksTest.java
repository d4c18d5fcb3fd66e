/*
 * Tests the asset-pack remote tasks, the component graph and its providers. Chunk files are
 * written under asset_packs in the app's files folder as session/module/slice/chunk, the layout
 * LocalAssetService.chunkFile builds. Each task is run synchronously and judged by the
 * TaskCompletionSource it completes and by the messages logged under the AssetPackService tag.
 */
package splitinstall;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import internal.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AssetPackTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ServiceClient client = new ServiceClient(context);

    /**
     * Writes a five-byte chunk file, creating its parent folders first.
     */
    private void chunk(String path) throws Exception {
        File file = new File(context.getFilesDir(), "asset_packs/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "bytes".getBytes());
    }

    /**
     * The failure checks compare this list exactly, so any extra message under the tag makes them
     * fail.
     */
    private List<String> logs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AssetPackService")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Runs a chunk task for session 7, module pack and slice slice. The asserts show that mode 0
     * ends in an acknowledgement and mode 1 ends in the chunk's ParcelFileDescriptor.
     */
    private TaskCompletionSource<Object> run(int chunkId, int mode) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        new ChunkTransferTask(client, new TaskCompletionSource(), 7, "pack", "slice", chunkId, source, mode).run();
        return source;
    }

    @Test
    public void chunkTransferTaskAsksTheAssetServiceAndLogsItsFailures() throws Exception {
        chunk("7/pack/slice/3");
        // Chunk 3 exists, so the acknowledgement succeeds and the descriptor reads back the file's
        // five bytes.
        assertTrue(run(3, 0).getTask().isSuccessful());
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) run(3, 1).getTask().getResult();
        byte[] read = new byte[5];
        new FileInputStream(descriptor.getFileDescriptor()).read(read);
        assertEquals("bytes", new String(read));
        // Nothing is logged when every call succeeds.
        assertEquals(List.of(), logs());

        // Chunk 4 is missing. In mode 0 the source stays incomplete. In mode 1 the source fails
        // with an exception caused by the RemoteException. Each mode logs one message, and the
        // second message names the pack, slice, chunk and session.
        assertFalse(run(4, 0).getTask().isComplete());
        Exception failure = run(4, 1).getTask().getException();
        assertTrue(failure.getCause() instanceof android.os.RemoteException);
        assertEquals(List.of("notifyChunkTransferred", "getChunkFileDescriptor(pack, slice, 4, session=7)"), logs());
    }

    @Test
    public void moduleCompletedTaskNamesSessionAndModule() throws Exception {
        TaskCompletionSource<Object> unknown = new TaskCompletionSource<>();
        // Session 9 has no module folder yet, so the completion call fails: the source stays
        // incomplete and only the method name is logged.
        new ModuleCompletedTask(client, new TaskCompletionSource(), 9, "pack", unknown, 4).run();
        assertFalse(unknown.getTask().isComplete());
        assertEquals(List.of("notifyModuleCompleted"), logs());

        // Writing any chunk creates the folder 9/pack, which is all that LocalAssetService's
        // module check looks for.
        chunk("9/pack/slice/0");
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        new ModuleCompletedTask(client, new TaskCompletionSource(), 9, "pack", done, 4).run();
        assertTrue(done.getTask().isSuccessful());
    }

    @Test
    public void componentGraphProvidesTheTypesItsFieldsName() throws Exception {
        // Walks every public Provider field and checks that its value is an instance of the
        // field's type argument. A miswired provider fails with the field's name as the message.
        ComponentGraph graph = new ComponentGraph(new AppModule(context));
        for (Field field : ComponentGraph.class.getFields()) {
            if (field.getType() == Provider.class) {
                // This cast assumes each Provider field has a plain class as its type argument.
                Class<?> type = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                assertTrue(field.getName(), type.isInstance(((Provider<?>) field.get(graph)).get()));
            }
        }
        assertSame(context, graph.contextProvider.get());
        assertEquals(context.getPackageName(), graph.moduleProvider.get().appPackageName);
        // The from arrays hold the providers each object was built with, so these checks pin down
        // the order of the graph's wiring.
        assertSame(graph.moduleProvider, graph.callbackProvider.get().from[1]);
        assertSame(graph.listenerProvider, ((SessionHandler) graph.serviceProvider.get().from[2].get()).from[2]);
    }

    @Test
    public void threadPoolRunsWorkAndContextProviderRefusesNull() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        // The shared pool must really run submitted work; the latch waits at most five seconds.
        ThreadPoolHolder.pool.get().execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // A module built with a null context must make ContextProvider throw the standard message
        // for a null provides method.
        NullPointerException error = assertThrows(NullPointerException.class, () -> new ContextProvider(new AppModule(null)).get());
        assertEquals("Cannot return null from a non-@Nullable @Provides method", error.getMessage());
    }
}
