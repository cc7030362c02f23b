// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.Configuration).
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;

/**
 * Upload settings: region and resume records.
 */
public class Configuration {

    public final FixedZone zone;
    public final Recorder recorder;
    public final KeyGenerator keyGen;

    private Configuration(Builder builder) {
        zone = builder.zone;
        recorder = builder.recorder;
        // Stays null when no generator is given, where the SDK fills in a default generator.
        keyGen = builder.keyGen;
    }

    public static class Builder {
        private FixedZone zone;
        private Recorder recorder;
        private KeyGenerator keyGen;

        public Builder zone(FixedZone zone) {
            this.zone = zone;
            return this;
        }

        public Builder recorder(Recorder recorder) {
            this.recorder = recorder;
            return this;
        }

        public Builder recorder(Recorder recorder, KeyGenerator keyGen) {
            this.recorder = recorder;
            this.keyGen = keyGen;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
