/*
 * Gson type token for List<? extends MultiMusicItem>, used when binding a favorite mix row.
 */
package com.solneto.mingxiang.ui.mine;

import com.solneto.mingxiang.domain.bean.MultiMusicItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class MusicListTypeToken extends TypeToken<List<? extends MultiMusicItem>> {
}
