/*
 * Keeps the six intent action strings as getters on one shared Companion object, reached through
 * INSTANCE. Each getter returns a fixed literal, so a request matches only when sender and
 * receiver use the same getter.
 */
package core.remote.constants;

/** Actions of the requests the activity manager sends to a stub process's dispatcher. */
public final class ActionNames {

    /**
     * The one Companion instance; nothing else holds these actions.
     */
    public static final Companion INSTANCE = new Companion();

    public static final class Companion {
        public String getStartAction() {
            return "lu.torrarix.foza.action.START_ACTIVITY";
        }

        public String getStartServiceAction() {
            return "lu.torrarix.foza.action.START_SERVICE";
        }

        /**
         * Only a service can be stopped through these actions; activities and providers have start
         * or install actions only.
         */
        public String getStopAction() {
            return "lu.torrarix.foza.action.STOP_SERVICE";
        }

        public String getBindServiceAction() {
            return "lu.torrarix.foza.action.BIND_SERVICE";
        }

        public String getUnbindServiceAction() {
            return "lu.torrarix.foza.action.UNBIND_SERVICE";
        }

        public String getProviderAction() {
            return "lu.torrarix.foza.action.INSTALL_PROVIDER";
        }
    }
}
