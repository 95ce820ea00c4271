/*
 * Immutable event that carries a search keyword; the constructor rejects a null keyword through a
 * Kotlin null check.
 */
package com.solneto.mingxiang.event;

import kotlin.jvm.internal.Intrinsics;

public final class OnSearchEvent {
	private final String keyword;
	public OnSearchEvent(String keyword) {
		Intrinsics.checkNotNullParameter(keyword, "keyword");
		this.keyword = keyword;
	}

	public final String getKeyword() {
		return this.keyword;
	}
}
