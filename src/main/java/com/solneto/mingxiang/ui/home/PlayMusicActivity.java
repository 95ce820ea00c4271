/*
 * Music player screen that slides up from the bottom when it opens and slides down when it closes.
 * The back key is routed through finish, so the exit animation always runs. A nested Launcher
 * builds the start intent: it adds FLAG_ACTIVITY_NEW_TASK when the caller is a Service and passes
 * each optional change to ThreadUtils.applyIf with its condition. Found views are cached by id in
 * a map that is created lazily.
 */
package com.solneto.mingxiang.ui.home;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solneto.mingxiang.databinding.ActivityPlayMusicBinding;
import com.solneto.xbqcore.base.BaseActivity;
import com.xiwei.hesleep.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ThreadUtils;
import kotlin.Unit;

public final class PlayMusicActivity extends BaseActivity<ActivityPlayMusicBinding> {
	/**
	 * Static holder, so callers start the screen with PlayMusicActivity.Launcher.start(context).
	 */
	public static final PlayMusicActivity.Launcher Launcher = new PlayMusicActivity.Launcher(null);
	private HashMap cachedViews;
	public PlayMusicActivity() {
		super(R.layout.activity_play_music);
	}

	@Override
	public void clearFindViewByIdCache() {
		HashMap cache = this.cachedViews;
		if (cache != null) {
			cache.clear();
		}

	}

	@Override
	public View findCachedViewById(int id) {
		if (this.cachedViews == null) {
			this.cachedViews = new HashMap();
		}

		View view = (View)this.cachedViews.get(id);
		if (view == null) {
			// A missing id stores null, which the next lookup treats as a miss, so it searches
			// again.
			view = this.findViewById(id);
			this.cachedViews.put(id, view);
		}

		return view;
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so this closing animation replaces the default: no animation
		// for the screen coming back and a slide to the bottom for this one.
		this.overridePendingTransition(R.anim.no_anim, R.anim.slide_out_to_bottom);
	}

	@Override
	public void onBackPressed() {
		// Goes through finish so the back key gets the same slide-down exit.
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Slides this screen in from the bottom while the previous screen stays still.
		this.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.no_anim);
	}

	public static final class Launcher {
		private Launcher() {
		}

		public final void start(Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intent intent = new Intent(context, PlayMusicActivity.class);
			// A Service has no task of its own, and Android requires FLAG_ACTIVITY_NEW_TASK to
			// start an activity from a context that is not an activity.
			ThreadUtils.applyIf(intent, context instanceof Service, AddNewTaskFlag.instance);
			// Both calls pass false as the condition, along with null flags and null extras.
			ThreadUtils.applyIf(intent, false, new PlayMusicActivity.Launcher.AddFlags(null));
			ThreadUtils.applyIf(intent, false, new PlayMusicActivity.Launcher.PutExtras(null));
			context.startActivity(intent);
		}

		/**
		 * Used by the static field, which passes null as the marker.
		 */
		public Launcher(DefaultConstructorMarker marker) {
			this();
		}

		public static final class AddFlags extends Lambda implements Function1 {
			final Integer flags;
			public AddFlags(Integer flags) {
				super(1);
				this.flags = flags;
			}

			/**
			 * Throws when flags is null; otherwise ORs them into the intent's flags.
			 */
			public final void applyFlags(Intent intent) {
				Intrinsics.checkNotNullParameter(intent, "intent");
				Integer value = this.flags;
				if (value == null) {
					Intrinsics.throwNpe();
					throw null;
				} else {
					intent.addFlags(value);
				}
			}

			@Override
			public Object invoke(Object intent) {
				this.applyFlags((Intent)intent);
				return Unit.INSTANCE;
			}
		}

		/**
		 * Holds no state, so one shared instance serves every launch.
		 */
		public static final class AddNewTaskFlag extends Lambda implements Function1 {
			public static final PlayMusicActivity.Launcher.AddNewTaskFlag instance = new PlayMusicActivity.Launcher.AddNewTaskFlag();

			public AddNewTaskFlag() {
				super(1);
			}

			public final void applyTo(Intent intent) {
				Intrinsics.checkNotNullParameter(intent, "intent");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}

			@Override
			public Object invoke(Object intent) {
				this.applyTo((Intent)intent);
				return Unit.INSTANCE;
			}
		}

		public static final class PutExtras extends Lambda implements Function1 {
			final Bundle extras;
			public PutExtras(Bundle extras) {
				super(1);
				this.extras = extras;
			}

			/**
			 * Throws when extras is null; otherwise copies its entries into the intent.
			 */
			public final void applyExtras(Intent intent) {
				Intrinsics.checkNotNullParameter(intent, "intent");
				Bundle value = this.extras;
				if (value == null) {
					Intrinsics.throwNpe();
					throw null;
				} else {
					intent.putExtras(value);
				}
			}

			@Override
			public Object invoke(Object intent) {
				this.applyExtras((Intent)intent);
				return Unit.INSTANCE;
			}
		}
	}
}
