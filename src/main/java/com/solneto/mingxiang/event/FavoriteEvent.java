package com.solneto.mingxiang.event;

/**
 * 收藏事件
 */
public final class FavoriteEvent {
}
