/*
 * Collects reflective handles for BroadcastReceiver and its PendingResult: a getter and a setter
 * for a receiver's pending result, plus three nested groups, each pairing a PendingResult
 * constructor signature with the fields to read or write on the object it builds. The groups
 * differ in constructor arity (nine, eight or seven arguments) and in whether flags, sendingUser
 * or token is listed. All three resolve against the same PendingResult class. Each handle is built
 * once, when its holder class is first initialized.
 */
package reflect.content;

import android.content.BroadcastReceiver;
import android.content.BroadcastReceiver.PendingResult;
import android.os.Bundle;
import android.os.IBinder;

import reflect.ConstructorRef;
import reflect.FieldRef;
import reflect.MethodRef;

public final class BroadcastReceiverRef {

    public static final Class type = BroadcastReceiver.class;
    /**
     * Built from a name only, with no withParams call, unlike setPendingResult below.
     */
    public static final MethodRef getPendingResult = new MethodRef<>().inClass(type).named(
            "getPendingResult");
    /**
     * Looked up with exactly one parameter of type PendingResult.
     */
    public static final MethodRef setPendingResult = new MethodRef<>().inClass(type).named("setPendingResult").withParams(PendingResult.class);

    // PendingResult with the nine-argument constructor (flags and sending user).
    public static final class PendingResultLatest {

        public static final Class type = PendingResult.class;
        /**
         * Nine parameters: the seven of PendingResultOld's constructor followed by two more ints.
         * inClass uses PendingResultOld.type, the same PendingResult.class as this group's own
         * type. A Class literal is not a compile-time constant, so reading that field also
         * initializes PendingResultOld, including its own constructor and token handles.
         */
        public static final ConstructorRef<PendingResult> constructor = new ConstructorRef<PendingResult>().inClass(PendingResultOld.type).withParams(
                Integer.TYPE, String.class, Bundle.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, IBinder.class,
                Integer.TYPE, Integer.TYPE);
        public static final FieldRef abortBroadcast = new FieldRef<>().inClass(PendingResultOld.type).named(
                "mAbortBroadcast");
        public static final FieldRef finished = new FieldRef<>().inClass(PendingResultOld.type).named("mFinished");
        /**
         * mFlags appears only in this group; PendingResultMid lists the same fields without it.
         */
        public static final FieldRef flags = new FieldRef<>().inClass(PendingResultOld.type).named("mFlags");
        public static final FieldRef initialStickyHint = new FieldRef<>().inClass(PendingResultOld.type).named(
                "mInitialStickyHint");
        public static final FieldRef orderedHint = new FieldRef<>().inClass(PendingResultOld.type).named("mOrderedHint");
        public static final FieldRef resultCode = new FieldRef<>().inClass(PendingResultOld.type).named("mResultCode");
        public static final FieldRef resultData = new FieldRef<>().inClass(PendingResultOld.type).named("mResultData");
        public static final FieldRef resultExtras = new FieldRef<>().inClass(PendingResultOld.type).named("mResultExtras");
        /**
         * mSendingUser is shared with PendingResultMid and absent from PendingResultOld, which
         * lists mToken instead.
         */
        public static final FieldRef sendingUser = new FieldRef<>().inClass(PendingResultOld.type).named("mSendingUser");
    }

    // PendingResult with the eight-argument constructor (sending user).
    public static final class PendingResultMid {

        public static final Class type = PendingResult.class;
        /**
         * Eight parameters: the seven-argument signature plus one trailing int.
         */
        public static final ConstructorRef<PendingResult> constructor = new ConstructorRef<PendingResult>().inClass(PendingResultOld.type).withParams(
                Integer.TYPE, String.class, Bundle.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, IBinder.class,
                Integer.TYPE);
        public static final FieldRef abortBroadcast = new FieldRef<>().inClass(PendingResultOld.type).named(
                "mAbortBroadcast");
        public static final FieldRef finished = new FieldRef<>().inClass(PendingResultOld.type).named("mFinished");
        public static final FieldRef initialStickyHint = new FieldRef<>().inClass(PendingResultOld.type).named(
                "mInitialStickyHint");
        public static final FieldRef orderedHint = new FieldRef<>().inClass(PendingResultOld.type).named("mOrderedHint");
        public static final FieldRef resultCode = new FieldRef<>().inClass(PendingResultOld.type).named("mResultCode");
        public static final FieldRef resultData = new FieldRef<>().inClass(PendingResultOld.type).named("mResultData");
        public static final FieldRef resultExtras = new FieldRef<>().inClass(PendingResultOld.type).named("mResultExtras");
        public static final FieldRef sendingUser = new FieldRef<>().inClass(PendingResultOld.type).named("mSendingUser");
    }

    // PendingResult with the seven-argument constructor (token).
    public static final class PendingResultOld {

        public static final Class type = PendingResult.class;
        /**
         * Declared blank and assigned in the static block below; being final, each must be
         * assigned exactly once there or the class does not compile.
         */
        public static final FieldRef abortBroadcast;
        public static final FieldRef finished;
        /**
         * Base seven-parameter signature: int, String, Bundle, int, two booleans and an IBinder;
         * the two newer groups append ints after the IBinder.
         */
        public static final ConstructorRef<PendingResult> constructor = new ConstructorRef<PendingResult>().inClass(type).withParams(
                Integer.TYPE, String.class, Bundle.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, IBinder.class);
        public static final FieldRef initialStickyHint = new FieldRef<>().inClass(type).named("mInitialStickyHint");
        public static final FieldRef orderedHint = new FieldRef<>().inClass(type).named("mOrderedHint");
        public static final FieldRef resultCode = new FieldRef<>().inClass(type).named("mResultCode");
        public static final FieldRef resultData = new FieldRef<>().inClass(type).named("mResultData");
        public static final FieldRef resultExtras = new FieldRef<>().inClass(type).named("mResultExtras");
        public static final FieldRef token;

        static {
            // Runs after the field initializers above, in textual order, so type is already set
            // when these handles are built.
            abortBroadcast = new FieldRef<>().inClass(type).named("mAbortBroadcast");
            finished = new FieldRef<>().inClass(type).named("mFinished");
            token = new FieldRef<>().inClass(type).named("mToken");
        }
    }
}
