package core.remote.constants;

/** How long the manager waits for a stub process to come up, and the stub processes' name prefix. */
public final class TimeoutConstants {

    public static final Companion INSTANCE = new Companion();

    public static final class Companion {
        public long getLongTimeout() {
            return 10_000L;
        }

        public long getShortTimeout() {
            return 3_000L;
        }

        public long getBindTimeout() {
            return 5_000L;
        }

        public String getProcessPrefix() {
            return ":p";
        }
    }
}
