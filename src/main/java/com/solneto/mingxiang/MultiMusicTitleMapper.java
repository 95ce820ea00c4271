/*
 * Maps a MultiMusicItem to the title of its MusicBean. MainActivity uses it as the transform when
 * joining the titles of playing multi-track items.
 */
package com.solneto.mingxiang;

import com.solneto.mingxiang.domain.bean.MultiMusicItem;
import com.solneto.mingxiang.domain.bean.MusicBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MultiMusicTitleMapper extends Lambda<String> implements Function1<MultiMusicItem, String> {
   public static final MultiMusicTitleMapper INSTANCE = new MultiMusicTitleMapper();

   MultiMusicTitleMapper() {
      super(1);
   }

   @Override
   public final String invoke(MultiMusicItem it) {
      Intrinsics.checkNotNullParameter(it, "it");
      MusicBean music = it.getMusic();
      // An item with no music throws NullPointerException here. updatePlayerUi filters such items
      // out before mapping, so that path does not reach this throw.
      if (music == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      return music.getTitle();
   }
}
