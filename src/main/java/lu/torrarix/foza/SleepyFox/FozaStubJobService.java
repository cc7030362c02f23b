/*
 * Runs job services for apps hosted by VirtualServiceManager, and declares fifty empty subclasses
 * so that each stub index has its own component name. Companion.wrapIntent builds an intent aimed
 * at the subclass chosen by HostEnvironment's stub index and stores the caller's intent under the
 * target-intent extra. onStartCommand later reads that extra back and asks VirtualServiceManager
 * to start it. When the system runs or stops a job, onStartJob and onStopJob read the target's
 * package, class and inner job extras from the JobParameters extras, set the inner bundle onto
 * params by reflection, look up the target's running instance and forward the call if that
 * instance is a JobService. onStartJob binds the target through serviceConnection when no instance
 * exists yet, while onStopJob never binds. Failures are logged through Logger and answered with a
 * fixed default instead of being thrown.
 */
package lu.torrarix.foza.SleepyFox;

import android.app.IServiceConnection;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.annotation.Keep;

import core.remote.constants.ExtraKeys;

import env.HostEnvironment;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.crypto.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import reflect.ReflectUtils;

import service.VirtualServiceManager;

import lu.torrarix.fozacompatibility.StringFog;

/**
 * The nested subclasses add no code, so every stub name behaves the same whichever one the system
 * starts. Each instance the system creates gets its own serviceConnection.
 */
@Metadata(bv = {}, d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "Landroid/app/job/JobService;", "Landroid/app/job/JobParameters;", "params", "", "onStartJob", "onStopJob", "Landroid/content/Intent;", "intent", "", "flags", "startId", "onStartCommand", "", "", "Llu/torrarix/foza/SleepyFox/FozaStubJobService$mServiceConnection$1;", "mServiceConnection", "<init>", "()V", "", "Companion", "foza_release"}, k = 1, mv = {1, 6, 0})
public class FozaStubJobService extends JobService {

    // The single Companion instance. It is built through the marker-taking constructor with null,
    // which only delegates to the no-argument one.
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    // Binder callback that onStartJob passes to VirtualServiceManager.bindService. It only logs
    // what connected and keeps no reference to the binder. For that reason onStartJob reads the
    // target instance back through getService instead of taking it from this callback.
    @NotNull
    public final IServiceConnection.Stub serviceConnection = new IServiceConnection.Stub() {
        // Two-argument variant that does the same as the three-argument override below. @Keep
        // stops code shrinking from removing it.
        @Keep
        public final void connected(@Nullable ComponentName name, @Nullable IBinder service) {
            logConnection(name, service);
        }

        // Builds the message by string concatenation, so a null name or service prints as "null"
        // instead of throwing. The two message fragments come from StringFog.decrypt.
        public final void logConnection(ComponentName name, IBinder service) {
            Logger.debug(StringFog.decrypt(new byte[]{}, new byte[]{}) + service + StringFog.decrypt(new byte[]{}, new byte[]{}) + name);
        }

        // Three-argument IServiceConnection callback. The dead flag is ignored, so a dead
        // connection is logged exactly like a live one.
        @Override
        @Keep
        public void connected(@Nullable ComponentName name, @Nullable IBinder service, boolean dead) {
            logConnection(name, service);
        }
    };

    // Holder for wrapIntent and the stub subclasses. The subclasses are static nested classes, so
    // the system can create each one without an outer instance.
    @Metadata(bv = {}, d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion;", "", "Landroid/content/Intent;", "intent", "", "<init>", "()V", "FozaStubJobServiceDang", "FozaStubJobServiceDang1", "FozaStubJobServiceDang10", "FozaStubJobServiceDang11", "FozaStubJobServiceDang12", "FozaStubJobServiceDang13", "FozaStubJobServiceDang14", "FozaStubJobServiceDang15", "FozaStubJobServiceDang16", "FozaStubJobServiceDang17", "FozaStubJobServiceDang18", "FozaStubJobServiceDang19", "FozaStubJobServiceDang2", "FozaStubJobServiceDang20", "FozaStubJobServiceDang21", "FozaStubJobServiceDang22", "FozaStubJobServiceDang23", "FozaStubJobServiceDang24", "FozaStubJobServiceDang25", "FozaStubJobServiceDang26", "FozaStubJobServiceDang27", "FozaStubJobServiceDang28", "FozaStubJobServiceDang29", "FozaStubJobServiceDang3", "FozaStubJobServiceDang30", "FozaStubJobServiceDang31", "FozaStubJobServiceDang32", "FozaStubJobServiceDang33", "FozaStubJobServiceDang34", "FozaStubJobServiceDang35", "FozaStubJobServiceDang36", "FozaStubJobServiceDang37", "FozaStubJobServiceDang38", "FozaStubJobServiceDang39", "FozaStubJobServiceDang4", "FozaStubJobServiceDang40", "FozaStubJobServiceDang41", "FozaStubJobServiceDang42", "FozaStubJobServiceDang43", "FozaStubJobServiceDang44", "FozaStubJobServiceDang45", "FozaStubJobServiceDang46", "FozaStubJobServiceDang47", "FozaStubJobServiceDang48", "FozaStubJobServiceDang49", "FozaStubJobServiceDang5", "FozaStubJobServiceDang6", "FozaStubJobServiceDang7", "FozaStubJobServiceDang8", "FozaStubJobServiceDang9", "foza_release"}, k = 1, mv = {1, 6, 0})
    public static final class Companion {
        // Stub for stub index 0, where wrapIntent appends nothing to this class's name. Appending
        // the index to this name gives a sibling's binary name: for example, index 12 gives the
        // name ending in FozaStubJobServiceDang12.
        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang extends FozaStubJobService {
        }

        // Stub for index 1. Like every numbered sibling, it inherits all behaviour and differs
        // only in its class name.
        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang1;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang1 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang10;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang10 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang11;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang11 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang12;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang12 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang13;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang13 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang14;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang14 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang15;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang15 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang16;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang16 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang17;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang17 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang18;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang18 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang19;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang19 extends FozaStubJobService {
        }

        // The siblings are ordered by name, not by number, so Dang2 comes after Dang19 here. Find
        // a stub by its suffix.
        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang2;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang2 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang20;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang20 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang21;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang21 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang22;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang22 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang23;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang23 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang24;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang24 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang25;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang25 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang26;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang26 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang27;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang27 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang28;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang28 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang29;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang29 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang3;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang3 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang30;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang30 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang31;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang31 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang32;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang32 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang33;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang33 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang34;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang34 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang35;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang35 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang36;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang36 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang37;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang37 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang38;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang38 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang39;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang39 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang4;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang4 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang40;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang40 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang41;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang41 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang42;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang42 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang43;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang43 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang44;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang44 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang45;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang45 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang46;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang46 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang47;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang47 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang48;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang48 extends FozaStubJobService {
        }

        // Dang49 has the highest suffix declared, so stub indices 1 through 49 each have a
        // matching class in this file, plus the unnumbered one for index 0.
        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang49;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang49 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang5;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang5 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang6;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang6 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang7;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang7 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang8;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang8 extends FozaStubJobService {
        }

        @Metadata(d1 = {}, d2 = {"Llu/torrarix/foza/SleepyFox/FozaStubJobService$Companion$FozaStubJobServiceDang9;", "Llu/torrarix/foza/SleepyFox/FozaStubJobService;", "()V", "foza_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
        public static final class FozaStubJobServiceDang9 extends FozaStubJobService {
        }

        // Ignores the marker argument and delegates to the no-argument constructor. The static
        // Companion field is created through this overload.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Companion holds no fields, so there is nothing to initialise.
        public Companion() {
        }

        /**
         * Wraps the given intent into one aimed at the stub job service picked by the host's index.
         */
        @Nullable
        public final Intent wrapIntent(@Nullable Intent intent) {
            Intent newIntent;
            // If any exception occurs while building the wrapper, the caller's intent is returned
            // unchanged. The result is null only when building fails and intent was null.
            try {
                newIntent = new Intent();
                HostEnvironment info = HostEnvironment.INSTANCE;
                // getHostPackageName may return null. In that case the component is set to null
                // instead of throwing.
                String q = info.getHostPackageName();
                // Intrinsics.stringPlus appends the string form of its second argument. Index 0
                // appends the empty string, giving a name ending in $FozaStubJobServiceDang. Index
                // 3 appends 3, giving one ending in $FozaStubJobServiceDang3.
                newIntent.setComponent(q == null ? null : new ComponentName(q, Intrinsics.stringPlus(Companion.FozaStubJobServiceDang.class.getName(), info.getStubIndex() == 0 ? "" : Integer.valueOf(info.getStubIndex()))));
                // The whole original intent is stored as a Parcelable extra. onStartCommand reads
                // it back through the same ExtraKeys getter, so both sides must use that getter
                // for the key.
                newIntent.putExtra(ExtraKeys.Companion.getTargetIntentKey(), intent);
            } catch (Exception e) {
                // The failure is logged and the unwrapped intent is returned, so the caller still
                // has something to send.
                newIntent = intent;
                Logger.error(e);
                return newIntent;
            }
            return newIntent;
        }
    }

    // Unwraps the intent that wrapIntent packed and hands it to VirtualServiceManager to start. A
    // null intent, or one without the target-intent extra, does nothing.
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Intent intent2;
        // 2 is the value of Service.START_NOT_STICKY, so the system does not recreate this stub
        // after killing it just to redeliver a command. The value is returned on every path,
        // including after an exception.
        int START_NOT_STICKY = 2;
        try {
            if (intent == null) {
                intent2 = null;
            } else {
                // getParcelableExtra returns null when the key is absent, and the null check below
                // then skips the start.
                intent2 = intent.getParcelableExtra(ExtraKeys.Companion.getTargetIntentKey());
            }
            if (intent2 != null) {
                // Only the unwrapped intent comes from the caller. The stub does no work of its
                // own for the command.
                VirtualServiceManager.startService$default(VirtualServiceManager.Companion.getInstance(), intent2, false, 2, (Object) null);
            }
        } catch (Exception e) {
            // Any exception from unwrapping or starting is logged and swallowed, so the method
            // still returns normally.
            Logger.error(e);
        }
        return START_NOT_STICKY;
    }

    // Forwards a job run to the app job service named in the job extras. It returns true on every
    // early exit and after any Throwable. Under JobService rules, true means the job is still
    // running, so on those paths it stays active until jobFinished is called or the system stops
    // it. Otherwise the target's own answer is returned.
    @Override
    public boolean onStartJob(@Nullable JobParameters params) {
        try {
            Logger.debug(StringFog.decrypt(new byte[]{}, new byte[]{}));
            PersistableBundle extras = null;
            // A null params gives null extras, which ends the call with true on the next check.
            if (params == null) {
                extras = null;
            } else {
                extras = params.getExtras();
            }
            if (extras == null) {
                return true;
            }
            // The inner bundle under the job-extras key holds the hosted app's own job extras. The
            // outer extras also carry the target's package and class names.
            PersistableBundle persistableExtra = extras.getPersistableBundle(ExtraKeys.Companion.getJobExtrasKey());
            if (persistableExtra == null) {
                return true;
            }
            // Writes the inner bundle by reflection into a field of params named by the StringFog
            // string. The object forwarded below therefore carries that bundle. This step must
            // come before the target's onStartJob is called.
            ReflectUtils.setField(params, StringFog.decrypt(new byte[]{}, new byte[]{}), persistableExtra);
            // A missing package name falls back to a StringFog default. A missing or empty class
            // name ends the call on the next check, because no component can be built without it.
            String string = extras.getString(ExtraKeys.Companion.getPackageNameKey(), StringFog.decrypt(new byte[]{}, new byte[]{}));
            String string2 = extras.getString(ExtraKeys.Companion.getClassNameKey(), "");
            if (TextUtils.isEmpty(string2)) {
                return true;
            }
            ComponentName componentName = new ComponentName(string, string2);
            Intent intent = new Intent();
            intent.setComponent(componentName);
            // The same VirtualServiceManager instance is used for the lookup, the bind and the
            // second lookup.
            VirtualServiceManager.Companion host = VirtualServiceManager.Companion;
            Service service = host.getInstance().getService(componentName);
            // Binding through serviceConnection happens only when no instance is registered.
            // getService is then called once more. If that still gives null, the method falls
            // through and returns true.
            if (service == null) {
                VirtualServiceManager.bindService$default(host.getInstance(), intent, this.serviceConnection, null, 4, (Object) null);
                service = host.getInstance().getService(componentName);
            }
            // A found service that is not a JobService is not called. The method then returns the
            // default true below.
            if ((service != null) && (service instanceof JobService)) {
                // The target receives the same params object, which now carries the inner bundle.
                // Its boolean is logged and becomes this stub's answer.
                boolean ret = ((JobService) service).onStartJob(params);
                Logger.debug(StringFog.decrypt(new byte[]{}, new byte[]{}) + ret + ".");
                return ret;
            }
        } catch (Throwable throwable) {
            // Throwable is caught, not just Exception, so errors from reflection or from the
            // target's own onStartJob are logged instead of propagating.
            Logger.error(throwable);
        }
        return true;
    }

    // Mirror of onStartJob for stop requests, with false as the default. A missing extra, an empty
    // class name, a target with no instance or not a JobService, and any Throwable all return
    // false. Under JobService rules, false means the job is not rescheduled.
    @Override
    public boolean onStopJob(@Nullable JobParameters params) {
        try {
            PersistableBundle extras = null;
            if (params == null) {
                extras = null;
            } else {
                extras = params.getExtras();
            }
            // A null params or missing extras gives false, so the system does not reschedule a job
            // whose target cannot be identified.
            if (extras == null) {
                return false;
            }
            PersistableBundle persistableExtra = extras.getPersistableBundle(ExtraKeys.Companion.getJobExtrasKey());
            if (persistableExtra == null) {
                return false;
            }
            // Same reflective write as in onStartJob, so the target's onStopJob gets params
            // carrying the same inner bundle it saw on start.
            ReflectUtils.setField(params, StringFog.decrypt(new byte[]{}, new byte[]{}), persistableExtra);
            // The package and class names are resolved exactly as in onStartJob, so start and stop
            // reach the same component for the same job.
            String string = extras.getString(ExtraKeys.Companion.getPackageNameKey(), StringFog.decrypt(new byte[]{}, new byte[]{}));
            String string2 = extras.getString(ExtraKeys.Companion.getClassNameKey(), "");
            if (TextUtils.isEmpty(string2)) {
                return false;
            }
            ComponentName componentName = new ComponentName(string, string2);
            // Unlike onStartJob, no bind is attempted here. Only an already running instance can
            // receive the stop.
            Service service = VirtualServiceManager.Companion.getInstance().getService(componentName);
            if (service != null) {
                if (service instanceof JobService) {
                    boolean ret = ((JobService) service).onStopJob(params);
                    Logger.debug(StringFog.decrypt(new byte[]{}, new byte[]{}) + ret + ".");
                    return ret;
                }
                // A running target that is not a JobService cannot take onStopJob, so the answer
                // is false.
                return false;
            }
        } catch (Throwable throwable) {
            // Any Throwable from reflection or the target is logged, and the method then returns
            // false below.
            Logger.error(throwable);
        }
        return false;
    }
}
