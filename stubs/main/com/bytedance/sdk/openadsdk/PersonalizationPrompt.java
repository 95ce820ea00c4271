/*
 * Stand-in for the Pangle ad SDK's personalization prompt of the dislike dialog
 * (com.bytedance.sdk.openadsdk.PersonalizationPrompt).
 */
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
    private final String name;

    public PersonalizationPrompt(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
