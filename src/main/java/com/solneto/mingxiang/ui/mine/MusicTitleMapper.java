/*
 * Maps a MultiMusicItem to its music's title for joinToString. It calls getMusic() with no null
 * check, so callers must pass only items that have music.
 */
package com.solneto.mingxiang.ui.mine;

import androidx.annotation.NonNull;

import com.solneto.mingxiang.domain.bean.MultiMusicItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MusicTitleMapper extends Lambda<String> implements Function1<MultiMusicItem, String> {
   public static final MusicTitleMapper INSTANCE = new MusicTitleMapper();

   MusicTitleMapper() {
      super(1);
   }

   @NonNull
   @Override
   public final String invoke(@NonNull MultiMusicItem it) {
      return it.getMusic().getTitle();
   }
}
