/*
 * Gson type token for List<? extends MultiMusicItem>, used when a clicked favorite's JSON is
 * parsed.
 */
package com.solneto.mingxiang.ui.mine;

import com.solneto.mingxiang.domain.bean.MultiMusicItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ClickedMusicListTypeToken extends TypeToken<List<? extends MultiMusicItem>> {
}
