/*
 * Keeps the seventeen extra names as getters on one Companion object. Each returns a fixed string
 * with the same prefix, so a value put under a key is read back only through the same getter.
 * Renaming a literal breaks that pairing on both sides at once.
 */
package core.remote.constants;

/** Names of the extras the engine puts on its intents: requests, stub intents and job extras. */
public final class ExtraKeys {

    public static final Companion INSTANCE = new Companion();
    /**
     * Companion is the same object as INSTANCE, so code may reach the keys through either field.
     */
    public static final Companion Companion = INSTANCE;

    public static final class Companion {
        public String getIntentKey() {
            return "foza.intent";
        }

        public String getMultiProcessKey() {
            return "foza.multi_process";
        }

        public String getProcessBinderKey() {
            return "foza.process_binder";
        }

        public String getProviderKey() {
            return "foza.provider_info";
        }

        public String getServiceInfoKey() {
            return "foza.service_info";
        }

        public String getBinderKey() {
            return "foza.binder";
        }

        /**
         * Uses the same prefix as the other keys but is named process_info; keep it distinct from
         * getProcessBinderKey's value.
         */
        public String getInfoKey() {
            return "foza.process_info";
        }

        public String getBindResultKey() {
            return "foza.bind_result";
        }

        /**
         * Separate from getBindResultKey, so a bind result and a result code can ride on the same
         * intent.
         */
        public String getResultCodeKey() {
            return "foza.result_code";
        }

        public String getNotificationKey() {
            return "foza.notification";
        }

        public String getShowExtraKey() {
            return "foza.show";
        }

        /**
         * Distinct from getIntentKey, so a wrapping intent can carry both a request intent and a
         * target intent.
         */
        public String getTargetIntentKey() {
            return "foza.target_intent";
        }

        public String getJobExtrasKey() {
            return "foza.job_extras";
        }

        public String getPackageNameKey() {
            return "foza.package";
        }

        public String getClassNameKey() {
            return "foza.class";
        }

        public String getNameKey() {
            return "foza.name";
        }

        public String getResultKey() {
            return "foza.result";
        }
    }
}
