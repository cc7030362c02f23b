package core.remote.constants;

/** Kinds of a process entry: started for an activity, or created for a service. */
public final class ProcessStates {

    public static final Companion INSTANCE = new Companion();

    public static final class Companion {
        public int getStateCreated() {
            return 1;
        }

        public int getStateStarted() {
            return 2;
        }
    }
}
