/*
 * Immutable event that carries one int player value, fixed at construction and read through
 * getPlayer.
 */
package com.solneto.mingxiang.event;

public final class ChangePlayerEvent {
    private final int player;
    public ChangePlayerEvent(int player) {
        this.player = player;
    }
    public final int getPlayer() {
        return this.player;
    }
}
