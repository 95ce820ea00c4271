/*
 * Stand-in for the Pangle ad SDK's ad request (com.bytedance.sdk.openadsdk.AdSlot): the builder
 * chain the app calls; nothing here reads the values, since no ad is served.
 */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private AdSlot() {
    }

    public static final class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
