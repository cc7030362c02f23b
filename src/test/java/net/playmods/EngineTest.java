/*
 * Each test drives the activity manager through its binder interface and then checks the process
 * table through the process-wide FozaActivityManagerStore instance. installAndBind has to run
 * first, because it sets act and manager and returns the launch intent the later calls take.
 * prepareIntent claims a slot and returns a stub intent. attachProcess hands the app's intent to
 * the attached dispatcher, and killPackageProcesses frees the slot again. The last test uses the
 * store alone: a provider lookup blocks until a starting process opens the latch of its pending
 * info.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.remote.constants.ExtraKeys;
import ipc.IFozaActivityManager;
import ipc.IProcessDispatcher;
import lu.torrarix.foza.Data.FozaTargetProcessInfo;
import lu.torrarix.foza.Framework.FoxWannaBeWealthy.FozaActivityManagerStore;
import lu.torrarix.foza.Framework.Impl.ScaleActivityManager;
import lu.torrarix.foza.SuperAPI.GmsSupport;
import lu.torrarix.fozacompatibility.FozaPackageManager;
import utils.IntentUtils;

/**
 * The engine's activity manager, bound as Android binds its service: an installed app is launched
 * in a stub process slot, and the store's process table keeps and frees slots. The stub server's
 * sample APKs declare no activity, so the app installed here is engine/pixelfarm-launcher.apk: the
 * same package with one launcher activity (a manifest packaged with aapt).
 */
public class EngineTest extends ServerTest {

    /**
     * Package name of the app inside pixelfarm-launcher.apk, used to build the launch intent and
     * to kill its processes.
     */
    private static final String PKG = "com.example.pixelfarm";

    private Activity act;
    private IFozaActivityManager manager;

    /** Installs the sample APK as GmsSupport does and binds the manager service; returns the app's launch intent. */
    private Intent installAndBind() throws Exception {
        // A real host activity, so the APK can be copied into its cache directory and the stub
        // component names can be built from its package name.
        act = Robolectric.setupActivity(Activity.class);
        File apk = new File(act.getCacheDir(), "farm.apk");
        try (InputStream in = getClass().getResourceAsStream("/engine/pixelfarm-launcher.apk")) {
            Files.copy(in, apk.toPath());
        }
        // The install may post work to the main looper, and that work must finish before the
        // package manager is asked for the launch intent.
        GmsSupport.doInstall(apk, act);
        shadowOf(Looper.getMainLooper()).idle();
        // The service is created and bound directly, and the returned binder is wrapped by
        // asInterface the way a client would wrap it.
        ScaleActivityManager service = Robolectric.buildService(ScaleActivityManager.class).create().get();
        manager = IFozaActivityManager.Stub.asInterface(service.onBind(new Intent(act, ScaleActivityManager.class)));
        // The store is reached through getInstance and outlives a single test, while later checks
        // expect one slot after two launches and a next id of 2, so they rely on this call leaving
        // no slots from earlier tests.
        manager.clearState();
        return FozaPackageManager.get().getLaunchIntentForPackage(new Intent().setPackage(PKG));
    }

    @Test
    public void launchRunsTheAppInTheStubOfItsSlot() throws Exception {
        Intent launch = installAndBind();
        // The first launch takes slot 1, so the stub intent names StubActivity$P1 in the host
        // package and carries the app's intent wrapped inside it.
        Intent stub = manager.prepareIntent(launch);

        assertEquals(new ComponentName(act.getPackageName(), "host.StubActivity$P1"), stub.getComponent());
        assertEquals(launch.getComponent(), IntentUtils.unwrap(stub).getComponent());
        // Removing the host package prefix from the stub's process name leaves ":p1", so slot 1
        // runs in the host's ":p1" process.
        assertEquals(":p1", act.getPackageManager().getActivityInfo(stub.getComponent(), 0).processName
                .substring(act.getPackageName().length()));

        // The stub process of slot 1 comes up, attaches, and is handed the app's activity.
        FozaTargetProcessInfo info = FozaActivityManagerStore.getInstance().fozaProcessInfo.getFirst();
        List<Intent> requests = new ArrayList<>();
        // A fake stub process that records each request it is handed, so the test can see what the
        // manager dispatches once it attaches.
        IProcessDispatcher process = new IProcessDispatcher.Stub() {
            @Override
            public void attachProcessInfo(FozaTargetProcessInfo attached) {
            }

            @Override
            public Intent handleRequest(Intent request) {
                requests.add(request);
                return new Intent();
            }

            @Override
            public void stop() {
            }
        };
        assertTrue(manager.attachProcess(process, info));
        // The activity to start travels as a parcelable extra under the intent key from ExtraKeys,
        // and it must name the same component as the launch intent.
        Intent started = requests.get(0).getParcelableExtra(ExtraKeys.INSTANCE.getIntentKey());
        assertEquals(launch.getComponent(), started.getComponent());
    }

    @Test
    public void theSameProcessKeepsItsSlot() throws Exception {
        Intent launch = installAndBind();
        Intent first = manager.prepareIntent(launch);
        // A copy of the launch intent must resolve to the same process, so it gets the same stub
        // and the table still holds exactly one entry.
        Intent again = manager.prepareIntent(new Intent(launch));

        assertEquals(first.getComponent(), again.getComponent());
        assertEquals(1, FozaActivityManagerStore.getInstance().fozaProcessInfo.size());
    }

    @Test
    public void killingThePackageFreesItsSlot() throws Exception {
        Intent launch = installAndBind();
        manager.prepareIntent(launch);
        FozaActivityManagerStore store = FozaActivityManagerStore.getInstance();
        // Slot 1 is taken by the launch, so the next id handed out is 2.
        assertEquals(2, store.allocateProcessId());
        // A single-task entry is filed under slot 1, so the kill must also clear the per-slot task
        // map.
        store.fozaSingleTaskModeContainer.put(1, new HashMap<>(Map.of(new ComponentName(PKG, "Task"), 1)));

        manager.killPackageProcesses(PKG);

        assertTrue(store.fozaProcessInfo.isEmpty());
        assertTrue(store.fozaSingleTaskModeContainer.isEmpty());
        // Once slot 1 is freed by the kill, allocating starts again at 1.
        assertEquals(1, store.allocateProcessId());
    }

    @Test
    public void anIntentNamingNoPackageIsDispatchedToTheActivitiesItResolvesTo() throws Exception {
        installAndBind();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

        // The launcher intent resolves to the installed activity and gives 0, while an action
        // nothing declares gives -1.
        assertEquals(0, manager.resolveAndDispatch(main));
        assertEquals(-1, manager.resolveAndDispatch(new Intent("none.ACTION")));
    }

    @Test
    public void aProcessStartingUpTakesItsPendingInfoWhileAProviderWaitsForIt() throws Exception {
        FozaActivityManagerStore store = FozaActivityManagerStore.getInstance();
        FozaTargetProcessInfo pending = new FozaTargetProcessInfo();
        pending.setId(7);
        pending.setPackageName(PKG);
        pending.setServiceName(PKG + ":remote");
        pending.setBasePath("base");
        // The pending info names the same package, service process and base path that the provider
        // lookup asks for.
        store.fozaPendingDispatcherProcessInfo.add(pending);
        ProviderInfo provider = new ProviderInfo();
        provider.packageName = PKG;
        provider.processName = PKG + ":remote";
        // A one-element array lets the lambda running on the lookup thread hand its result back.
        int[] pid = new int[1];
        Thread lookup = new Thread(() -> pid[0] = store.obtainProviderProcess(provider, "base"));
        lookup.setDaemon(true);
        lookup.start();
        // TIMED_WAITING shows the lookup is already blocked on the pending info before the starter
        // opens the latch.
        await(() -> lookup.getState() == Thread.State.TIMED_WAITING);

        // The stub process comes up, takes its pending info and opens the latch the lookup waits on.
        Thread starter = new Thread(() -> store.getPendingProcessInfo().getLatch().open());
        // Daemon threads, so a lookup that never wakes cannot keep the test JVM alive.
        starter.setDaemon(true);
        starter.start();
        // The join is capped at 2 s, so a lookup that stays blocked fails the assertion below
        // rather than hanging the test.
        lookup.join(2000);

        // The lookup returns the id of the pending info, 7.
        assertEquals(7, pid[0]);
    }
}
